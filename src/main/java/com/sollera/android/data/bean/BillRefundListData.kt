package com.sollera.android.data.bean

/**
 * 退款数据实体
 */
data class BillRefundListData(
    var name: String,
    var refund_money: Double,
    var details: List<RefundData>
)
