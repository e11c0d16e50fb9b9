/*
 * Holds a page's title, subtitle, icon URL, target URL and button text as Strings.
 */
package com.sollera.android.data.bean

data class WelfarePageData(
    var title: String,
    var sub_title: String,
    var icon_url: String,
    var url: String,
    var button_text: String
)
