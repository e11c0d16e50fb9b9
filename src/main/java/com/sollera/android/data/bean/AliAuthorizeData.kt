/*
 * Mutable data class of five properties; it does not implement Serializable.
 */
package com.sollera.android.data.bean

data class AliAuthorizeData(
    var code: String,
    var is_html: Boolean,
    var charset: String,
    var transaction_number: String,
    var pay_info: String
)
