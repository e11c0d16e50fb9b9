/*
 * Screen where the user types a new payment password twice into a grid view. The first entry is
 * rejected if NumberUtils flags it as continuous; otherwise it is stored and the second entry must
 * match it. On a match the password is RSA-encrypted and sent either as a new password or as a
 * change, depending on whether an encrypted old password came in the extras. The server reply
 * decides whether the screen resets to the first round or navigates away.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jungly.gridpasswordview.GridPasswordView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.databinding.ActivityBalanceSetPasswordBinding;
import com.sollera.android.model.ChangePassword;
import com.sollera.android.service.BalanceService;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.RSAUtils;
import com.sollera.android.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.greenrobot.eventbus.EventBus;

@EActivity
public class BalanceSetPasswordActivity extends BaseActivity {
    @Extra
    String id_number;
    @Extra
    String sms_code;
    @Extra
    String rsa_old_password;
    @Bean
    BalanceService balanceService;
    private ActivityBalanceSetPasswordBinding binding;

    /**
     * Null or empty means the first of the two entries is being awaited; it is set only by an
     * accepted first entry and cleared on every mismatch or server failure.
     */
    private String first_input_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_set_password);

        init();
    }

    private void init() {
        binding.passwordGpv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String passStr) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The grid is cleared on the first round whether or not the entry passes, so the
                // user always types the confirmation into an empty grid.
                if (TextUtils.isEmpty(first_input_password)) {
                    binding.notEqualsTv.setVisibility(View.INVISIBLE);
                    binding.passwordGpv.clearPassword();
                    if (NumberUtils.isPasswordContinuous(psw)) {
                        binding.continuousNumberTv.setVisibility(View.VISIBLE);
                    } else {
                        first_input_password = psw;
                        binding.noteTv.setText("请再次输入，以确认密码");
                        binding.continuousNumberTv.setVisibility(View.GONE);
                    }
                } else {
                    if (first_input_password.equals(psw)) {
                        submit(psw);
                    } else {
                        // Dropping the stored entry restarts from the first round. For example,
                        // first entry A then B: both are discarded, and two fresh entries are
                        // needed.
                        first_input_password = null;
                        binding.noteTv.setText("请设置新密码，用于支付验证");
                        binding.notEqualsTv.setVisibility(View.VISIBLE);
                        binding.passwordGpv.clearPassword();
                    }
                }
            }
        });
    }

    private void submit(String password) {
        String rsa_password = RSAUtils.encryptRSA(password);
        // An empty encryption result returns silently without clearing the grid or the stored
        // first entry, so the next entry is again compared with that first one.
        if (TextUtils.isEmpty(rsa_password)) {
            return;
        }
        // With no old password, the flow sets a new one using id_number and sms_code; otherwise it
        // calls the change endpoint with the encrypted old password.
        if (TextUtils.isEmpty(rsa_old_password)) {
            balanceService.setBalancePayPassword(this, id_number, sms_code, rsa_password)
                    .subscribe(new BaseRx2Observer<ChangePassword>(this, true) {
                        @Override
                        public void onNext(final ChangePassword response) {
                            BalanceSetPasswordActivity.this.toast(response.getResult().getMsg());
                            if (response.getResult().isSuccess()) {
                                // If a payment or top-up screen is still open, the response is
                                // posted on the EventBus and this screen finishes to return there;
                                // otherwise MainActivity is opened.
                                if (ActivityCollector.getInstance().contains(PayActivity.class) ||
                                        ActivityCollector.getInstance().contains(BalanceTopupActivity_.class)) {
                                    EventBus.getDefault().post(response);
                                    BalanceSetPasswordActivity.this.finish();
                                } else {
                                    MainActivity.startActivity(BalanceSetPasswordActivity.this);
                                }
                            } else {
                                // On failure the flow resets to the first round, and when the
                                // server message is blank a fixed fallback text is shown.
                                first_input_password = null;
                                binding.passwordGpv.clearPassword();
                                binding.noteTv.setText(StringUtils.isBlankShowSecond(response.getResult().getMsg(), "设置密码失败，请重新输入"));
                            }
                        }
                    });
        } else {
            balanceService.changeBalancePayPassword(this, sms_code, rsa_old_password, rsa_password)
                    .subscribe(new BaseRx2Observer<ChangePassword>(this, true) {
                        @Override
                        public void onNext(final ChangePassword response) {
                            BalanceSetPasswordActivity.this.toast(response.getResult().getMsg());
                            if (response.getResult().isSuccess()) {
                                // Unlike the set path, a successful change always goes to
                                // MainActivity and posts no event.
                                MainActivity.startActivity(BalanceSetPasswordActivity.this);
                            } else {
                                first_input_password = null;
                                binding.passwordGpv.clearPassword();
                                binding.noteTv.setText(StringUtils.isBlankShowSecond(response.getResult().getMsg(), "更改密码失败，请重新输入"));
                            }
                        }
                    });
        }
    }
}
