/*
 * Supplies the order-confirmation screen with its network calls and UI helpers. It has
 * lifecycle-bound requests for traffic restrictions, discounts and order creation, and a combined
 * fetch that zips four confirmation sources into one OrderConfirmZipRequestEntity. Its static
 * helpers build the rules page, chain restriction dialogs and drive insurance quantity steppers.
 * Requests go through the inherited apiService or the injected orderService and baseDataService,
 * pass RxUtils.transformer(), and end bound to the caller's lifecycle. The stepper handlers change
 * the insurance entity in place, and getInsuranceOrder later reads those same checked flags and
 * quantities to build the order request.
 */
package com.sollera.android.service;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.R;
import com.sollera.android.activity.base.PlainTextOrUrlWebAcitivty;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.InsuranceRecommandEntity;
import com.sollera.android.model.LeaseGoodsEntity;
import com.sollera.android.model.OrderConfirmZipRequestEntity;
import com.sollera.android.model.OrderCreateEntity;
import com.sollera.android.model.OrderCreateRequestEntity;
import com.sollera.android.model.OrderDiscountEntity;
import com.sollera.android.model.StoreAdditionServicesGroupEntity;
import com.sollera.android.model.TrafficRestrictionEntity;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

@EBean(scope = EBean.Scope.Singleton)
public class OrderConfirmService extends BaseService {

    @Bean
    OrderService orderService;

    @Bean
    BaseDataService baseDataService;

