/*
 * Wraps the order-confirmation requests: price computation, store add-ons, limits, tips,
 * authorization, invoices and coupons. Each method builds its request parameters and passes them
 * with one of the LiveData fields below to launch, whose block calls the matching api method.
 * Screens observe those fields rather than return values. The methods share no other state and
 * need no call order.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.AddedData
import com.sollera.android.data.bean.ConfirmPriceData
import com.sollera.android.data.bean.CouponData
import com.sollera.android.data.bean.CreateOrderData
import com.sollera.android.data.bean.InvoicesData
import com.sollera.android.data.bean.LimitData
import com.sollera.android.data.bean.TipsData
import com.sollera.android.data.bean.ZcxzData
import com.sollera.android.data.bean.ZmAuthorizeData
import com.sollera.android.data.body.CreateOrderBody
import com.sollera.android.data.bundle.CouponBundel

class ConfirmOrderViewModel:BaseViewModel(){
    /**
     * Paired with sendOrdersCompute, the only method here that takes an onError callback.
     */
    var confirPrice: MutableLiveData<ConfirmPriceData> = MutableLiveData<ConfirmPriceData>()
    var added: MutableLiveData<List<AddedData>> = MutableLiveData<List<AddedData>>()
    /**
     * zcxz is a val and zcfy a var, yet both hold ZcxzData from the same api.sendZcxz endpoint.
     * Only the "keys" value sent decides which text ends up in which field.
     */
    val zcxz: MutableLiveData<ZcxzData> = MutableLiveData<ZcxzData>()
    var zcfy: MutableLiveData<ZcxzData> = MutableLiveData<ZcxzData>()
    var limit: MutableLiveData<List<LimitData>> = MutableLiveData<List<LimitData>>()
    var create: MutableLiveData<CreateOrderData> = MutableLiveData<CreateOrderData>()

    var tips: MutableLiveData<List<TipsData>> = MutableLiveData<List<TipsData>>()

    var authorize: MutableLiveData<ZmAuthorizeData> = MutableLiveData<ZmAuthorizeData>()

    var invoices: MutableLiveData<InvoicesData> = MutableLiveData<InvoicesData>()

    var coupon: MutableLiveData<List<CouponData>> = MutableLiveData<List<CouponData>>()

    /**
     * 获取订单金额
     */
    fun sendOrdersCompute(
        bodyMap: Map<String, String>,
        onError: (errorCode: String, errorText: String) -> Unit = { errorCode, errorText ->
        }
    ) {
        // Logs the full request map at error level before the request is made.
        LogUtils.e(bodyMap.toString())
        // A refusal shows its error_msg as a toast, then goes to onError (default: nothing more).
        launch(confirPrice, onError = onError) {
            api.sendOrdersCompute(bodyMap)
        }
    }

    /**
     * 获取门店的订单附加项
     */
    fun sendOrderAdded(storeId: String) {
        launch(added) {
            api.sendOrderAdded(storeId)
        }
    }

    /**
     * Same endpoint as sendZcfy. Only the "keys" value differs, and the result goes to zcxz
     * instead of zcfy.
     */
    fun sendZcxz() {
        val map= mutableMapOf<String,String>()
        map["keys"]= "orderCommitSuccessText1"
        launch(zcxz){
            api.sendZcxz(map)
        }
    }
    fun sendZcfy() {
        val map= mutableMapOf<String,String>()
        map["keys"]= "orderPriceDetailDesc"
        launch(zcfy){
            api.sendZcxz(map)
        }
    }
    /**
     * All three ids are sent as given, even when empty, unlike the filtering in sendOrderCoupon.
     */
    fun sendLimit(car_category_id:String,return_store_id:String,take_store_id:String) {
        val map= mutableMapOf<String,String>()
        map["car_category_id"]=car_category_id
        map["return_store_id"]=return_store_id
        map["take_store_id"]=take_store_id
        launch(limit){
            api.sendLimit(map)
        }
    }
    /**
     * 提交订单
     */
    fun createOrder(createBody: CreateOrderBody) {
        launch(create) {
            api.createOrder(createBody)
        }
    }
    /**
     * 还车小费规则内容
     */
    fun sendOrderTips(end_at:String,begin_at:String,store_id:String) {
        val map= mutableMapOf<String,String>()
        map["end_at"]=end_at
        map["begin_at"]=begin_at
        map["store_id"]=store_id
        // These two category values are fixed, so only the time window and the store vary between
        // tips requests.
        map["category_detail"]="common_order"
        map["category"]="order_tip"
        launch(tips){
            api.sendOrderTips(map)
        }
    }

    /**
     * 芝麻授权
     */
    fun sendZmAuthorize(amount:Double) {
        val map= mutableMapOf<String,String>()
        map["app_id"]="YOUR_APP_ID"
        // The string template formats the Double, so 200.0 is sent as "200.0" and 1.5E7 as
        // "1.5E7", never as a plain integer.
        map["amount"]="$amount"
        launch(authorize){
            api.sendZmAuthorize(map)
        }
    }

    /**
     * 发票列表
     */
    fun sendInvoices() {
        launch(invoices){
            api.getInvoices()
        }
    }

    /**
     * 优惠券列表
     */
    fun sendOrderCoupon(bundel:CouponBundel) {
        val map= mutableMapOf<String,String>()
        // Only non-empty fields are sent. The expected_take_at and expected_return_at fields go
        // out as take_at and return_at. For example, a bundle whose only non-empty field is
        // store_id "12" yields {store_id=12}.
        if(bundel.store_id.isNotEmpty()){
            map["store_id"]=bundel.store_id
        }
        if(bundel.car_category_id.isNotEmpty()){
            map["car_category_id"]=bundel.car_category_id
        }
        if(bundel.expected_take_at.isNotEmpty()){
            map["take_at"]=bundel.expected_take_at
        }
        if(bundel.expected_return_at.isNotEmpty()){
            map["return_at"]=bundel.expected_return_at
        }
        if(bundel.orderId.isNotEmpty()){
            map["order_id"]=bundel.orderId
        }
        if(bundel.relet_end_at.isNotEmpty()){
            map["relet_end_at"]=bundel.relet_end_at
        }

        // If every bundle field is empty, the request still goes out with an empty map.
        launch(coupon){
            api.sendOrderCoupon(map)
        }
    }
}
