/*
 * Lets the user change their password. submit validates the current, new and confirm fields in
 * that order and stops at the first failure, shaking its row, focusing it with the cursor at the
 * end and showing a toast. Only when all checks pass does it call LoginService_.changePassword. On
 * success the reply shows a message and opens the login screen; otherwise it shows the server's
 * message. A User event from EventBus closes the screen.
 */
package com.sollera.android.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.ChangePassword;
import com.sollera.android.model.User;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ToastUtils;
import com.rey.material.widget.Button;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.curPasswordET) EditText curPasswordET;
    @BindView(R.id.curPasswordLayout) LinearLayout curPasswordLayout;
    @BindView(R.id.newPasswordET) EditText newPasswordET;
    @BindView(R.id.newPasswordLayout) LinearLayout newPasswordLayout;
    @BindView(R.id.confirmPasswordET) EditText confirmPasswordET;
    @BindView(R.id.confirmPasswordLayout) LinearLayout confirmPasswordLayout;
    @BindView(R.id.submit) Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initToolbar();
        // Binding runs after setContentView, so the views it looks up exist.
        ButterKnife.bind(this);
    }

    public void submit(View view) {
        // Fields are trimmed first, so a value made only of spaces counts as empty, and
        // surrounding spaces never reach the server.
        String curPassword = StringUtils.trimToEmpty(curPasswordET.getText().toString());
        if (StringUtils.isBlank(curPassword)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(curPasswordLayout);
            curPasswordET.requestFocus();
            curPasswordET.setSelection(curPasswordET.length());
            ToastUtils.showShort(R.string.emptyPassword);
            return;
        }

        // Length is counted after trimming: "  abc12 " becomes "abc12", five characters, and is
        // rejected.
        if (curPassword.length() < 6) {
            YoYo.with(Techniques.Shake).duration(700).playOn(curPasswordLayout);
            curPasswordET.requestFocus();
            curPasswordET.setSelection(curPasswordET.length());
            ToastUtils.showShort(R.string.loginPasswordLimit);
            return;
        }

        String newPassword = StringUtils.trimToEmpty(newPasswordET.getText().toString());
        if (StringUtils.isBlank(newPassword)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(newPasswordLayout);
            newPasswordET.requestFocus();
            newPasswordET.setSelection(newPasswordET.length());
            ToastUtils.showShort(R.string.changePasswordNewPasswordEmpty);
            return;
        }

        if (newPassword.length() < 6) {
            YoYo.with(Techniques.Shake).duration(700).playOn(newPasswordLayout);
            newPasswordET.requestFocus();
            newPasswordET.setSelection(newPasswordET.length());
            ToastUtils.showShort(R.string.loginPasswordLimit);
            return;
        }

        String confirmPassword = StringUtils.trimToEmpty(confirmPasswordET.getText().toString());
        if (StringUtils.isBlank(confirmPassword)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(confirmPasswordLayout);
            confirmPasswordET.requestFocus();
            confirmPasswordET.setSelection(confirmPasswordET.length());
            ToastUtils.showShort(R.string.changePasswordConfirmPasswordEmpty);
            return;
        }

        // The confirm field needs no length check of its own, because once it equals the new
        // password it has already passed that check.
        if (!StringUtils.equals(newPassword, confirmPassword)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(confirmPasswordLayout);
            confirmPasswordET.requestFocus();
            confirmPasswordET.setSelection(confirmPasswordET.length());
            ToastUtils.showShort(R.string.changePasswordDifferentPassword);
            return;
        }

        // The trimmed passwords are sent, and the observer built below handles the reply.
        LoginService_.getInstance_(this)
                     .changePassword(this, curPassword, newPassword)
                     .subscribe(changePasswordSubscriber());
    }

    private BaseRx2Observer<ChangePassword> changePasswordSubscriber() {
        return new BaseRx2Observer<ChangePassword>(this, true) {
            @Override
            public void onNext(ChangePassword data) {
                // A result code of 0 means success; any other code shows the server's message and
                // leaves the user on this screen.
                if (data.getResult().getCode() == 0) {
                    toast("密码修改成功，请重新登录");
                    // After a successful change the user is sent to log in again, and this screen
                    // stays open until a User event arrives.
                    LoginActivity.startActivity(activity);
                } else {
                    toast(data.getResult().getMsg());
                }
            }
        };
    }

    /**
     * Delivered on the main thread; any User event received while this activity is registered with
     * EventBus closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(User event) {
        finish();
    }
}
