/*
 * Builds the network calls for extending a rental (relet) and for comparing discount offers,
 * returning RxJava 2 streams bound to a lifecycle owner through AutoDispose. The compare methods
 * send the ids of the discounts the user had selected, then mark which of those old offers the new
 * quote still includes, by setting selectable on the old entity in place. zipRequest fetches
 * insurance, discount, store add-ons and personal info at once and merges them into one result.
 * The static helpers turn a discount entity's selected entries into comma-separated codes or ids,
 * or a count.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.InsuranceRecommandEntity;
import com.sollera.android.model.OrderDiscountEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.Relet;
import com.sollera.android.model.ReletDetailZipRequestEntity;
import com.sollera.android.model.ReletPrice;
import com.sollera.android.model.StoreAdditionServicesEntity;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ReletService extends BaseService {

    /**
     * Injected by the singleton's init_; used here only to build the insurance-recommendation
     * stream in zipRequest.
     */
    @Bean
    OrderService orderService;

    /**
     * 续租
     *
     * @param owner    AndroidLifecycleScopeProvider.from(owner)
     * @param orderId  订单号
     * @param storeId  门店id
     * @param endDate  结束日期
     * @param jsonBody PromotionId的参数
     */
    public ObservableSubscribeProxy<Relet> relet(LifecycleOwner owner, String orderId, String storeId, String endDate, String jsonBody) {
        // The promotion parameters are sent as a JSON request body with UTF-8 charset, while
        // orderId, storeId and endDate go as separate arguments.
        return apiService
                .relet(orderId, storeId, StringUtils.trimToEmpty(endDate), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), StringUtils.trimToEmpty(jsonBody)))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * @param owner   AndroidLifecycleScopeProvider.from(owner)
     */
    public ObservableSubscribeProxy<OrderDiscountEntity> getReletDiscount(LifecycleOwner owner, String orderId, String storeId, String endDate) {
        // Delegates to the private overload, then applies the shared transformer and lifecycle
        // binding, which that overload leaves out.
        return getReletDiscount(orderId, storeId, endDate)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 计价--续租
     */
    private Observable<OrderDiscountEntity> getReletDiscount(String orderId, String storeId, String endDate) {
        // Returns the raw stream with no scheduling or lifecycle binding so that zipRequest can
        // combine it; the fourth argument is always null here.
        return apiService.getReletDiscount(orderId, storeId, endDate, null);
    }

    /**
     * 获取续租价格
     */
    public ObservableSubscribeProxy<ReletPrice> getReletPrice(LifecycleOwner owner, String orderId, String storeId, String endDate, String promotions) {
        return apiService
                .getReletPrice(orderId, storeId, endDate, promotions)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 計價比較
     *
     * @param owner             AndroidLifecycleScopeProvider.from(owner)
     * @param oldOrderDiscountEntity old
     */
    public ObservableSubscribeProxy<OrderDiscountEntity> compareReletDiscount(
            LifecycleOwner owner,
            OrderDiscountEntity oldOrderDiscountEntity,
            String orderId,
            String storeId,
            String endDate) {
        // Sends the ids of the previously selected discounts, then maps the fresh quote onto the
        // old entity. The subscriber receives the old, updated entity, not the server's response.
        return apiService
                .getReletDiscount(orderId, storeId, getPromotionIds(oldOrderDiscountEntity), endDate)
                .compose(RxUtils.transformer())
                .map(newOrderDiscountEntity -> transformerDiscountEntity(newOrderDiscountEntity, oldOrderDiscountEntity))
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 计价比较
     */
    public ObservableSubscribeProxy<OrderDiscountEntity> compareOrderDiscount(
            LifecycleOwner owner,
            OrderDiscountEntity oldOrderDiscountEntity,
            String orderId,
            String storeId,
            String endDate,
            String loginName,
            String plateNumber,
            String param) {

        // The fixed "confirm_order" argument is the only value not taken from the caller. The
        // result is merged into the old entity the same way as in compareReletDiscount.
        return apiService.getOrderConfirmDiscount(orderId, storeId, endDate, loginName, getPromotionIds(oldOrderDiscountEntity), plateNumber, param, "confirm_order")
                .compose(RxUtils.transformer())
                .map(orderDiscountEntity -> transformerDiscountEntity(orderDiscountEntity, oldOrderDiscountEntity))
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 转换计价
     */
    private OrderDiscountEntity transformerDiscountEntity(OrderDiscountEntity data, OrderDiscountEntity oldOrderDiscountEntity) {
        // 无优惠
        if (ListUtils.isEmpty(data.getResult())) {
            // When the new quote has no discounts, the old entity comes back untouched, so its
            // selectable flags keep their previous values.
            return oldOrderDiscountEntity;
        }
        // old
        for (OrderDiscountEntity.ResultEntity oldResultEntity : oldOrderDiscountEntity.getResult()) {
            // 循环查看是否可用
            oldResultEntity.setSelectable(false);
            // new
            for (OrderDiscountEntity.ResultEntity newResultEntity : data.getResult()) {
                // Each old entry is first made unselectable and becomes selectable again only if
                // an entry with the same id is in the new list. For example, old ids 1, 2, 3
                // against new id 2 leaves only 2 selectable. Old ids must be non-null because
                // equals is called on them.
                if (oldResultEntity.getId().equals(newResultEntity.getId())) {
                    oldResultEntity.setSelectable(true);
                    break;
                }
            }
        }
        // Returns the same object that was passed in, now changed, so any other holder of it sees
        // the new flags.
        return oldOrderDiscountEntity;
    }

    public ObservableSubscribeProxy<ReletDetailZipRequestEntity> zipRequest(LifecycleOwner owner, String orderId, String storeId, String endDate, String promotions) {
        // The personal-info source is created here but, like the others, makes its request only
        // when the zipped stream is subscribed.
        Observable<PersonalCenter> getPersonalInfoObservable = apiService.getPersonalInfoRx2();
        Observable<InsuranceRecommandEntity> getInsuranceRecommandObservable = orderService.getRecommedInsuranceObservable(orderId, storeId, endDate, "relet");
        Observable<StoreAdditionServicesEntity> getStoreAdditionServicesObservable = apiService.getStoreAdditionServices(promotions, storeId, endDate);
        // Zip waits for one item from each of the four sources and passes them to apply in this
        // source order. If any source fails or completes empty, no combined entity is emitted.
        return Observable.zip(getInsuranceRecommandObservable, getReletDiscount(orderId, endDate, null), getStoreAdditionServicesObservable, getPersonalInfoObservable, new Function4<InsuranceRecommandEntity, OrderDiscountEntity, StoreAdditionServicesEntity, PersonalCenter, ReletDetailZipRequestEntity>() {
            @Override
            public ReletDetailZipRequestEntity apply(InsuranceRecommandEntity insuranceRecommandEntity, OrderDiscountEntity orderDiscountEntity, StoreAdditionServicesEntity storeAdditionServicesEntity, PersonalCenter personalCenter) {
                return new ReletDetailZipRequestEntity()
                        .setInsuranceEntity(insuranceRecommandEntity)
                        .setReletDiscountEntity(orderDiscountEntity)
                        .setStoreAdditionEntity(storeAdditionServicesEntity)
                        .setPersonalCenter(personalCenter);
            }
        }).compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 创建订单优惠后，Code的集合
     */
    public static String getPromotionCodes(OrderDiscountEntity data) {
        // Appends each selected entry's code plus a comma, then cuts at the last comma; selected
        // codes A and C give "A,C," and then "A,C". A null entity or an empty list returns null,
        // while a list with nothing selected returns an empty string.
        if (data == null || ListUtils.isEmpty(data.getResult())) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (OrderDiscountEntity.ResultEntity entity : data.getResult()) {
            if (entity.isSelected()) {
                sb.append(entity.getCode());
                sb.append(",");
            }
        }
        return org.apache.commons.lang.StringUtils.substringBeforeLast(sb.toString(), ",");
    }

    /**
     * 创建订单优惠后，选中优惠的数量
     */
    public static int getPromotionCodeSize(OrderDiscountEntity data) {
        // Counts the entries marked selected; a null entity or an empty list gives 0.
        int size = 0;
        if (data == null || ListUtils.isEmpty(data.getResult())) {
            return size;
        }
        for (OrderDiscountEntity.ResultEntity entity : data.getResult()) {
            if (entity.isSelected()) {
                size++;
            }
        }
        return size;
    }

    /**
     * 创建订单优惠后，订优惠ID的集合
     */
    public static String getPromotionIds(OrderDiscountEntity data) {
        // Same joining as getPromotionCodes but with ids, for example selected ids 5 and 9 give
        // "5,9". The compare methods send this string, and it is null when there is no list.
        if (data == null || ListUtils.isEmpty(data.getResult())) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (OrderDiscountEntity.ResultEntity entity : data.getResult()) {
            if (entity.isSelected()) {
                sb.append(entity.getId());
                sb.append(",");
            }
        }
        return org.apache.commons.lang.StringUtils.substringBeforeLast(sb.toString(), ",");
    }
}
