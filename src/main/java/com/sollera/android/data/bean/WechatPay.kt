/*
 * Holds seven String payment fields; `package` needs backticks because package is a Kotlin
 * keyword.
 */
package com.sollera.android.data.bean

data class WechatPay(
    var appid: String,
    var noncestr: String,
    var `package`: String,
    var partnerid: String,
    var prepayid: String,
    var sign: String,
    var timestamp: String
)
