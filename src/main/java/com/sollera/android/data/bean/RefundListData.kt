package com.sollera.android.data.bean

import java.io.Serializable

/**
 * Implements Serializable, so CarCategory must be serializable too, or serializing an instance
 * fails at runtime.
 */
data class RefundListData(
        var car_category: CarCategory,
        var refund_id: String,//退款ID
        var order_no: String,//订单号
        var order_id: String,//订单ID
        var store_name: String,//门店名称
        var expected_take_at: String,//预计取车时间
        var expected_return_at: String,//预计还车时间
        var category: String,//退款类型
        var category_cn: String,//退款类型中文
        var amount: Double,//退款金额
        var status: String,//退款状态名称
        var status_code: String,//退款状态
) : Serializable
