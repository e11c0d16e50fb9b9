/*
 * Collects a six-digit SMS code for a points exchange. onCreate binds views and immediately
 * requests a code; on success it reveals the input area, opens the keyboard, starts the retry
 * countdown and shows the target mobile number. Typing into a hidden EditText mirrors each
 * character into six TextViews, and the sixth character sends the code for checking. A successful
 * check returns RESULT_OK to the caller. Callers start it through
 * startActivityForResultFromScoreGood, which uses the request type as the request code.
 */
package com.sollera.android.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.CheckPhoneCaptchaEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.SMSCodeEntity;
import com.sollera.android.service.CommonService_;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.OsUtils;

public class CaptchaActivity extends BaseActivity {
    /**
     * These request codes double as the requestType extra values, and the caller receives the same
     * number as its request code.
     */
    public static final int REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT = 1;// 积分兑换商中直接兑换
    public static final int REQUEST_CODE_INTEGRAL_EXCHANGE_PAY = 2;      // 积分兑换商中支付兑换

    private TextView[] code_tvs;
    @BindView(R.id.code_tv_1) TextView codeTv1;
    @BindView(R.id.code_tv_2) TextView codeTv2;
    @BindView(R.id.code_tv_3) TextView codeTv3;
    @BindView(R.id.code_tv_4) TextView codeTv4;
    @BindView(R.id.code_tv_5) TextView codeTv5;
    @BindView(R.id.code_tv_6) TextView codeTv6;
    @BindView(R.id.code_et) EditText codeEt;
    @BindView(R.id.get_sms_code_tv) TextView getSmsCodeTv;
    @BindView(R.id.code_fl) FrameLayout codeFl;
    @BindView(R.id.note_tv) TextView noteTv;

    private int requestType;    //请求类型 1直接兑换 2 支付兑换

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        ButterKnife.bind(this);
        initToolbar();
        // The array must be built after ButterKnife.bind; otherwise it would hold six nulls.
        code_tvs = new TextView[]{codeTv1, codeTv2, codeTv3, codeTv4, codeTv5, codeTv6};

        // A missing extra falls back to direct exchange.
        requestType = getIntent().getIntExtra("requestType", REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT);

        onClickGetSMSCode(null);
    }

    /**
     * Clears all six boxes, then fills one per character. For example, "1234" fills boxes 1 to 4
     * and leaves 5 and 6 blank, and no check is sent until the length reaches 6. Assumes at most
     * six characters, since a seventh would index past the array.
     */
    private void setCode(CharSequence charSequence) {
        for (int i = 0; i < 6; i++) {
            code_tvs[i].setText("");
        }

        for (int i = 0; i < charSequence.toString().length(); i++) {
            code_tvs[i].setText(String.valueOf(charSequence.toString().charAt(i)));
        }

        if (charSequence.length() == 6) {
            IntegralService_.getInstance_(this).checkPhoneCaptcha(this, charSequence.toString())
                    .subscribe(new BaseRx2Observer<CheckPhoneCaptchaEntity>() {
                        @Override
                        public void onNext(CheckPhoneCaptchaEntity data) {
                            // Both known request types set RESULT_OK and close the screen; any
                            // other value leaves it open.
                            switch (requestType){
                                case REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT:
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                    break;
                                case REQUEST_CODE_INTEGRAL_EXCHANGE_PAY:
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                    break;
                                default:
                                    break;

                            }
                        }
                    });
        }
    }

    @OnTextChanged(value = R.id.code_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedCode(CharSequence s) {
        setCode(s);
        // Keeps the cursor at the end so the next keystroke appends rather than inserts.
        codeEt.setSelection(s.length());
    }

    public void onClickGetSMSCode(View view) {
        getSMSCode();
    }

    public void getSMSCode() {
        // Clearing the text fires onTextChangedCode with an empty string, which blanks all six
        // boxes before a new code is requested.
        codeEt.getText().clear();
        CommonService_.getInstance_(this).getSMSCode(this, "exchange_score_good", new BaseRx2Observer<SMSCodeEntity>(this, true) {
            @Override
            public void onNext(SMSCodeEntity data) {
                getSmsCodeTv.setVisibility(View.VISIBLE);
                codeFl.setVisibility(View.VISIBLE);
                OsUtils.showKeyboard(codeEt);
                countDownTimer();
                setPhoneTip();
            }
        });
    }

    /**
     * Fetches the profile separately to show which mobile number received the code. It is called
     * only from the SMS success callback.
     */
    private void setPhoneTip() {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter data) {
                noteTv.setText(String.format("验证码已发送至+86 %s", data.getResult().getMobile()));
            }
        });
    }

    /**
     * 倒计时
     */
    private void countDownTimer() {
        CommonService_.getInstance_(this).setCountDownTimer(this, getSmsCodeTv, "s后重试");
    }

    /**
     * 积分商城过来
     */
    public static void startActivityForResultFromScoreGood(Activity activity, String captchaType, String scoreGoodId, int requestType) {
        Intent intent = new Intent(activity, CaptchaActivity.class);
        intent.putExtra("captchaType", captchaType);
        intent.putExtra("scoreGoodId", scoreGoodId);
        intent.putExtra("requestType", requestType);
        // The requestType doubles as the request code, so onActivityResult in the caller sees 1 or
        // 2.
        activity.startActivityForResult(intent, requestType);
    }
}
