/*
 * Wraps a single mutable image URL string in a data class.
 */
package com.sollera.android.data.bean

data class AppStarupPageData(
        // app启动页背景
        var image_url:String
)
