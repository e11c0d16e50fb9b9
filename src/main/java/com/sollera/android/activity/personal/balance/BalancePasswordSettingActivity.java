/*
 * Screen that shows either the set-password entry or the change and forgot entries, depending on
 * the has_pay_pwd extra. Each entry opens the next screen in the flow on click.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityBalancePasswordSettingBinding;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class BalancePasswordSettingActivity extends BaseActivity {

    @Extra
    boolean has_pay_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass's setContentView override binds the click listeners and toolbar here. The
        // DataBindingUtil call below sets the layout again, and those steps repeat on the new
        // views.
        setContentView(R.layout.activity_balance_password_setting);

        ActivityBalancePasswordSettingBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_password_setting);
        // has_pay_pwd stays false when the extra is missing, so only the set-password entry is
        // made visible. Only visibility is raised here; the starting state of each view comes from
        // the layout.
        if (has_pay_pwd) {
            mBinding.changePasswordTv.setVisibility(View.VISIBLE);
            mBinding.forgotPasswordTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.setPasswordTv.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void set_password_tv() {
        // Set and forgot both open the same verification screen; the title passed along is the
        // only thing that tells the two flows apart.
        BalanceIdVerificationActivity_.intent(this).title("设置支付密码").start();
    }

    @Click
    void change_password_tv() {
        BalanceChangePasswordActivity_.intent(this).start();
    }

    @Click
    void forgot_password_tv() {
        BalanceIdVerificationActivity_.intent(this).title("找回支付密码").start();
    }
}
