/*
 * Holds a Double money amount, a name, and refund_at as a plain String.
 */
package com.sollera.android.data.bean

data class RefundData(
    var money: Double,
    var name: String,
    var refund_at: String
)
