/*
 * Gathers the data a payment page needs. Alipay info and pay gateways are single lifecycle-bound
 * requests, while zipAllRequest combines base data, personal info and order detail into one
 * PayZipRequestEntity. Every request is wrapped with RxUtils.transformer() and
 * RxUtils.bindLifecycle(owner).
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.Alipay;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.model.PayTypeEntity;
import com.sollera.android.model.PayZipRequestEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class PayService extends BaseService {
    /**
     * Provides the base-data stream used by zipAllRequest; it is assigned during injection.
     */
    @Bean
    BaseDataService baseDataService;

    public ObservableSubscribeProxy<Alipay> getAlipayInfo(LifecycleOwner owner, String token, String channel, String path) {
        return apiService.getAliPayInfo(token, channel, path)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * 获取支付网关
     *
     * @param owner
     * @param token
     * @param appPay
     * @return
     */
    public ObservableSubscribeProxy<PayTypeEntity> getPayGateway(LifecycleOwner owner, String token, boolean appPay) {
        return apiService.getPayGateways(token, appPay)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * 组合保存支付页面的参数
     *
     * @param owner
     * @param orderId
     * @return
     */
    public ObservableSubscribeProxy<PayZipRequestEntity> zipAllRequest(LifecycleOwner owner, String orderId) {
        // zip waits for one item from each of the three requests. Each source replaces an error
        // with an empty object, so one failing call does not fail the combined result. Example: if
        // personal info fails, the entity still carries the base data and order detail, with a
        // default PersonalCenter.
        return Observable.zip(
                baseDataService.getBaseDataObservableRx2().onErrorReturnItem(new BaseData()),
                apiService.getPersonalInfoRx2().onErrorReturnItem(new PersonalCenter()),
                apiService.getOrderDetail(orderId).onErrorReturnItem(new OrderDetail()),
                new Function3<BaseData, PersonalCenter, OrderDetail, PayZipRequestEntity>() {
                    @Override
                    public PayZipRequestEntity apply(BaseData baseData, PersonalCenter personalCenter, OrderDetail orderDetail) {
                        return new PayZipRequestEntity().setBaseData(baseData).setPersonalCenter(personalCenter).setOrderDetail(orderDetail);
                    }
                })
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }
}
