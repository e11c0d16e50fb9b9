package com.sollera.android.data.bean

/**
 * An uploaded image as the server describes it; the screens show the sibling *_url strings.
 */
data class DetailImage(
    var url: String?
)
