/*
 * Sign-in or registration by phone number and SMS code, in two steps shown within one layout. The
 * phone step formats input into 3-4-4 digit groups. Requesting a code validates the number, asks
 * the service to send an SMS, and on success switches to the code step with a resend countdown. In
 * the code step each typed character is mirrored into six boxes, and the sixth character triggers
 * the login call. Back, or a new intent, returns to the phone step; a link opens password login,
 * and each result delivered from it finishes this screen with RESULT_OK.
 */
package com.sollera.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding2.view.RxView;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.PlainTextOrUrlWebAcitivty;
import com.sollera.android.activity.base.ReferrerDialogFragment;
import com.sollera.android.model.SMSCodeEntity;
import com.sollera.android.model.User;
import com.sollera.android.service.CommonService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.Constants;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.OsUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.activityresult.ActivityResult;
import com.meituan.android.walle.WalleChannelReader;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

public class LoginActivity extends BaseActivity {
    /**
     * Intent extra keys for the prefilled phone number and the carrier-login flag; they are read
     * at creation and forwarded to the password login screen.
     */
    public static final String ARG_PHONE = "ARG_PHONE";
    public static final String LOGIN_CARRIER = "LOGIN_CARRIER";
    @BindView(R.id.clear_phone_iv)
    ImageView clearPhoneIv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.note_tv)
    TextView noteTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_fl)
    FrameLayout codeFl;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.get_sms_code_tv)
    TextView getSmsCodeTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_get_referrer)
    TextView referrerGetTv;
    @BindView(R.id.tv_referrer_info)
    TextView referrerInfoTv;
    @BindView(R.id.phone_v)
    View phoneV;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.code_tv_1)
    TextView codeTv1;
    @BindView(R.id.code_tv_2)
    TextView codeTv2;
    @BindView(R.id.code_tv_3)
    TextView codeTv3;
    @BindView(R.id.code_tv_4)
    TextView codeTv4;
    @BindView(R.id.code_tv_5)
    TextView codeTv5;
    @BindView(R.id.code_tv_6)
    TextView codeTv6;
    @BindView(R.id.login_using_password_tv)
    TextView loginUsingPasswordTv;

    /**
     * True while the code-entry step is shown; onBackPressed uses it to step back instead of
     * closing the screen.
     */
    protected boolean isGetCode;

    /**
     * Set from the referrer dialog and sent with the login request; it stays null if the dialog is
     * never used.
     */
    private String referrerPhone;
    private TextView[] code_tvs;
    /**
     * Countdown subscription from countDownTimer, kept so that leaving the code step can cancel
     * it.
     */
    private Disposable getSmsCodeDisposable;

    public final int LOGIN_TYPE_PHONE = 1;

    private int loginType = LOGIN_TYPE_PHONE;

    User user;
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), null);

    /**
     * Read once from the LOGIN_CARRIER extra and passed both to the login call and to the password
     * screen.
     */
    private boolean isNeedLoginCarrier;

    /**
     * A new intent replaces the phone text and returns to the phone step, which also cancels any
     * running countdown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String phone = intent.getStringExtra(ARG_PHONE);
        phoneEt.setText(phone);
        setGetCode(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sms);
        ButterKnife.bind(this);
        initToolbar();

        isNeedLoginCarrier = getIntent().getBooleanExtra(LOGIN_CARRIER,false);
        phoneEt.setText(getIntent().getStringExtra(ARG_PHONE));

        // The order matches the six code boxes; setCode indexes this array, so it must be filled
        // before any text reaches codeEt.
        code_tvs = new TextView[]{codeTv1, codeTv2, codeTv3, codeTv4, codeTv5, codeTv6};

        initLoginUsingPasswordTvClick();

        StatService.onEvent(this, "login_page","跳转到登录页面");
    }

    /**
     * Each click builds an intent carrying the phone text as displayed, spaces included, and
     * launches it through RxUtils.activityResult. Each result delivered back closes this screen
     * with RESULT_OK, and AutoDispose ends the subscription with the activity lifecycle.
     */
    private void initLoginUsingPasswordTvClick() {
        RxView.clicks(loginUsingPasswordTv)
                .map(o -> {
                    Intent intent = new Intent(this,LoginUsingPasswordActivity.class);
                    intent.putExtra(ARG_PHONE,phoneEt.getText().toString());
                    intent.putExtra(LOGIN_CARRIER,isNeedLoginCarrier);
                    return intent;
                })
                .compose(RxUtils.activityResult(this))
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(this)).forObservable())
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @OnTextChanged(R.id.code_et)
    void onTextChangedCode(CharSequence s) {
        setCode(s);
        // Keeps the cursor at the end after each change.
        codeEt.setSelection(s.length());
    }

    @OnTextChanged(R.id.phone_et)
    void onTextChangedPhone(CharSequence s, int start, int before) {
        if (s == null || s.length() == 0) {
            clearPhoneIv.setVisibility(View.GONE);
        } else {
            // Thirteen characters means eleven digits plus the two spaces that the formatting
            // inserts.
            if (s.length() == 13){
                StatService.onEvent(LoginActivity.this, "login_11_phone_number","快捷登录输入11位手机号");
            }
            clearPhoneIv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // Reformat the number as "xxx xxxx xxxx"
            for (int j = 0; j < s.length(); j++) {
                // Spaces survive only at positions 3 and 8, and any other space is dropped. When
                // the 4th or 9th kept character is not a space, a space is inserted before it, so
                // "1381" becomes "138 1".
                if (j != 3 && j != 8 && s.charAt(j) == ' ') {
                    continue;
                } else {
                    sb.append(s.charAt(j));
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            // setText fires this handler again, and the equality check ends that second pass
            // because the text is already formatted. The cursor goes one past start, adjusted
            // around a space. Typing the fourth digit gives start 3 and before 0, with a space at
            // index 3, so the index is 3+1+1=5, just after "138 1". Deleting the space from "138
            // 1" gives "1381" with start 3 and before 1; it is reformatted back to "138 1" with
            // the cursor at 3, before the space.
            if (!sb.toString().equals(s.toString())) {
                int index = start + 1;
                if (start < sb.length() && sb.charAt(start) == ' ') {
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
                phoneEt.setText(sb.toString());
                phoneEt.setSelection(Math.min(index, sb.length()));
            }
        }
    }

    /**
     * Clears all six boxes, then writes one character per box, so it expects at most six
     * characters. Login starts only at exactly six, so emptying codeEt just blanks the boxes.
     */
    private void setCode(CharSequence s) {
        for (int i = 0; i < 6; i++) {
            code_tvs[i].setText("");
        }
        for (int i = 0; i < s.toString().length(); i++) {
            code_tvs[i].setText(String.valueOf(s.toString().charAt(i)));
        }
        if (s.length() == 6) {
            login(s);
        }
    }

    private void login(CharSequence s) {
        // The channel value is read from the installed package under this key. The phone is sent
        // without its display spaces, and referrerPhone may be null.
        String channel = WalleChannelReader.get(this, "registerSeoChannelId");
            LoginService_.getInstance_(this).loginFast(this, phoneEt.getText().toString().replace(" ","")
                    , referrerPhone, s.toString(), channel,isNeedLoginCarrier, codeEt);
    }

    public void onClickAgreementUser(View v) {
        PlainTextOrUrlWebAcitivty.startActivity(this, "注册协议", Constants.URL_RULE_REGISTER);
    }

    public void onClickAgreementPrivacy(View v) {
        PlainTextOrUrlWebAcitivty.startActivity(this, "隐私政策", Constants.URL_RULE_PRIVACY);
    }

    public void next_btn(View v) {
        onClickGetSMSCode(getSmsCodeTv);
    }

    /**
     * Switches between the two steps by toggling visibility. Entering the code step shows the
     * phone number in the note and opens the keyboard on codeEt. Returning to the phone step
     * resets the texts according to loginType and disposes any running countdown, so it stops
     * updating getSmsCodeTv.
     */
    private void setGetCode(boolean isGetCode) {
        this.isGetCode = isGetCode;
        if (isGetCode) {
            titleTv.setText("输入验证码");
            Spannable span = StringUtils.getForegroundColorSpan("+86 " + phoneEt.getText().toString(), 0xfffb8800);
            noteTv.setText(TextUtils.concat("验证码已发送至", span));
            codeFl.setVisibility(View.VISIBLE);
            phoneV.setVisibility(View.GONE);
            phoneLl.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            referrerInfoTv.setVisibility(View.GONE);
            getSmsCodeTv.setVisibility(View.VISIBLE);
            OsUtils.showKeyboard(codeEt);
        } else {
            if (loginType == LOGIN_TYPE_PHONE){
                titleTv.setText("快捷登录/注册");
            }else{
                titleTv.setText("手机号码绑定");
            }

            if (loginType == LOGIN_TYPE_PHONE){
                noteTv.setText("未注册手机号验证后即完成注册");
            }else{
                noteTv.setText("为保障账号安全，请绑定手机号");
            }
            codeFl.setVisibility(View.GONE);
            phoneV.setVisibility(View.VISIBLE);
            phoneLl.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            referrerInfoTv.setVisibility(View.VISIBLE);
            getSmsCodeTv.setVisibility(View.INVISIBLE);
            if ((getSmsCodeDisposable != null) && !getSmsCodeDisposable.isDisposed()) {
                getSmsCodeDisposable.dispose();
            }
        }
    }

    public void onClickGetSMSCode(View v) {
        // Display spaces are removed before validation; an invalid number shows a toast and sends
        // no request.
        String phone = phoneEt.getText().toString().trim().replace(" ", "");
        if (NumberUtils.isNotPhoneNumber(phone)) {
            toast(R.string.notPhoneNumber);
            return;
        }
        // Clearing fires onTextChangedCode with empty text, which blanks the six boxes before a
        // new code is entered.
        codeEt.getText().clear();
        // Only a successful response moves to the code step and starts the countdown; on error the
        // screen stays on the phone step and only the title changes.
        CommonService_.getInstance_(this).getSMSCode(this, phone, "login_or_register",
                new BaseRx2Observer<SMSCodeEntity>(this, true) {
                    @Override
                    public void onNext(SMSCodeEntity entity) {
                        setGetCode(true);
                        countDownTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        titleTv.setText("验证码发送失败");
                    }
                });
    }

    private void countDownTimer() {
        // The returned disposable is stored so that setGetCode(false) can cancel the countdown.
        getSmsCodeDisposable = CommonService_.getInstance_(this).setCountDownTimer(this,getSmsCodeTv, "s后重试");
    }

    public void onClickClearPhone(View v) {
        phoneEt.getText().clear();
    }

    public void onCLickReferrerInput(View v) {
        ReferrerDialogFragment.newInstance(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog hands over the chosen number as the clicked view's tag; a blank value
                // clears the label but is still stored and sent.
                referrerPhone = (String) v.getTag();
                KLog.d(referrerPhone);
                if (StringUtils.isBlank(referrerPhone)) {
                    referrerInfoTv.setText("");
                } else {
                    referrerInfoTv.setText("推荐人手机号:  " + referrerPhone);
                }
            }
        }).show(getSupportFragmentManager(), "LoginActivity");
    }

    @Override
    public void onBackPressed() {
        if (isGetCode) {
            setGetCode(false);
        } else {
            super.onBackPressed();
        }
    }

    public static void startActivity(Context context){
        startActivity(context,null);
    }

    public static void startActivity(Context context, String phone) {
        startActivity(context, phone, false);
    }

    public static void startActivityForLoginCarrier(Context context) {
        startActivity(context, null, true);
    }

    /**
     * All start helpers end here; with a null phone the field starts empty, and the carrier flag
     * defaults to false except via startActivityForLoginCarrier.
     */
    public static void startActivity(Context context, String phone, boolean loginCarrier) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ARG_PHONE, phone);
        intent.putExtra(LOGIN_CARRIER,loginCarrier);
        context.startActivity(intent);
    }
}
