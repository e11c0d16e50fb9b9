/*
 * Shows the member's stored-value balance and links to top-up, transaction history and
 * pay-password settings. The balance text and the has-password flag come from the personal-info
 * request made in onResume.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;

import java.text.MessageFormat;

/**
 * 结算钱包: the stored value, with top-up, transactions and pay-password settings.
 */
public class BalanceActivity extends BaseActivity {

    private TextView balance_tv;
    /**
     * Starts false and becomes true only after a personal-info response says so. A tap on the
     * pay-password entry before the first response therefore passes false.
     */
    private boolean has_pay_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        initToolbar();
        balance_tv = findViewById(R.id.balance_tv);
        findViewById(R.id.top_up_tv).setOnClickListener(v -> BalanceTopupActivity_.intent(this).start());
        findViewById(R.id.transactions_tv).setOnClickListener(v -> BalanceTransactionsActivity_.intent(this).start());
        // has_pay_pwd is read at click time, not when the listener is set, so it reflects the
        // latest onResume response.
        findViewById(R.id.pay_password_tv).setOnClickListener(v -> BalancePasswordSettingActivity_.intent(this).has_pay_pwd(has_pay_pwd).start());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a top-up or a new password shows at once.
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter entity) {
                has_pay_pwd = entity.getResult().isHas_pay_pwd();
                balance_tv.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(entity.getResult().getStored_value())));
            }
        });
    }
}
