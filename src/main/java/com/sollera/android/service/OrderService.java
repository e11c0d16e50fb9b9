/*
 * Wraps order and payment requests to apiService for screens, and keeps a few order selections in
 * the shared cache. Most request methods take a LifecycleOwner, apply RxUtils.transformer(), and
 * return an AutoDispose proxy that ends the subscription with the owner's lifecycle; the caller
 * must still subscribe to send the request. A few RxJava 1 methods subscribe at once with a
 * caller-supplied Action1 and the shared error handler from getActionThrowable(), and return a
 * Subscription that the caller must unsubscribe. The cache save/get pairs take their keys from
 * dao, so dao must be injected before any of them is used.
 */
package com.sollera.android.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.OrderDao;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.ApprochingOrder;
import com.sollera.android.model.BalanceOrUnionPayEntity;
import com.sollera.android.model.CancelOrder;
import com.sollera.android.model.ChangeStore;
import com.sollera.android.model.GRC_ABC_BOCPayEntity;
import com.sollera.android.model.InsurancePurchaseEntity;
import com.sollera.android.model.InsuranceRecommandEntity;
import com.sollera.android.model.JingDongPayEntity;
import com.sollera.android.model.LatestOrderTipsEntity;
import com.sollera.android.model.Order;
import com.sollera.android.model.OrderAdditionServicesPurchaseEntity;
import com.sollera.android.model.OrderCancelNoticeEntity;
import com.sollera.android.model.OrderCanpay;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.model.Relet;
import com.sollera.android.model.StoreAdditionServicesGroupEntity;
import com.sollera.android.model.StoreBookingTime;
import com.sollera.android.model.UnremindApprochingOrder;
import com.sollera.android.model.VehicleExaminationDetailEntity;
import com.sollera.android.model.WechatPay;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Singleton bean: one instance serves the whole app, so values cached through it are visible to
 * every caller that reads them.
 */
@EBean(scope = EBean.Scope.Singleton)
public class OrderService extends BaseService {
    /**
     * In this class it supplies only the cache key constants used by the save/get pairs below; it
     * is assigned during injection, not in the constructor.
     */
    @Bean
    OrderDao dao;

    /**
     * 缓存续租订单
     *
     * @param ordersEntity
     */
    public void saveReletOrder(Order.ResultEntity.OrdersEntity ordersEntity) {
        // Overwrites any order stored earlier under the same key, so getReletOrder returns
        // whatever was saved last.
        cache.put(dao.RELET_KEY, ordersEntity);
    }

    /**
     * 获取缓存续租订单
     *
     * @return
     */
    public Order.ResultEntity.OrdersEntity getReletOrder() {
        // Casts the stored object back to OrdersEntity, so only saveReletOrder should write this
        // key; any other type stored there would throw ClassCastException.
        return (Order.ResultEntity.OrdersEntity) cache.get(dao.RELET_KEY);
    }


    public void saveSelectOrderId(String id) {
        // Replaces the previously selected id; getSelectOrderId reads it back.
        cache.put(dao.SELECT_ORDER_ID, id);
    }

    public String getSelectOrderId() {
        return (String) cache.get(dao.SELECT_ORDER_ID);
    }

    public void saveWechatPayType(int type) {
        cache.put(dao.WECHAT_PAY_TYPE, type);
    }

    public int getWechatPayType() {
        // The cast unboxes an Integer, so saveWechatPayType must run first; if the cache yields
        // null for this key, the unboxing throws NullPointerException.
        return (int) cache.get(dao.WECHAT_PAY_TYPE);
    }


