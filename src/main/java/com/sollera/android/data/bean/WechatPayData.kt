/*
 * Pairs a WechatPay result with PayMoney, an Int code and prior_pay typed as Any.
 */
package com.sollera.android.data.bean

data class WechatPayData(
    var charset: String,
    var code: Int,
    var is_html: Boolean,
    var pay_money: PayMoney,
    var prior_pay: Any,
    var result: WechatPay,
    var transaction_number: String
)
