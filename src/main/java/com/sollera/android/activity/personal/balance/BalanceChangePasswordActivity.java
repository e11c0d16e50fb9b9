/*
 * Starts the check by itself once the grid is full; there is no submit button. afterViews wires
 * that trigger, and checkOldPassword encrypts the input, sends it and branches on the reply. A
 * rejected or failed check clears the grid so the user can type again.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.ChangePassword;
import com.sollera.android.service.BalanceService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RSAUtils;
import com.sollera.android.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * First step of changing the pay password: the current password is checked, then the SMS step
 * follows carrying it (encrypted) as rsa_old_password.
 */
@EActivity
public class BalanceChangePasswordActivity extends BaseActivity {
    @Bean BalanceService balanceService;

    @ViewById GridPasswordView password_gpv;
    @ViewById TextView note_tv;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_change_password);
    }

    @AfterViews
    void afterViews() {
        // onInputFinish fires only when every cell is filled, and that starts the check.
        // Per-keystroke changes are ignored.
        password_gpv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String passStr) {

            }

            @Override
            public void onInputFinish(String psw) {
                checkOldPassword(psw);
            }
        });
    }

    private void checkOldPassword(String password) {
        // Only the encrypted form is sent and forwarded, so the plain password is used only here.
        // It is final so the observer below can read it.
        final String rsa_password = RSAUtils.encryptRSA(password);
        // An empty encryption result ends the attempt silently: the grid stays filled and no
        // message is shown.
        if (TextUtils.isEmpty(rsa_password)) {
            return;
        }
        balanceService.checkBalancePayPassword(this, rsa_password)
                .subscribe(new BaseRx2Observer<ChangePassword>(this, true) {
                    @Override
                    public void onNext(ChangePassword response) {
                        // A missing result counts as failure, the same as an explicit false.
                        if (response.getResult() != null && response.getResult().isSuccess()) {
                            BalanceSmsVerificationActivity_.intent(BalanceChangePasswordActivity.this)
                                    .title("修改支付密码")
                                    .rsa_old_password(rsa_password)
                                    .start();
                            // Finishing here means pressing back from the SMS step does not return
                            // to this screen.
                            finish();
                        } else {
                            password_gpv.clearPassword();
                            // Passes the server's message when a result exists, otherwise null,
                            // with a fixed wrong-password text as the second choice.
                            note_tv.setText(StringUtils.isBlankShowSecond(response.getResult() == null ? null : response.getResult().getMsg(), "支付密码错误，请重新输入"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base error handling and also empties the grid, so the next
                        // full entry triggers a new check.
                        super.onError(e);
                        password_gpv.clearPassword();
                    }
                });
    }
}
