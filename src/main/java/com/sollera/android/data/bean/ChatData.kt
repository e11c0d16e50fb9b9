/*
 * Carries a can_im flag, a message string and a store telephone number.
 */
package com.sollera.android.data.bean

data class ChatData(
    var can_im: Boolean,
    var msg: String,
    var store_tel: String //门店咨询电话
)
