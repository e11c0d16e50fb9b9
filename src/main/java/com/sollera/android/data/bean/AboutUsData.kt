package com.sollera.android.data.bean

/**
 * The base value about_us: the contact e-mail shown on the About screen.
 */
data class AboutUsData(
    var email: String
)
