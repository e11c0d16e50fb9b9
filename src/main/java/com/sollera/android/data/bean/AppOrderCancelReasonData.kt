/*
 * Holds one cancel reason as a text string paired with a value string.
 */
package com.sollera.android.data.bean

data class AppOrderCancelReasonData(
        var text:String,
        var value:String
)
