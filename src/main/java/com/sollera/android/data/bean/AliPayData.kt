/*
 * Mutable holder for a payment reply: code, result, transaction number, money, charset and HTML
 * flag.
 */
package com.sollera.android.data.bean

data class AliPayData(

    var charset: String,

    var code: Int,

    var is_html: Boolean,

    var pay_money: PayMoney,

    var prior_pay: Any,

    var result: String,

    var transaction_number: String

)
