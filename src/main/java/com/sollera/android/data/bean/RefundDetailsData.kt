/*
 * One element of RefundDetailData's refund_details list: gateway, Double amount and refund_predict
 * String.
 */
package com.sollera.android.data.bean

data class RefundDetailsData(
    var gateway: String,
    var amount: Double,
    var refund_predict: String
)
