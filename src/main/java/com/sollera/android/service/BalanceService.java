/*
 * Wraps the balance-account API. It covers identity and captcha checks, setting, checking and
 * changing the payment password, listing transactions, paying from the balance and querying a
 * payment result. Every method forwards its arguments to apiService and passes the observable
 * through RxUtils.transformer(). It then binds it with AutoDispose to the activity, fragment
 * activity or lifecycle owner it was given, so a subscription on the returned proxy is disposed
 * when that owner's lifecycle ends. No method here keeps state between calls.
 */
package com.sollera.android.service;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BalanceCheckIdNumberEntity;
import com.sollera.android.model.BalanceOrUnionPayEntity;
import com.sollera.android.model.BalanceTransactionsEntity;
import com.sollera.android.model.ChangePassword;
import com.sollera.android.model.CheckPhoneCaptchaEntity;
import com.sollera.android.model.NewPayResponseEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class BalanceService extends BaseService {

    @Bean
    LoginService loginService;

    /**
     * 验证身份证号码
     */
    public ObservableSubscribeProxy<BalanceCheckIdNumberEntity> checkIdNumber(BaseActivity activity, String id_number) {
            // The id number is forwarded unchanged, with no checks on this side.
            return apiService
                    .checkIdNumber(id_number)
                    .compose(RxUtils.transformer())
                    .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).forObservable());
    }

    /**
     * 验证验证码
     */
    public ObservableSubscribeProxy<CheckPhoneCaptchaEntity> checkPhoneCaptcha(BaseActivity activity, String captcha) {
            // Every captcha check made here sends the fixed value "pay_pwd" together with the
            // captcha.
            return apiService
                    .checkPhoneCaptcha("pay_pwd", captcha)
                    .compose(RxUtils.transformer())
                    .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).forObservable());
    }

    /**
     * 设置余额账户支付密码
     */
    public ObservableSubscribeProxy<ChangePassword> setBalancePayPassword(BaseActivity activity, String store_pwd_first, String store_pwd_second, String captcha) {
            // The captcha argument fills both of the last two parameters of the API call.
            return apiService
                    .setBalancePayPassword(store_pwd_first, store_pwd_second, captcha, captcha)
                    .compose(RxUtils.transformer())
                    .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).forObservable());
    }

    /**
     * 验证余额账户支付密码
     */
    public ObservableSubscribeProxy<ChangePassword> checkBalancePayPassword(BaseActivity activity, String store_pwd) {
            // Only the password is sent. The result arrives as a ChangePassword, the same type
            // that the set and change calls return.
            return apiService
                    .checkBalancePayPassword(store_pwd)
                    .compose(RxUtils.transformer())
                    .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).forObservable());
    }

    /**
     * 更改余额账户支付密码
     */
    public ObservableSubscribeProxy<ChangePassword> changeBalancePayPassword(BaseActivity activity, String store_pwd_origin, String store_pwd_first, String store_pwd_second) {
            // store_pwd_second fills both of the last two parameters of the API call.
            return apiService
                    .changeBalancePayPassword(store_pwd_origin, store_pwd_first, store_pwd_second, store_pwd_second)
                    .compose(RxUtils.transformer())
                    .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).forObservable());
    }

    /**
     * 余额账户交易明细
     */
    public ObservableSubscribeProxy<BalanceTransactionsEntity> getBalanceTransactions(FragmentActivity fragmentActivity, int pager) {
        // 每页条数
        int size = 100;
        // Requests transactions of the fixed type "store_value" with 100 rows per page. pager is
        // passed unchanged, so pager 2 asks for page 2 with 100 rows, and callers cannot change
        // the page size.
        return apiService
                .getBalanceTransactions("store_value", pager, size)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(fragmentActivity)).forObservable());
    }

    /**
     * 余额账户支付
     */
    public ObservableSubscribeProxy<BalanceOrUnionPayEntity> payByBalance(AppCompatActivity activity, String certificate_id, String store_pwd) {
        // The password goes straight into the payment request with the certificate id. This method
        // makes no checkBalancePayPassword call first.
        return apiService
                .payByBalance(certificate_id, store_pwd)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).forObservable());
    }

    /**
     * 查询余额支付结果
     */
    public ObservableSubscribeProxy<NewPayResponseEntity> checkBalancePassword(LifecycleOwner fragment,
                                                                               String out_trade_no, String product_id, String certificate_id) {
        // Queries payResponse with the order number, product id and certificate id; no password is
        // sent. It accepts any LifecycleOwner, such as a fragment.
        return apiService
                .payResponse(out_trade_no, product_id, certificate_id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(fragment)).forObservable());
    }
}
