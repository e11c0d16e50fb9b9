/*
 * Holds two string pairs, a message title and content, and a notice title and content.
 */
package com.sollera.android.data.bean

data class ContentData(
    var message_title:String,
    var message_content:String,
    var notice_title:String,
    var notice_content:String
)
