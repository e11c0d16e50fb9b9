/*
 * Password login screen. It reads an optional phone number and a carrier flag from the launching
 * intent and formats the phone field into 3-4-4 groups as the user types. It also toggles the
 * clear and show-password icons and sends the phone, with spaces stripped, and the trimmed
 * password to LoginService_. The two text-change handlers are tied to the inputs by ButterKnife
 * annotations after ButterKnife.bind in onCreate. A wrong-password event, delivered on the main
 * thread, shows a toast and reveals the login-failed panel.
 */
package com.sollera.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.PlainTextOrUrlWebAcitivty;
import com.sollera.android.event.LoginWrongPasswordEvent;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.Constants;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginUsingPasswordActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.phone_act)
    AutoCompleteTextView phoneAct;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.go_fast_login_tv)
    TextView goFastLoginTv;
    @BindView(R.id.login_failed_ll)
    LinearLayout loginFailedLl;
    @BindView(R.id.clear_password_iv)
    ImageView clearPasswordIv;
    @BindView(R.id.show_password_iv)
    ImageView showPasswordIv;
    @BindView(R.id.clear_phone_iv)
    ImageView clearPhoneIv;
    /**
     * Taken from the LOGIN_CARRIER extra, false when absent, and passed unchanged to login; the
     * static startActivity below never sets it.
     */
    private boolean isNeedLoginCarrier;

    private static final String[] PHONE_NUMBERS = new String[]{
            "13800000001", "13800000002", "13800000003", "13800000004", "13800000005", "13800000006", "13800000007",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_using_password);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        initToolbar();

        String phoneStr = getIntent().getStringExtra("ARG_PHONE");
        isNeedLoginCarrier = getIntent().getBooleanExtra("LOGIN_CARRIER", false);

        phoneAct.setText(phoneStr);

        // ORing in the underline flag keeps whatever paint flags the view already had.
        goFastLoginTv.setPaintFlags(goFastLoginTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        setAutoCompleteTextView();
    }

    @OnTextChanged(R.id.phone_act)
    void onTextChangedPhone(CharSequence s, int start, int before) {
        // An empty field hides the clear icon and skips formatting entirely.
        if (s == null || s.length() == 0) {
            clearPhoneIv.setVisibility(View.GONE);
            return;
        }

        // Length 13 is eleven digits plus the two inserted spaces, so the analytics event fires
        // once the number is complete.
        if (s.length() == 13) {
            StatService.onEvent(this, "login_password_11_phone_number", "账号密码登录输入11位手机号");
        }
        clearPhoneIv.setVisibility(View.VISIBLE);

        // Rebuilds the text, dropping stray spaces but keeping any space that sits at index 3 or
        // 8. When the builder reaches length 4 or 9 with a digit last, a space is inserted before
        // that digit. Trace for typing "13800000001": after "1380" it becomes "138 0", and the
        // final result is "138 0000 0001".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                stringBuilder.append(s.charAt(i));
                if ((stringBuilder.length() == 4 || stringBuilder.length() == 9) && stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                    stringBuilder.insert(stringBuilder.length() - 1, ' ');
                }
            }
        }
        // The equality check also stops recursion: setText fires this handler again, but the
        // second pass produces identical text and returns without changes.
        if (!stringBuilder.toString().equals(s.toString())) {
            // Moves the cursor past the edit and adjusts it for separators. Example: "138" plus a
            // typed "0" (start 3, before 0) gives "138 0"; index 3 is a space, so index becomes 5
            // and the cursor lands after the "0". Deleting into a separator instead steps the
            // cursor back by one.
            int index = start + 1;
            if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            phoneAct.setText(stringBuilder.toString());
            // Clamped because deleting characters can leave the computed index past the end of the
            // text.
            phoneAct.setSelection(Math.min(index, stringBuilder.length()));
        }
    }

    @OnTextChanged(R.id.password_et)
    void onTextChangedPhone(CharSequence s) {
        // Length 1 means the first password character was typed; that triggers the analytics
        // event.
        if (s.length() == 1) {
            StatService.onEvent(this, "login_password_input_focus", "账号密码登录-密码输入框获取焦点");
        }
        // Both icons are shown only while the password is non-empty.
        if (TextUtils.isEmpty(s)) {
            clearPasswordIv.setVisibility(View.GONE);
            showPasswordIv.setVisibility(View.GONE);
        } else {
            clearPasswordIv.setVisibility(View.VISIBLE);
            showPasswordIv.setVisibility(View.VISIBLE);
        }
    }

    public void onClickClearPhone(View v) {
        phoneAct.getText().clear();
    }

    public void onClickClearPassword(View v) {
        passwordEt.getText().clear();
    }

    public void onClickShowPassword(View v) {
        ImageView iv = (ImageView) v;
        // A PasswordTransformationMethod means the text is currently masked; setting the method to
        // null reveals the text.
        if (passwordEt.getTransformationMethod() instanceof PasswordTransformationMethod) {
            //密码明文可见状态
            passwordEt.setTransformationMethod(null);
            iv.setImageResource(R.drawable.login_show_password);
        } else {
            //密码不可见
            passwordEt.setTransformationMethod(new PasswordTransformationMethod());
            iv.setImageResource(R.drawable.login_hide_password);
        }
        //光标跳到结尾
        passwordEt.setSelection(passwordEt.length());
    }

    public void onClickSubmit(View view) {
        // Removes the spaces that onTextChangedPhone inserted before validating the number.
        String phone = phoneAct.getText().toString().replace(" ", "");

        if (NumberUtils.isNotPhoneNumber(phone)) {
            toast(R.string.notPhoneNumber);
            return;
        }

        // A password of only whitespace trims to empty and is rejected.
        String password = passwordEt.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            toast(R.string.emptyPassword);
            return;
        }

        LoginService_.getInstance_(this).login(this, phone, password, isNeedLoginCarrier);
    }

    public void onClickAgreementUser(View v) {
        PlainTextOrUrlWebAcitivty.startActivity(this, "注册协议", Constants.URL_RULE_REGISTER);
    }

    public void onClickAgreementPrivacy(View v) {
        PlainTextOrUrlWebAcitivty.startActivity(this, "隐私政策", Constants.URL_RULE_PRIVACY);
    }

    public void onClickGoFastLogin(View v) {
        // Passes the displayed text, which may still contain the formatting spaces.
        LoginActivity.startActivity(this, phoneAct.getText().toString());
    }

    /**
     * Runs on the main thread, so it may change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWrongPassword(LoginWrongPasswordEvent event) {
        ToastUtils.showShort("账号或密码有误");
        loginFailedLl.setVisibility(View.VISIBLE);
    }

    private void setAutoCompleteTextView() {
    }

    private void onAutoCompleteItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedPhone = (String) parent.getItemAtPosition(position);
        passwordEt.setText(selectedPhone.substring(5));
    }

    /**
     * Puts only ARG_PHONE into the intent, so the carrier flag read in onCreate stays false for
     * this entry point.
     */
    public static void startActivity(Context context, String phone) {
        Intent intent = new Intent(context, LoginUsingPasswordActivity.class);
        intent.putExtra("ARG_PHONE", phone);
        context.startActivity(intent);
    }
}
