/*
 * Runs phone-verification and help-page flows that are bound to an Android lifecycle. An SMS code
 * is requested only after a slider captcha dialog reports success, and the ticket and random
 * string from that result go to the API call whose result reaches the caller's observer. Two
 * countdown helpers emit 60 one-second ticks and stop at ON_DESTROY at the latest; one of them
 * drives a TextView directly. The static goWebView pair loads a help-center entry and opens its
 * URL in PlainTextOrUrlWebAcitivty, using either a Fragment's host activity or the owner itself as
 * the Context.
 */
package com.sollera.android.service;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.activity.base.PlainTextOrUrlWebAcitivty;
import com.sollera.android.model.HelpCenter;
import com.sollera.android.model.SMSCodeEntity;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.ToastUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.EBean;
import org.json.JSONException;
import org.json.JSONObject;

@EBean(scope = EBean.Scope.Singleton)
public class CommonService extends BaseService {

    /**
     * 获取手机验证码需要滑动验证
     *
     * @param lifecycleOwner
     * @param tel
     * @param sendType
     * @param baseRx2Observer
     */
    public void getSMSCode(final LifecycleOwner lifecycleOwner, final String tel, final String sendType, final BaseRx2Observer<SMSCodeEntity> baseRx2Observer) {
        // The owner is cast to Context for the dialog, so callers must pass an owner that is a
        // Context, such as an Activity. No request is sent until the user passes the captcha and
        // this listener fires.
        TCaptchaDialog tCaptchaDialog = new TCaptchaDialog((Context) lifecycleOwner, "YOUR_TCAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonRes) {
                // A null result ends the flow with no request and no message.
                if (jsonRes == null) {
                    return;
                }
                try {
                    int ret = jsonRes.getInt("ret");
                    // Only ret 0 leads to a request. For ret -1001 the response's info text is
                    // shown, and any other value does nothing.
                    if (ret == 0) {
                        // 验证成功
                        String ticket = jsonRes.getString("ticket");
                        String randstr = jsonRes.getString("randstr");
                        // The request goes through RxUtils.rx2IOMainTransformer and is disposed by
                        // AutoDispose at the owner's matching lifecycle event, so the observer
                        // gets no callbacks after the screen goes away.
                        apiService.getSMSCode(tel, sendType, ticket, randstr)
                                .compose(RxUtils.rx2IOMainTransformer())
                                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable())
                                .subscribe(baseRx2Observer);
                    } else if (ret == -1001) {
                        ToastUtils.showShort(jsonRes.getString("info"));
                    }

                } catch (JSONException e) {
                    // A missing or mistyped key lands here. The error is only printed, and the
                    // caller's observer is never called.
                    e.printStackTrace();
                }

            }
        }, null);
        // The dialog is shown at once, and this method returns before any verification result
        // arrives.
        tCaptchaDialog.show();
    }

    /**
     * 获取手机验证码
     *
     * @param tel
     * @param baseRx2Observer
     */
    public void getSMSCode(final LifecycleOwner lifecycleOwner, final String tel, final BaseRx2Observer<SMSCodeEntity> baseRx2Observer) {
        // Delegates to the captcha-guarded overload, so this path also needs the captcha before
        // any SMS request.
        getSMSCode(lifecycleOwner, null, tel, baseRx2Observer);
    }

    /**
     * Returns the ticking stream for the caller to subscribe to. It emits 1 to 60, the first value
     * at once and then one per second, so it completes about 59 seconds after subscription unless
     * ON_DESTROY disposes it first.
     */
    public ObservableSubscribeProxy<Long> setCountDownTimer(final LifecycleOwner lifecycleOwner) {
        return Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)).forObservable());
    }

    /**
     * Uses the same 60-tick stream as the overload above but subscribes to it here. The returned
     * Disposable lets the caller stop the countdown early.
     */
    public Disposable setCountDownTimer(final LifecycleOwner lifecycleOwner, final TextView textView, final String suffix) {
        return Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)).forObservable())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // aLong runs from 1 to 60, so the text shows 59 on the first tick and 0 on
                        // the last. Example: with suffix "s", the first tick shows "59s".
                        textView.setText(MessageFormat.format("{0}{1}", 60 - aLong, suffix));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    // Runs only on normal completion. If the countdown is disposed, by the caller
                    // or at ON_DESTROY, the view stays disabled and keeps its last number.
                    @Override
                    public void run() throws Exception {
                        textView.setEnabled(true);
                        textView.setText("重新获取");
                    }
                }, new Consumer<Disposable>() {
                    // Runs at subscription, before the first tick, so the view cannot be tapped
                    // while it counts down.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        textView.setEnabled(false);
                    }
                });
    }

    // 用于打开内部浏览器
    static void goWebView(final LifecycleOwner lifecycleOwner, Observable<HelpCenter> helpCenterObservable, final String actionBarTitle) {
        // This package-private entry takes any help-center stream, so another service can derive
        // the id first, as CouponService.goCouponRule does.
        helpCenterObservable
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable())
                .subscribe(new BaseRx2Observer<HelpCenter>() {
                    @Override
                    public void onNext(HelpCenter helpCenter) {
                        try {
                            // The URL is the second string of the first content row of the first
                            // result. A null or too-short list throws here and is caught below, so
                            // no page opens.
                            String url = helpCenter.getResult().get(0).getContent().get(0).get(1);
                            // A Fragment is not a Context, so its host activity starts the page.
                            // Any other owner is cast to Context.
                            if (lifecycleOwner instanceof Fragment) {
                                PlainTextOrUrlWebAcitivty.startActivity(((Fragment) lifecycleOwner).getActivity(), actionBarTitle, url);
                            } else {
                                PlainTextOrUrlWebAcitivty.startActivity((Context) lifecycleOwner, actionBarTitle, url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * This public form fetches the entry by id and hands the stream to the overload above.
     */
    public static void goWebView(LifecycleOwner lifecycleOwner, String actionBarTitle, String helpCenterId) {
        goWebView(lifecycleOwner, apiService.getHelpCenter(helpCenterId), actionBarTitle);
    }
}
