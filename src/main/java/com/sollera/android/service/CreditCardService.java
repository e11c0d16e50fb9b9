/*
 * Wraps three bank-card endpoints of apiService: bind, unbind and list. Each method passes its
 * request through RxUtils.transformer and converts it with AutoDispose into a proxy bound to the
 * given LifecycleOwner. The caller then subscribes to that proxy, and the subscription is disposed
 * by the owner's lifecycle. No state is kept between calls.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.BindCardResult;
import com.sollera.android.model.CreditCardListResult;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

/**
 * Singleton scope means the app uses the one instance that the generated CreditCardService_
 * creates and wires.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CreditCardService extends BaseService {

    /**
     * 云闪付 用户token
     */
    private static final String GATEWAY = "unionpay_token";

    /***
     * 绑定信用卡
     */
    public ObservableSubscribeProxy<BindCardResult> bindBankCard(LifecycleOwner owner, String cardId) {
        // Binding sends the fixed GATEWAY value along with the card id, while unbinding sends only
        // the id.
        return apiService.bindBankCard(cardId, GATEWAY).compose(RxUtils.<BindCardResult>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).<BindCardResult>forObservable());
    }

    /***
     * 解绑信用卡
     */
    public ObservableSubscribeProxy<BaseEntity> unbindBankCard(LifecycleOwner owner, String cardId) {
        return apiService.unbindBankCard(cardId).compose(RxUtils.<BaseEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).<BaseEntity>forObservable());
    }

    public ObservableSubscribeProxy<CreditCardListResult> getBankCardList(LifecycleOwner owner) {
        // The list request takes no arguments, so each subscription asks for the current card
        // list.
        return apiService.getBankCardList().compose(RxUtils.<CreditCardListResult>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).<CreditCardListResult>forObservable());
    }
}
