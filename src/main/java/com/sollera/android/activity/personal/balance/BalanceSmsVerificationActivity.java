/*
 * Runs the SMS step of the balance-password flow. On creation it shows the account phone number
 * and at once requests a "pay_pwd" SMS code, starting a resend countdown when that request
 * succeeds. Submitting checks the entered code with the balance service. On success it opens the
 * set-password screen with id_number, the code and rsa_old_password, then closes itself.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityBalanceSmsVerificationBinding;
import com.sollera.android.model.CheckPhoneCaptchaEntity;
import com.sollera.android.model.SMSCodeEntity;
import com.sollera.android.service.BalanceService;
import com.sollera.android.service.CommonService_;
import com.sollera.android.service.LoginService;
import com.sollera.android.utils.BaseRx2Observer;

import java.text.MessageFormat;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class BalanceSmsVerificationActivity extends BaseActivity {
    @Bean BalanceService balanceService;
    @Bean LoginService loginService;
    @Extra String id_number;//身份证
    @Extra String title;//标题
    @Extra String rsa_old_password;//旧密码

    private ActivityBalanceSmsVerificationBinding binding;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView goes through the activity's setContentView, so in the
        // subclass the click binding and initToolbar run here, before the toolbar calls below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_sms_verification);
        getSupportActionBar().setTitle(title);
        toolbar.setSubtitle("短信验证");
        if (!TextUtils.isEmpty(rsa_old_password)){//如果是修改密码,图标显示不同
            binding.logoIv.setImageResource(R.drawable.balance_password_sms_verfication);
        }
        binding.phoneTv.setText(MessageFormat.format("请输入 {0} 收到的短信验证码", loginService.getPhone()));
        // The code is requested as soon as the screen opens; onClickGetSMSCode repeats the same
        // request for a resend.
        getSMSCode();
    }

    public void onClickGetSMSCode(View v){
        getSMSCode();
    }

    private void getSMSCode(){
        CommonService_.getInstance_(this).getSMSCode(this,"pay_pwd",new BaseRx2Observer<SMSCodeEntity>(this,true){
            @Override
            public void onNext(SMSCodeEntity smsCodeEntity) {
                // The countdown starts only after a successful response, so none begins when the
                // request fails.
                countDownTimer();
            }
        });
    }

    private void countDownTimer(){
        CommonService_.getInstance_(this).setCountDownTimer(this, binding.getSmsCodeBtn, "");
    }

    @Click
    void submit_btn(){
        final String smsCode = binding.smsCodeEt.getText().toString();
        // An empty code is rejected locally with a toast, and no request is sent.
        if (TextUtils.isEmpty(smsCode)){
            toast("短信验证码不能为空");
            return;
        }
        balanceService.checkPhoneCaptcha(this, smsCode).subscribe(new BaseRx2Observer<CheckPhoneCaptchaEntity>(this,true) {
            @Override
            public void onNext(CheckPhoneCaptchaEntity checkPhoneCaptchaEntity) {
                toast(checkPhoneCaptchaEntity.getResult());
                // rsa_old_password is forwarded as received, and may be null; title is not passed
                // on.
                BalanceSetPasswordActivity_.intent(BalanceSmsVerificationActivity.this)
                        .id_number(id_number)
                        .sms_code(smsCode)
                        .rsa_old_password(rsa_old_password)
                        .start();
                // Finishing removes this screen, so backing out of the set-password screen does
                // not return here.
                finish();
            }
        });
    }
}
