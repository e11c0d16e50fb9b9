/*
 * Strips spaces from the card number, refuses an empty one, sends it with bindBankCard, and on
 * success sets RESULT_OK and finishes.
 */
package com.sollera.android.activity.creditcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BindCardResult;
import com.sollera.android.service.CreditCardService_;
import com.sollera.android.utils.BaseRx2Observer;

/**
 * 绑定信用卡: the card number is sent to bank_cards/bind.json through the UnionPay token gateway.
 * A bound card ends the screen with RESULT_OK, which tells the H5 order page to reload.
 */
public class CreditCardBindingActivity extends BaseActivity {

    private EditText card_no_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_binding);
        initToolbar();
        card_no_et = findViewById(R.id.card_no_et);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Only spaces are removed: "6222 0000" becomes "62220000", while dashes or other
        // characters are kept.
        String cardNo = card_no_et.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(cardNo)) {
            toast("请输入信用卡卡号");
            return;
        }
        CreditCardService_.getInstance_(this).bindBankCard(this, cardNo)
                .subscribe(new BaseRx2Observer<BindCardResult>(this, true) {
                    @Override
                    public void onNext(BindCardResult result) {
                        toast("绑定成功");
                        // The result is set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
