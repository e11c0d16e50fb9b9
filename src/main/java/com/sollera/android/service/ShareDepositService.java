/*
 * Requests deposit records and the payment parameters for topping up a deposit through several
 * payment channels. Two call styles sit side by side. getDeposit and getLongRentDepositAlipay
 * subscribe at once through the older rx Subscription API and report to callbacks. The other
 * methods return an AutoDispose proxy tied to a lifecycle owner, and nothing is requested until
 * the caller subscribes to it. The two WeChat methods also build a unified-order URL from the
 * response with Util.genParams and pass it to payByWechat inside doOnNext, before the response
 * reaches the subscriber.
 */
package com.sollera.android.service;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.BalanceOrUnionPayEntity;
import com.sollera.android.model.Deposit;
import com.sollera.android.model.GRC_ABC_BOCPayEntity;
import com.sollera.android.model.JingDongPayEntity;
import com.sollera.android.model.LongRentDepositAlipay;
import com.sollera.android.model.MortageWechatPayEntity;
import com.sollera.android.model.OrderWechatPayKeyEntity;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.page.IPage;
import com.sollera.android.utils.wechatpay.Util;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class ShareDepositService extends BaseService {

    /**
     * 获取押金
     */
    public Subscription getDeposit(int page, int size, IPage.Callback callback, Action1<Deposit> onNext) {
        // The request runs as soon as this is called. Responses that fail isSuccess are dropped
        // silently, so onNext sees only successful pages. Errors go to the Throwable action that
        // getActionThrowable builds from the paging callback.
        return apiService.getDeposit(page, size)
                .filter(deposit -> isSuccess(deposit))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable(callback));
    }


    /**
     * 京东支付 补缴押金
     */
    public ObservableSubscribeProxy<JingDongPayEntity> getTopupMortageJingDongInfo(LifecycleOwner lifecycleOwner, String order_id,
                                                                                                       String deposit_real,
                                                                                                       String payType) {
        // The order id, amount and pay type go to the request unchanged. The response is delivered
        // without an isSuccess filter, and disposal follows the lifecycle owner through
        // RxUtils.bindLifecycle.
        return apiService.getTopupMortageJingDongInfo(order_id, deposit_real,payType).compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * 微信支付 补缴押金
     */
    public ObservableSubscribeProxy<MortageWechatPayEntity> getTopupMortageWechatPayInfo(LifecycleOwner lifecycleOwner,String order_id,
                                                                                                       String deposit_real,
                                                                                                       String payType) {
        // The doOnNext step runs once per response, before the transformer. It acts only when the
        // response, its result and the nested result are all non-null. The nested result goes
        // through Util.genParams into the URL's query string.
        return apiService.getTopupMortageWechatPayInfo(order_id, deposit_real,payType)
                .doOnNext(entity ->{
                    if(entity!=null && entity.getResult()!=null && entity.getResult().getResult()!=null){
                        apiService.payByWechat("https://api.mch.weixin.qq.com/pay/unifiedorder?"+ Util.genParams(entity.getResult().getResult()))
                        .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
                    }
                })
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * 长租押金补付
     */
    public Subscription getLongRentDepositAlipay(String order_id,Action1<LongRentDepositAlipay> onNext){
        // Unlike getDeposit, there is no isSuccess filter, so every response reaches onNext.
        return apiService.getLongRentDepositAlipay(order_id)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * Same shape as the top-up WeChat method, but the URL parameters come from the result's
     * pay_info and the lifecycle is that of the given FragmentActivity.
     */
    public ObservableSubscribeProxy<OrderWechatPayKeyEntity> getOrderWechatPayInfo(FragmentActivity fragmentActivity,String orderId) {
        return apiService.getOrderWechatPayInfo(orderId)
                .doOnNext(entity -> {
                    apiService.payByWechat("https://api.mch.weixin.qq.com/pay/unifiedorder?" + Util.genParams(entity.getResult().getPay_info()))
                            .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(fragmentActivity)).forObservable());
                })
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(fragmentActivity)).forObservable());
    }

    /**
     * 农行 或者 中行支付 补缴押金
     */
    public ObservableSubscribeProxy<GRC_ABC_BOCPayEntity> getABC_BOCMortgagePayInfo(LifecycleOwner lifecycleOwner, String order_id,
                                                                               String deposit_real,
                                                                               String payType,
                                                                               String bankCardNo) {
        // Sends the bank card number with the order id, amount and pay type. The response is
        // delivered as received, with no isSuccess filter, and disposal follows the lifecycle
        // owner.
        return apiService.getABC_BOCMortgagePayInfo(order_id, deposit_real,payType,bankCardNo).compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * 银行卡支付 补缴押金
     */
    public ObservableSubscribeProxy<BalanceOrUnionPayEntity> getBankCardMortgagePayInfo(LifecycleOwner lifecycleOwner, String order_id,
                                                                                                String deposit_real,
                                                                                                String payType,
                                                                                                String bank_code,
                                                                                                String cardNum) {
        // Same flow as the ABC/BOC method, with a bank code added to the request parameters.
        return apiService.getBankCardMortgagePayInfo(order_id, deposit_real,payType,bank_code,cardNum).compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }



}
