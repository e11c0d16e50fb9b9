/*
 * Pairs a message text with a button label, both non-null.
 */
package com.sollera.android.data.bean

data class Msg(
        var button_text: String,
        var msg: String
)
