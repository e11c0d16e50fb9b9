/*
 * Groups a code and name with a list of picture URL strings.
 */
package com.sollera.android.data.bean

data class Item(
        var code: String,
        var name: String,
        var pic_urls: List<String>
)
