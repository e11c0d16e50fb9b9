/*
 * Holds one message as seven non-null strings and one Boolean.
 */
package com.sollera.android.data.bean

/**
 * Changing isOpen alters equality.
 */
data class MessageData(
        var content: String,
        var content_type: String,
        var created_at: String,
        var extended: String,
        var image_url: String,
        var notice_msg_type: String,
        var title: String,
        var isOpen: Boolean
)
