/*
 * Holds three string fields, and data-class equality compares all of them.
 */
package com.sollera.android.data.bean

data class OrderChannel(
    var order_channel_code:String,
    var order_channel_id:String,
    var order_channel_name:String
)
