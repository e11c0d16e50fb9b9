/*
 * Bundles an authorization reply's code, charset, HTML flag, transaction number and nested
 * WechatPay fields.
 */
package com.sollera.android.data.bean

data class WeAuthorizeData(
    var code: String,
    var is_html: Boolean,
    var charset: String,
    var transaction_number: String,
    var pay_info: WechatPay
)
