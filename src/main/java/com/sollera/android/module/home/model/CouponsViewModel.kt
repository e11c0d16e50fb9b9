/*
 * Fetches coupons through the shared api and posts results to LiveData via
 * BaseListViewModel.launch. sendOrderCoupon builds optional query parameters from a CouponBundel
 * and fills coupon with the coupons for one order, while sendCoupons requests one page of coupons
 * filtered by status and fills coupons.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseListViewModel
import com.sollera.android.data.bean.CouponData
import com.sollera.android.data.bean.CouponsData
import com.sollera.android.data.bundle.CouponBundel

class CouponsViewModel : BaseListViewModel() {
    var coupon = MutableLiveData<List<CouponData>>()
    var coupons = MutableLiveData<CouponsData>()

    /**
     * 查询 订单 优惠券
     */
    fun sendOrderCoupon(bundel: CouponBundel) {
        // Each parameter is sent only when non-empty; expected_take_at and expected_return_at go
        // out under the keys take_at and return_at.
        val paramsMap = mutableMapOf<String, String>()
        if (bundel.store_id.isNotEmpty()) {
            paramsMap["store_id"] = bundel.store_id
        }
        if (bundel.car_category_id.isNotEmpty()) {
            paramsMap["car_category_id"] = bundel.car_category_id
        }
        if (bundel.expected_take_at.isNotEmpty()) {
            paramsMap["take_at"] = bundel.expected_take_at
        }
        if (bundel.expected_return_at.isNotEmpty()) {
            paramsMap["return_at"] = bundel.expected_return_at
        }
        if (bundel.orderId.isNotEmpty()) {
            paramsMap["order_id"] = bundel.orderId
        }
        if (bundel.relet_end_at.isNotEmpty()) {
            paramsMap["relet_end_at"] = bundel.relet_end_at
        }
        launch(coupon) {
            api.sendOrderCoupon(paramsMap)
        }
    }

    /**
     * 优惠券列表（分页，按状态）
     */
    fun sendCoupons(status: String) {
        val paramsMap = mutableMapOf<String, String>()
        // The page requested depends on pageNo's value in BaseListViewModel at the moment of the
        // call.
        paramsMap["page"] = pageNo.toString()
        paramsMap["per_page"] = pageSize.toString()
        paramsMap["status"] = status
        launch(coupons) {
            api.sendCoupons(paramsMap)
        }
    }
}