    /**
     * The subscription is bound to the owner's lifecycle through AutoDispose, so it is disposed
     * when the matching lifecycle event arrives.
     */
    public ObservableSubscribeProxy<TrafficRestrictionEntity> getTrafficRestriction(LifecycleOwner activity, String cityCode, String carID, String pickupTime, String returnTime, String pickDeliveryType) {
        return apiService.getTrafficRestriction(cityCode, carID, pickupTime, returnTime, pickDeliveryType).compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).forObservable());
    }

    /**
     * 并发加载订单确认信息
     */
    public ObservableSubscribeProxy<OrderConfirmZipRequestEntity> zipAllRequest(LifecycleOwner lifecycleOwner, String shopId, String carId, String rentTime, String returnTime, String pickDeliveryType) {
        //附加服务
        Observable<StoreAdditionServicesGroupEntity> additionObservable = orderService.getStoreAdditionServicesGroup(shopId, null, null, true, rentTime, returnTime, carId, pickDeliveryType)
                .onErrorReturnItem(new StoreAdditionServicesGroupEntity());
        //推荐保险
        Observable<InsuranceRecommandEntity> recommendObservalbe = orderService.getRecommedInsuranceObservable(null, rentTime, returnTime, null)
                .onErrorReturnItem(new InsuranceRecommandEntity());
        //租借物品
        Observable<LeaseGoodsEntity> leaseGoodsObservable = apiService.getLeaseGoods(shopId, rentTime, returnTime, carId, pickDeliveryType)
                .onErrorReturnItem(new LeaseGoodsEntity());
        //基础数据
        return Observable.zip(baseDataService.getBaseDataObservableRx2().onErrorReturnItem(new BaseData()), additionObservable, recommendObservalbe, leaseGoodsObservable,
                new Function4<BaseData, StoreAdditionServicesGroupEntity, InsuranceRecommandEntity, LeaseGoodsEntity, OrderConfirmZipRequestEntity>() {
                    // Runs when each of the four sources has emitted. Every source was given
                    // onErrorReturnItem with a fresh empty entity, so a failed request adds an
                    // empty object instead of failing the whole zip.
                    @Override
                    public OrderConfirmZipRequestEntity apply(BaseData baseDataEntity, StoreAdditionServicesGroupEntity addition, InsuranceRecommandEntity insurance, LeaseGoodsEntity leaseGoodsEntity) throws Exception {
                        // The setters chain, so one entity carries all four parts; consumers must
                        // expect any part to be an empty default from a failed request.
                        return new OrderConfirmZipRequestEntity().setBaseDataEntity(baseDataEntity)
                                .setAdditionServicesEntity(addition).setInsuranceEntity(insurance)
                                .setLeaseGoodsEntity(leaseGoodsEntity);
                    }
                })
                .compose(RxUtils.transformer()).to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Unlike the other requests here, this one binds through RxUtils.bindLifecycle(owner) rather
     * than building the AutoDispose scope inline.
     */
    public ObservableSubscribeProxy<OrderDiscountEntity> getOrderDiscount(LifecycleOwner owner, String shopId, String carId, String rentTime, String returnTime, String pickupDeliveryType, String couponId) {
        return apiService.getOrderConfirmDiscount(shopId, carId, rentTime, returnTime, null,
                couponId, pickupDeliveryType, "confirm_order")
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(owner));
    }

    public ObservableSubscribeProxy<OrderCreateEntity> createOrder(LifecycleOwner lifecycleOwner, String requestData) {
        // requestData must already be serialized JSON; it is sent as the body with a UTF-8 JSON
        // media type and is not converted here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestData);
        return apiService.createOrders(requestBody).compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * 打开保险规则
     */
    public void goInsuranceRules(LifecycleOwner lifecycleOwner, String ruleId) {
        // Opens a web page at the address apiService.getHelpCenter builds for ruleId, under a
        // fixed title.
        CommonService.goWebView(lifecycleOwner, apiService.getHelpCenter(ruleId), "意外险投保须知");
    }

    /**
     * 从basedata显示订单规则弹框
     */
    public void showOrderRulesDialog(Context context, BaseData.ResultEntity baseData, String startDay, String endDay,
                                     String preAuthorizationPrice, String storeType, boolean includeHoliday) {
        // order_rules must be non-null, since the for-each below dereferences it directly.
        List<BaseData.ResultEntity.OrderRulesEntity> orderRules = baseData.getOrder_rules();
        StringBuilder builder = new StringBuilder();
        // The font tag opened here is closed after the rules, before the page opens.
        builder.append("<br><font size=\"2\">");

        for (BaseData.ResultEntity.OrderRulesEntity rule : orderRules) {
            String showInStoreTypeStr = rule.getShow_in_store_type();
            // A nonblank show_in_store_type limits the rule to store types it contains, tested as
            // a substring: with "1,3" and storeType "3" the rule is kept, with storeType "2" it is
            // skipped. A blank value applies to every store. storeType must be non-null whenever a
            // rule has a nonblank value, because contains(null) throws.
            if (StringUtils.isNotBlank(showInStoreTypeStr) && !showInStoreTypeStr.contains(storeType)) {//不针对自己门店的规则
                continue;
            }
            // Holiday rules appear only when includeHoliday is true; non-holiday rules pass
            // regardless of the flag.
            if (rule.isIs_holiday() && !includeHoliday) //不是节假日
            {
                continue;
            }
            List<String> contentList = rule.getContent();
            // A rule with no content lines is dropped entirely, title included.
            if (ListUtils.isEmpty(contentList)) {
                continue;
            }
            BaseData.ResultEntity.OrderRulesEntity.TimeEntity time = rule.getTime();
            // A rule with no time window is shown whatever startDay and endDay are.
            if (time == null) {
                builder.append("<center>");
                builder.append(rule.getTitle());
                builder.append("</center>");
                builder.append("<br>");
                for (String content : contentList) {
                    builder.append(content);
                    builder.append("<br>");
                }
                // Each emitted rule ends with this double break, which the substringBeforeLast
                // call below strips from the last rule.
                builder.append("<br><br>");
            } else if (TimeUtils.isDayInTwodays(startDay, time.getStart(), time.getEnd()) ||
                    TimeUtils.isDayInTwodays(endDay, time.getStart(), time.getEnd()) ||
                    TimeUtils.isDayInTwodays(time.getStart(), startDay, endDay)
                    || TimeUtils.isDayInTwodays(time.getEnd(), startDay, endDay)) {
                // Reached when any of the four checks holds. The first two test startDay and
                // endDay against the rule's start and end, and the last two test the rule's start
                // and end against the order span, so a rule window lying inside the order span is
                // also tried.
                builder.append("<center>");
                builder.append(rule.getTitle());
                builder.append("</center>");
                builder.append("<br>");
                for (String content : contentList) {
                    builder.append(content);
                    builder.append("<br>");
                }
                builder.append("<br><br>");
            }
        }

        // If the text contains "<br><br>", everything from its last occurrence on is dropped;
        // otherwise the text is kept whole. The font tag is then closed. String.replace throws on
        // a null replacement, so preAuthorizationPrice must be non-null even when no rule holds
        // the placeholder.
        PlainTextOrUrlWebAcitivty.startActivity(context,
                "订单退改规则", (StringUtils.substringBeforeLast(builder.toString(), "<br><br>") + "</font>").replace("{pre_authorization_price}", preAuthorizationPrice));

    }

    /**
     * 显示限行规则
     */
    public static void showTrafficRestrictionConfirmDialog(Context context, final List<TrafficRestrictionEntity.ResultEntity> trafficRestrictions,
                                                           final DialogInterface.OnClickListener onFinishListener) {
        // trafficRestrictions must hold at least one entry, since get(0) runs before any size
        // check. One entry needing confirmation shows one dialog. Exactly two entries show a
        // dialog for each one that needs it, one after another. Every other case, including a
        // single entry not needing confirmation or three or more entries, calls onFinishListener
        // at once with a null dialog and which 0.
        int size = trafficRestrictions.size();
        final TrafficRestrictionEntity.ResultEntity resultEntity0 = trafficRestrictions.get(0);
        if (size == 1 && resultEntity0.isNeed_confirm()) {
            String msg = resultEntity0.getCity_name() + "限行：\n" + resultEntity0.getRule();
            showTrafficRestrictionDialog(context, msg, onFinishListener);
        } else if (size == 2) {
            final TrafficRestrictionEntity.ResultEntity resultEntity1 = trafficRestrictions.get(1);
            if (resultEntity0.isNeed_confirm()) {
                String msg = resultEntity0.getCity_name() + "限行：\n" + resultEntity0.getRule();
                // The first dialog's button opens the second entry's dialog when it needs
                // confirmation, so onFinishListener runs only after every flagged city has been
                // acknowledged.
                showTrafficRestrictionDialog(context, msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (resultEntity1.isNeed_confirm()) {
                            String msg = resultEntity1.getCity_name() + "限行：\n" + resultEntity1.getRule();
                            showTrafficRestrictionDialog(context, msg, onFinishListener);
                        } else {
                            // The second entry needs no confirmation, so finishing follows the
                            // first dialog directly; listeners must accept a null dialog here.
                            onFinishListener.onClick(null, 0);
                        }
                    }
                });
            } else if (resultEntity1.isNeed_confirm()) {
                String msg = resultEntity1.getCity_name() + "限行：\n" + resultEntity1.getRule();
                showTrafficRestrictionDialog(context, msg, onFinishListener);
            } else {
                onFinishListener.onClick(null, 0);
            }
        } else {
            onFinishListener.onClick(null, 0);
        }

    }


    public static void showTrafficRestrictionDialog(Context context, String msg, DialogInterface.OnClickListener onFinishListener) {
        // onFinishListener is attached only to the positive button.
        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("限行规则").setMessage(msg).setPositiveButton("我知道了", onFinishListener).show();
        // The message view exists only after show(), so the lookup and styling must follow it.
        // setTextSize(12) uses scaled pixels, and the scrolling movement method lets long rule
        // text scroll inside the dialog.
        TextView messageTv = alertDialog.findViewById(android.R.id.message);
        messageTv.setTextSize(12);
        messageTv.setMovementMethod(new ScrollingMovementMethod());
    }


    /**
     * 设置保险数量+-逻辑
     */
    public static void setInsuranceQuantityLogic(final ViewHolder holder,
                                                 final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity insurance, final InsuranceQuantityChangedListener quantityChangedListener) {
        InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.QuantityLimitEntity quantity_limit = insurance.getQuantity_limit();
        // Without a quantity limit no stepper listeners are attached, so the +/- buttons do
        // nothing for this insurance.
        if (quantity_limit == null) //没有数量限制
        {
            return;
        }
        int quantity_min = quantity_limit.getQuantity_min();
        // A zero minimum is treated as 1; for limits 0 to 5 the stepper works between 1 and 5.
        if (quantity_min == 0) {
            quantity_min = 1;
        }
        // Only the displayed count is set to the minimum; the entity's stored purchase quantity is
        // left as it was.
        holder.setText(R.id.quantity_tv, String.valueOf(quantity_min));
        final int finalQuantity_min = quantity_min;

        final int final_quantity_max = quantity_limit.getQuantity_max();

        holder.setOnClickListener(R.id.add_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on an unchecked insurance are ignored, so its quantity stays put until it
                // is selected.
                if (insurance.isCheck()) //选中的才能+-数量
                {
                    int purchaseQuantity_increase = insurance.getQuantity_purchase() + 1;
                    // Stepping past the maximum shows a toast and pins the stored quantity to the
                    // maximum, without updating the text, the note or the listener. With max 3 and
                    // quantity 3, a tap gives 4 > 3 and takes this branch.
                    if (purchaseQuantity_increase > final_quantity_max) {
                        ToastUtils.showShort("最大购买数量不能高于" + final_quantity_max + "份");
                        insurance.setQuantity_purchase(final_quantity_max);
                    } else {
                        // Reaching the maximum exactly swaps in the add_nor icon, and any accepted
                        // increase restores the reduce icon.
                        if (purchaseQuantity_increase == final_quantity_max) {
                            holder.setImageResource(R.id.add_iv, R.drawable.add_nor);
                        }
                        holder.setImageResource(R.id.reduce_iv, R.drawable.reduce);
                        insurance.setQuantity_purchase(purchaseQuantity_increase);
                        holder.setText(R.id.quantity_tv, String.valueOf(insurance.getQuantity_purchase()));
                        // The note is rebuilt from the new quantity before the listener is told,
                        // so the listener sees updated values.
                        setInsuranceNote(holder, insurance);
                        if (quantityChangedListener != null) {
                            quantityChangedListener.onInsuranceQuantityChanged(); //通知数量++/--
                        }
                    }

                }
            }
        });
        holder.setOnClickListener(R.id.reduce_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (insurance.isCheck()) {
                    int purchaseQuantity_reduce = insurance.getQuantity_purchase() - 1;
                    // Mirrors the add handler. Going below the minimum toasts and pins the
                    // quantity to the minimum, and reaching the minimum exactly swaps in
                    // reduce_nor. With min 1 and quantity 2, a tap gives 1, updates the count and
                    // swaps the reduce icon.
                    if (purchaseQuantity_reduce < finalQuantity_min) {
                        ToastUtils.showShort("最小购买数量不能低于" + finalQuantity_min + "份");
                        insurance.setQuantity_purchase(finalQuantity_min);
                    } else {
                        if (purchaseQuantity_reduce == finalQuantity_min) {
                            holder.setImageResource(R.id.reduce_iv, R.drawable.reduce_nor);
                        }
                        holder.setImageResource(R.id.add_iv, R.drawable.add);
                        insurance.setQuantity_purchase(purchaseQuantity_reduce);
                        holder.setText(R.id.quantity_tv, String.valueOf(insurance.getQuantity_purchase()));
                        setInsuranceNote(holder, insurance);//数量++/--后价格跟着+-
                        if (quantityChangedListener != null) {
                            quantityChangedListener.onInsuranceQuantityChanged();//通知数量++/--
                        }
                    }

                }
            }
        });
    }

    /**
     * Builds the note from the name, value and unit of each insured item. A countable item
     * multiplies its value by the purchase quantity: value 10 with quantity 3 shows 30, while a
     * non-countable item keeps 10. An empty list leaves the existing note text untouched.
     */
    private static void setInsuranceNote(ViewHolder holder, InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity insurance) {
        List<InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity> insuredInfo = insurance.getInsured_info();
        if (ListUtils.isEmpty(insuredInfo)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < insuredInfo.size(); i++) {
            InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity info = insuredInfo.get(i);
            builder.append(info.getName());
            builder.append(info.isCountable() ? info.getValue() * insurance.getQuantity_purchase() : info.getValue());
            builder.append(info.getUnit());

            // The separator is skipped after the last item, so two items read as first+second.
            if (i != insuredInfo.size() - 1) {
                builder.append("+");
            }
        }
        holder.setText(R.id.note_tv, builder.toString());
    }

    /**
     * Turns the selected insurances into order-request entries carrying the id and the purchase
     * quantity as a string. Unchecked ones are left out, and an empty input gives a new empty
     * list. Every datum must have non-null attributes, as isCheck() is called on them directly.
     */
    public static List<OrderCreateRequestEntity.InsuranceOrderEntity> getInsuranceOrder(List<InsuranceRecommandEntity.ResultEntity.DataEntity> models) {
        if (ListUtils.isNotEmpty(models)) {
            List<OrderCreateRequestEntity.InsuranceOrderEntity> finalInsurance = new ArrayList<>();
            for (InsuranceRecommandEntity.ResultEntity.DataEntity datum : models) {
                //将选中的保险装载入库
                InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity insurance = datum.getAttributes();
                if (!insurance.isCheck()) {
                    continue;
                }
                int quantity = insurance.getQuantity_purchase(); //数量
                String id = datum.getId(); //保险id
                OrderCreateRequestEntity.InsuranceOrderEntity insuranceOrderEntity = new OrderCreateRequestEntity.InsuranceOrderEntity();
                // The quantity is read from the same entity the stepper handlers update, so it
                // reflects the last accepted +/- taps.
                insuranceOrderEntity.setId(id).setQuantity(String.valueOf(quantity));
                finalInsurance.add(insuranceOrderEntity);
            }
            return finalInsurance;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Notified after each accepted +/- step; never called for a tap that is clamped at the minimum
     * or maximum.
     */
    public interface InsuranceQuantityChangedListener {
        void onInsuranceQuantityChanged();//保险数量改变
    }


}
