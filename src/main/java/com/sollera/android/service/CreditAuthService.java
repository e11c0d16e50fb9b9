/*
 * Thin lifecycle-bound wrappers over credit-authorization API calls. Each method composes
 * RxUtils.transformer(), binds to the owner with AutoDispose and returns the proxy for the caller
 * to subscribe to. Only freezeAlipayFundAuth shapes its result, running two filters after the
 * transformer. The first may show a toast, and the second decides what reaches the subscriber.
 */
package com.sollera.android.service;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.AlipayAuthEntity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CreditAuthListEntity;
import com.sollera.android.model.CreditAuthUrlXbxyEntity;
import com.sollera.android.model.JdCreditAuthUnbindEntity;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Predicate;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CreditAuthService extends BaseService {

    public ObservableSubscribeProxy<CreditAuthListEntity> getCreditAuthList(LifecycleOwner lifecycleOwner) {
        return apiService.getCreditAuthList()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<JdCreditAuthUnbindEntity> unbindJdCreditAuth(LifecycleOwner lifecycleOwner) {
        return apiService.unbindJdCreditAuth()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    // 预授权
    public ObservableSubscribeProxy<AlipayAuthEntity> freezeAlipayFundAuth(LifecycleOwner lifecycleOwner, String user_id, String alipay_account, String return_url, String scene) {
        // For example, a result with not_necessary true and an empty src shows the toast and then
        // completes with no item. A result with a non-empty src passes, whatever not_necessary
        // says.
        return apiService.freezeAlipayFundAuth(user_id, alipay_account, return_url, scene)
                .compose(RxUtils.transformer())
                .filter(new Predicate<AlipayAuthEntity>() {
                    @Override
                    public boolean test(AlipayAuthEntity alipayAuthEntity) throws Exception {
                        // This filter always returns true. It only shows the toast and never drops
                        // anything.
                        if (alipayAuthEntity.getResult().isNot_necessary()) {
                            ToastUtils.showShort("暂没有必要授权");
                        }
                        return true;
                    }
                })
                .filter(new Predicate<AlipayAuthEntity>() {
                    @Override
                    public boolean test(AlipayAuthEntity alipayAuthEntity) throws Exception {
                        // Only results with a non-empty src reach the subscriber. Others complete
                        // without an item.
                        return !TextUtils.isEmpty(alipayAuthEntity.getResult().getSrc());
                    }
                })
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> checkAlipayFundAuth(LifecycleOwner lifecycleOwner, String out_request_no) {
        // The out_request_no goes through unchanged. The result is delivered without any
        // filtering.
        return apiService.checkAlipayFundAuth(out_request_no)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    // 小白信用授权
    public ObservableSubscribeProxy<CreditAuthUrlXbxyEntity> getCreditAuthUrlXbxy(LifecycleOwner lifecycleOwner){
        return apiService.getCreditAuthUrlXbxy()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }
}
