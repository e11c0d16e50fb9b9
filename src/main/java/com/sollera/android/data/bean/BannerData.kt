/*
 * Holds one banner record as a mutable value with no logic beyond generated data-class members.
 */
package com.sollera.android.data.bean

/**
 * All properties are non-null and var; app_extend and duration are typed Any, so they take values
 * of any type.
 */
data class BannerData(
    var app_extend: Any,
    var city: String,
    var duration: Any,
    var end_at: String,
    var group: String,
    var headline_type: String,
    var index: Int,
    var intro: String,
    var is_banner: Boolean,
    var is_youhui: Boolean,
    var name: String,
    var outer_url: String,
    var overdue: Boolean,
    var page_type: String,
    var popup_freq: String,
    var show_cover_pic_url: String,
    var show_merchant_pic_url: String,
    var show_official_site_banner_pic_url: String,
    var show_popup_page: String,
    var slug: String,
    var start_at: String,
    var visit_statistics: Int
)
