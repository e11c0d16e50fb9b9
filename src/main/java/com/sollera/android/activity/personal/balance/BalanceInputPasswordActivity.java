/*
 * Shows a password pad and, when it is full, sends one server check of the payment in jsonString
 * with the RSA-encrypted password. afterViews wires the pad so that onInputFinish calls pay. pay
 * encrypts the password and calls BalanceService.checkBalancePassword with pay_type. On success it
 * posts the whole response on the default EventBus and closes; on failure it clears the pad and
 * shows a message, so the user can retype and try again.
 */
package com.sollera.android.activity.personal.balance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.NewPayResponseEntity;
import com.sollera.android.service.BalanceService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RSAUtils;
import com.sollera.android.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * Pay-password pad for a balance (or bank-card) payment started by PayActivity. The prior payment
 * (jsonString) is confirmed with the encrypted password; on success the response, carrying that
 * password, is posted to PayActivity, which finishes the rest of the payment.
 */
@EActivity(R.layout.activity_balance_input_password)
public class BalanceInputPasswordActivity extends BaseActivity {
    @Bean
    BalanceService balanceService;
    @Extra
    String jsonString;
    @Extra
    String order_id;
    @Extra
    String pay_type;
    @Extra
    boolean isCreditCardPay;

    @ViewById
    View transparent_v;
    @ViewById
    GridPasswordView password_gpv;
    @ViewById
    TextView meesage_tv;

    @AfterViews
    void afterViews() {
        // Tapping outside the pad cancels the payment step.
        transparent_v.setOnClickListener(v -> finish());
        // The credit-card flag only changes the prompt wording; pay sends the same request either
        // way.
        meesage_tv.setText(isCreditCardPay ? "请输入支付密码，完成银行卡支付" : "请输入支付密码");
        password_gpv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String passStr) {

            }

            @Override
            public void onInputFinish(String psw) {
                // onInputFinish fires as soon as the pad is full, so there is no confirm button.
                // Each retyped password after a clear starts a new attempt.
                pay(psw);
            }
        });
    }

    private void pay(String password) {
        final String rsa_password = RSAUtils.encryptRSA(password);
        // When encryption gives an empty result, nothing is sent, no message is shown and the pad
        // keeps its digits.
        if (TextUtils.isEmpty(rsa_password)) {
            return;
        }
        balanceService.checkBalancePassword(this, jsonString, rsa_password, pay_type)
                .subscribe(new BaseRx2Observer<NewPayResponseEntity>(this, true) {
                    @Override
                    public void onNext(NewPayResponseEntity response) {
                        // Success needs a non-null result that reports isSuccess. A null result
                        // takes the else branch and shows the fixed retry text.
                        if (response.getResult() != null && response.getResult().isSuccess()) {
                            // The encrypted password is attached before posting, and posting comes
                            // before finish, so the subscriber gets it while this screen is still
                            // alive.
                            response.setBalance_rsa_password(rsa_password);
                            EventBus.getDefault().post(response);
                            finish();
                        } else {
                            password_gpv.clearPassword();
                            // The null check guards the message lookup. The fixed retry text is
                            // passed as the second choice to isBlankShowSecond.
                            meesage_tv.setText(StringUtils.isBlankShowSecond(response.getResult() == null ? null : response.getResult().getResponse_message(), "支付失败，请重新输入"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure also empties the pad but leaves the message as it
                        // was. Any report to the user is left to super.onError.
                        password_gpv.clearPassword();
                    }
                });
    }
}
