/*
 * Takes the screen title from an extra, asks for an ID number and submits it through
 * BalanceService.checkIdNumber. A response that reaches onNext moves on to the SMS step with the
 * number and the same title, and this screen closes.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BalanceCheckIdNumberEntity;
import com.sollera.android.service.BalanceService;
import com.sollera.android.utils.BaseRx2Observer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * First step of setting or recovering the pay password: the member's ID number is checked, then
 * the SMS step follows with the same title.
 */
@EActivity
public class BalanceIdVerificationActivity extends BaseActivity {
    @Bean BalanceService balanceService;
    @Extra String title;//标题

    @ViewById EditText id_number_et;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_id_verification);
        // Must follow setContentView, because that call runs initToolbar through the subclass's
        // onViewChanged. title is null when the launch left out the extra.
        getSupportActionBar().setTitle(title);
        toolbar.setSubtitle("身份验证");
    }

    @Click
    void submit_btn(){
        final String idNumber = id_number_et.getText().toString().trim();
        // Because of the trim, input made only of spaces counts as empty: it shows the toast and
        // sends nothing.
        if (TextUtils.isEmpty(idNumber)){
            toast("身份证号码不能为空");
            return;
        }
        balanceService.checkIdNumber(this, idNumber).subscribe(new BaseRx2Observer<BalanceCheckIdNumberEntity>(this,true) {
            @Override
            public void onNext(BalanceCheckIdNumberEntity entity) {
                BalanceSmsVerificationActivity_.intent(BalanceIdVerificationActivity.this)
                        .id_number(idNumber)
                        .title(title)
                        .start();
                finish();
            }
        });
    }
}
