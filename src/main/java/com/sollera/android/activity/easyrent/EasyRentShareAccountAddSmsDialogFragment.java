/*
 * Second step of adding a shared member. It shows which number received the code and runs a
 * countdown before a resend is allowed. It submits the typed code with the phone number whenever
 * the service's text-change stream for the code field emits. On success it starts
 * EasyRentShareAccountActivity_ and closes itself. The send_sms_tv tag is state shared between the
 * countdown observer and the click handler: it is false while the countdown runs and true once it
 * completes, and only true allows a resend, which restarts the countdown.
 */
package com.sollera.android.activity.easyrent;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.model.CommonResponseEntity;
import com.sollera.android.service.CommonService_;
import com.sollera.android.service.EasyRentService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_easy_rent_share_account_add_sms_dialog)
public class EasyRentShareAccountAddSmsDialogFragment extends BaseDialogFragment {

    /**
     * Supplied by the builder in the phone-number dialog. It is used for the note text and for
     * both the add request and the resend request.
     */
    @FragmentArg
    String phone;
    @ViewById
    TextView note_tv;

    @ViewById
    TextView send_sms_tv;

    @ViewById
    EditText captcha_et;

    @AfterViews
    void afterViews(){
        note_tv.setText(MessageFormat.format("验证码已发送至 {0}",phone));
        countDownTimer();
        // Each value the stream emits triggers an add request with that text. Any filtering of
        // partial input lives in the service's textChanges.
        easyRentService.textChanges(this,captcha_et).subscribe(new BaseRx2Observer<CharSequence>() {
            @Override
            public void onNext(CharSequence charSequence) {
                easyRentService.addEasyRentShareAccount(EasyRentShareAccountAddSmsDialogFragment.this,phone,charSequence.toString()).subscribe(new BaseRx2Observer<CommonResponseEntity>(getActivity(),true) {
                    @Override
                    public void onNext(CommonResponseEntity commonResponseEntity) {
                        CommonResponseEntity.ResultEntity resultEntity = commonResponseEntity.getResult();
                        if (resultEntity ==null){
                            // A missing result shows the generic request-error string and leaves
                            // the typed code in place.
                            ToastUtils.showShort(R.string.comRequestError);
                            return;
                        }
                        // Cleared on every non-null result, success or failure, so the next
                        // attempt starts from an empty field.
                        captcha_et.getText().clear();
                        ToastUtils.showShort(resultEntity.getMsg());
                        if (resultEntity.isSuccess()){
                            // Starting the list activity is how the new member becomes visible.
                            // Its onNewIntent reloads the list when an existing instance receives
                            // this intent.
                            EasyRentShareAccountActivity_.intent(getActivity()).start();
                            dismissAllowingStateLoss();
                        }
                    }
                });
            }
        });
    }

    @Bean
    EasyRentService easyRentService;

    /**
     * Subscribes a new observer on every call, so each successful resend starts a fresh countdown.
     */
    private void countDownTimer() {
        CommonService_.getInstance_(getActivity()).setCountDownTimer(this)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //开始计时取消点击重发功能
                        send_sms_tv.setTag(false);
                        //设置灰色，不可点击状态
                        send_sms_tv.setTextColor(0xff979797);
                    }
                    @Override
                    public void onNext(Long aLong) {
                        // The label counts down from 60 by the emitted tick: tick 0 shows 60s, and
                        // tick 59 shows 1s.
                        send_sms_tv.setText(MessageFormat.format("{0}s后重发", 60 - aLong));
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    // Completion makes resending possible again by setting the tag to true and
                    // restoring the black text color.
                    @Override
                    public void onComplete() {
                        send_sms_tv.setTextColor(Color.BLACK);
                        send_sms_tv.setTag(true);
                        send_sms_tv.setText("重新发送验证码");
                    }
                });
    }

    @Click
    void send_sms_tv(View v){

        // The tag is null until the first onSubscribe runs, and the instanceof check ignores such
        // clicks. A false tag also ignores clicks while the countdown runs.
        if (v.getTag() instanceof Boolean) {
            if ((Boolean) v.getTag()) {
                easyRentService.getAddEasyRentShareAccountSmsCode(this,phone).subscribe(new BaseRx2Observer<CommonResponseEntity>(getActivity(),true) {
                    @Override
                    public void onNext(CommonResponseEntity commonResponseEntity) {
                        if (commonResponseEntity.getResult() == null){
                            return;
                        }
                        ToastUtils.showShort(commonResponseEntity.getResult().getMsg());
                        if (commonResponseEntity.getResult().isSuccess()){
                            // The countdown restarts only after a successful send. After a failure
                            // the tag stays true, so the user can tap again at once.
                            countDownTimer();
                        }
                    }
                });
            }
        }
    }
}