    /**
     * 订单是否可支付
     *
     * @param owner
     * @param orderId
     * @return
     */
    public ObservableSubscribeProxy<OrderCanpay> isOrderCanpay(LifecycleOwner owner, String orderId) {
        // Pattern shared by most methods here: the request is composed with RxUtils.transformer()
        // and then wrapped by AutoDispose with the owner's default scope, which disposes on the
        // lifecycle event that matches the state at subscribe time (subscribe in onStart, dispose
        // in onStop).
        return apiService.isOrderCanPay(orderId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }


    /**
     * 现金支付 获取支付宝交易信息
     *
     * @param owner
     * @param payChannel 支付渠道编号
     * @param token
     * @param id         订单id
     * @return
     */
    public ObservableSubscribeProxy<Alipay> getAlipayInfo(LifecycleOwner owner, String payChannel, String token, String id) {
        // payChannel, token and id are forwarded unchanged and in the same order, and the trade
        // info comes back as an Alipay entity.
        return apiService.getOrderAlipay(payChannel, token, id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 京东支付
     *
     * @param owner
     * @param payChannel
     * @param token
     * @param id
     * @return
     */
    public ObservableSubscribeProxy<JingDongPayEntity> getJingDongPayInfo(LifecycleOwner owner, String payChannel, String token, String id) {
        return apiService.getJingDongPayInfo(payChannel, token, id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 获取验车详情
     *
     * @param examinationId
     * @return
     */
    public Observable<VehicleExaminationDetailEntity> getVehicleExaminationDetail(String examinationId) {
        // Post-processes the response. For each examination, the first getNot_normal_count()
        // entries of its item list are flagged with setDifference_status(true), and the rest are
        // left as they are. Example: with 5 items and a count of 2, items 0 and 1 are flagged; a
        // count of 0 or less flags none, and a count of 7 flags all 5. The entity is changed in
        // place and the same object is emitted. Unlike most methods here, it returns a bare RxJava
        // 1 Observable with ioMainTransformer and no lifecycle binding.
        return apiService.getVehicleExaminationDetail(examinationId).map(new Func1<VehicleExaminationDetailEntity, VehicleExaminationDetailEntity>() {
            @Override
            public VehicleExaminationDetailEntity call(VehicleExaminationDetailEntity vehicleExaminationDetailEntity) {
                // getResult() and getVehicle_examinations() are dereferenced without checks, so a
                // response missing either ends the stream with an error sent to the subscriber's
                // error path.
                for (VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity vehicleExaminationsEntity : vehicleExaminationDetailEntity.getResult().getVehicle_examinations()) {
                    for (int i = 0; i < vehicleExaminationsEntity.getItems().size(); i++) {
                        if (i < vehicleExaminationsEntity.getNot_normal_count()) {
                            vehicleExaminationsEntity.getItems().get(i).setDifference_status(true);
                        }
                    }
                }
                return vehicleExaminationDetailEntity;
            }
        }).compose(RxUtils.ioMainTransformer());
    }


    /**
     * 微信支付
     *
     * @param owner
     * @param payChannel
     * @param token
     * @param id
     * @return
     */
    public ObservableSubscribeProxy<WechatPay> getWechatPayInfo(LifecycleOwner owner, String payChannel, String token, String id) {
        // Returns the wechat pay info to the caller, and also makes one extra call per emitted
        // response as a side effect.
        return apiService.getWechatPayInfo(payChannel, token, id)
                .compose(RxUtils.transformer())
                .doOnNext(pay -> {
                    // Util.genParams turns the nested pay.getResult().getResult() into a query
                    // string appended to a fixed endpoint, and the full URL goes to
                    // apiService.payByWechat; this runs after RxUtils.transformer() and before the
                    // value reaches the subscriber.
                    apiService.payByWechat("https://api.mch.weixin.qq.com/pay/unifiedorder?" + Util.genParams(pay.getResult().getResult()));
                })
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * （门店）银联支付
     *
     * @param owner
     * @param payChannel
     * @param token
     * @param id
     * @return
     */
    public ObservableSubscribeProxy<GRC_ABC_BOCPayEntity> getGRCPayInfo(LifecycleOwner owner, String payChannel, String token, String id) {
        // The GRC, ABC and BOC methods all return GRC_ABC_BOCPayEntity and differ only in which
        // apiService call they make.
        return apiService.payByGRC(payChannel, token, id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }


    /**
     * 获取农行pos支付链接
     *
     * @param owner
     * @param payChannel
     * @param token
     * @param id
     * @return
     */
    public ObservableSubscribeProxy<GRC_ABC_BOCPayEntity> getABCPayInfo(LifecycleOwner owner, String payChannel, String token, String id) {
        return apiService.getABCPayInfo(payChannel, token, id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 获取中行pos支付链接
     *
     * @param owner
     * @param payChannel
     * @param token
     * @param id
     * @return
     */
    public ObservableSubscribeProxy<GRC_ABC_BOCPayEntity> getBOCPayInfo(LifecycleOwner owner, String payChannel, String token, String id) {
        return apiService.getBOCPayInfo(payChannel, token, id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 借记卡，信用卡支付
     *
     * @param owner
     * @param cardNo
     * @param payChannel
     * @param token
     * @param id
     * @return
     */
    public ObservableSubscribeProxy<BalanceOrUnionPayEntity> payByBandCard(LifecycleOwner owner, String cardNo, String payChannel, String token, String id) {
        // Adds the card number to the usual channel, token and order id, and yields
        // BalanceOrUnionPayEntity rather than the POS entity used above.
        return apiService.payByBankCard(cardNo, payChannel, token, id)
                .compose(RxUtils.transformer()).to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 获取订单取消信息
     *
     * @param owner
     * @param id
     * @return
     */
    public ObservableSubscribeProxy<OrderCancelNoticeEntity> getOrderCancelNotice(LifecycleOwner owner, String id) {
        // Only fetches the cancel information for the order id and changes nothing; cancelOrder
        // performs the cancellation with a token and reasonId.
        return apiService.getOrderCancelNotice(id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    public ObservableSubscribeProxy<CancelOrder> cancelOrder(LifecycleOwner owner, String token, String reasonId, String id) {
        // reasonId is passed as given, with no client-side checks.
        return apiService.cancelOrder(token, reasonId, id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }


    /**
     * 获取订单列表
     *
     * @param owner
     * @param token
     * @param status
     * @param page
     * @return
     */
    public ObservableSubscribeProxy<Order> getOrder(LifecycleOwner owner, String token, int status, int page) {
        // status and page are forwarded as ints; the caller drives paging by passing the page
        // number for each request.
        return apiService.getOrder(token, status, page)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }


    /**
     * 获取订单详情
     *
     * @param owner
     * @param orderId
     * @return
     */
    public ObservableSubscribeProxy<OrderDetail> getOrderDetail(LifecycleOwner owner, String orderId) {
        // Unlike the default scope used elsewhere, this binds disposal to ON_DESTROY. A detail
        // request started in onStart or onResume therefore keeps running through onPause and
        // onStop, and is disposed only when the owner is destroyed.
        return apiService.getOrderDetail(orderId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)).forObservable());
    }

    /**
     * 获取可修改租用时间
     *
     * @param orderId
     * @param action
     * @return
     */
    public Subscription getChangeRentDate(String orderId, Action1<StoreBookingTime> action) {
        // Subscribes immediately on the RxJava 1 path: results go to action and errors go to
        // getActionThrowable(). Nothing ties this to a lifecycle, so the caller must unsubscribe
        // the returned Subscription to stop delivery.
        return apiService.getChangeRentDate(orderId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }

    /**
     * 修改租用日期
     *
     * @param orderId
     * @param token
     * @param rentDate
     * @param returnDate
     * @return
     */
    public Subscription changeRentDate(String orderId, String token, String rentDate, String returnDate, Action1<Relet> action) {
        // Same immediate-subscribe pattern as getChangeRentDate; the four values are passed in the
        // order orderId, token, rentDate, returnDate.
        return apiService.changeRentDate(orderId, token, rentDate, returnDate)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }

    public ObservableSubscribeProxy<Relet> changeOrderDate(LifecycleOwner owner, String id, String token, String rentAt, String endRentAt) {
        // Uses RxUtils.bindLifecycle(owner) instead of the inline AutoDispose call; this method
        // and changeRentDate both yield Relet but call different apiService methods.
        return apiService.changeOrderDate(id, token, rentAt, endRentAt)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * 修改订单所属门店
     *
     * @param orderId
     * @param storeId
     * @return
     */
    public Observable<ChangeStore> changeOrderStore(String orderId, String storeId) {
        // Returns a cold Observable: no request is sent until the caller subscribes, and the
        // caller owns that subscription.
        return apiService.changeOrderStore(orderId, storeId)
                .compose(RxUtils.ioMainTransformer());
    }


    /**
     * 获取近日需要取还车订单
     *
     * @param result
     * @return
     */
    public Subscription getApprochingOrder(Action1<ApprochingOrder> result) {
        // The filter drops null responses, responses without a result, and results whose
        // return-car and take-car lists are both null or empty. So result runs only when at least
        // one list has an entry; otherwise the stream completes without calling it.
        return apiService.getApprochingOrder("remind")
                .filter(order -> order != null && order.getResult() != null && ((order.getResult().getReturn_car_orders() != null && order.getResult().getReturn_car_orders().size() > 0) || (order.getResult().getTake_car_orders() != null && order.getResult().getTake_car_orders().size() > 0)))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(result, getActionThrowable());
    }

    /**
     * 取消取还车提醒
     *
     * @param orderId
     * @param result
     * @return
     */
    public Subscription unremindApprochingOrder(String orderId, Action1<UnremindApprochingOrder> result) {
        // Passes unremind together with the order id; errors go through getActionThrowable() like
        // the other Action1 methods.
        return apiService.unremindApprochingOrder("unremind", orderId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(result, getActionThrowable());
    }

    /**
     * 获取订单页 增值服务列表
     *
     * @param id
     * @param scene
     * @param orderId
     * @param includeSetMenuDetail
     * @return
     */
    public io.reactivex.Observable<StoreAdditionServicesGroupEntity> getStoreAdditionServicesGroup(String id, String scene, String orderId, boolean includeSetMenuDetail, String expectedTakeAt, String expectedReturnAt, String carCategoryId, String otaChannelId) {
        // Returns the raw RxJava 2 request with no transformer and no lifecycle binding, for
        // callers that compose it themselves.
        return apiService.getStoreAdditionServicesGroup(id, scene, orderId, includeSetMenuDetail, expectedTakeAt, expectedReturnAt, carCategoryId, otaChannelId);
    }

    /**
     * Delegates to the overload above, then adds RxUtils.transformer() and the owner-bound
     * AutoDispose wrapper.
     */
    public ObservableSubscribeProxy<StoreAdditionServicesGroupEntity> getStoreAdditionServicesGroup(LifecycleOwner owner, String id, String scene, String orderId, String expectedTakeAt, String expectedReturnAt, String carCategoryId, String otaChannelId) {
        // This overload always asks for set-menu details (true).
        return getStoreAdditionServicesGroup(id, scene, orderId, true, expectedTakeAt, expectedReturnAt, carCategoryId, otaChannelId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    public ObservableSubscribeProxy<OrderAdditionServicesPurchaseEntity> purchaseOrderAdditionSerivces(LifecycleOwner owner, String orderId, String[] serviceIds) {
        // All selected serviceIds go in one request together with orderId.
        return apiService.purchaseOrderAdditionServices(orderId, serviceIds)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }


    /**
     * 获取推荐保险
     *
     * @param owner
     * @param id
     * @param expectedTakeAt
     * @param expectedReturnAt
     * @param scene
     * @return
     */
    public ObservableSubscribeProxy<InsuranceRecommandEntity> getRecommedInsurance(LifecycleOwner owner, String id, String expectedTakeAt, String expectedReturnAt, String scene) {
        // Wraps getRecommedInsuranceObservable with the transformer and the lifecycle binding, so
        // both entry points send the same request.
        return getRecommedInsuranceObservable(id, expectedTakeAt, expectedReturnAt, scene)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    public io.reactivex.Observable<InsuranceRecommandEntity> getRecommedInsuranceObservable(String id, String expectedTakeAt, String expectedReturnAt, String scene) {
        // Raw RxJava 2 request, with no threading or lifecycle handling.
        return apiService.getRecommedInsurance(id, expectedTakeAt, expectedReturnAt, scene);
    }

    public ObservableSubscribeProxy<InsurancePurchaseEntity> purchaseInsurance(LifecycleOwner owner, String orderId, String insuranceId, int count) {
        // count is forwarded as an int with no range check.
        return apiService.purchaseInsurance(orderId, insuranceId, count)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }


    public ObservableSubscribeProxy<String> downloadOrderPdf(LifecycleOwner owner, String orderdId) {
        // FileUtils.pdfDownloadTransformer() takes the place of RxUtils.transformer() here and
        // turns the download response into the String the subscriber receives.
        return apiService.downloadOrderPfd(orderdId)
                .compose(FileUtils.pdfDownloadTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    public ObservableSubscribeProxy<String> downloadExaminationPdf(LifecycleOwner owner, String id, String shooting_code) {
        // Same PDF pipeline as downloadOrderPdf, keyed by id plus shooting_code.
        return apiService.downloadExaminationPdf(id, shooting_code)
                .compose(FileUtils.pdfDownloadTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    public ObservableSubscribeProxy<LatestOrderTipsEntity> getLatestOrderTips(LifecycleOwner owner) {
        // Takes no arguments and is bound with RxUtils.bindLifecycle, like changeOrderDate.
        return apiService.getLatestOrderTips()
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }
}
