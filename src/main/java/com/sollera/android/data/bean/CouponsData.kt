/*
 * Wraps a DiscountsData value together with page and per_page integers.
 */
package com.sollera.android.data.bean

data class CouponsData(
    var discounts: DiscountsData,
    var page: Int,
    var per_page: Int
)
