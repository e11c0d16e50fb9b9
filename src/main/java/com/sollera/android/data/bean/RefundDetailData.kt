/*
 * Holds a Double amount, category with category_cn, status with status_code, three *_at Strings
 * and a list of RefundDetailsData.
 */
package com.sollera.android.data.bean

data class RefundDetailData(
    var amount: Double,
    var category: String,
    var category_cn: String,
    var status: String,
    var status_code: String,
    var apply_at: String,
    var verify_at: String,
    var refund_at: String,
    var refund_details: List<RefundDetailsData>
)
