/*
 * Holds current begin_at, end_at and car_category_name beside their old_ counterparts, all as
 * non-null strings.
 */
package com.sollera.android.data.bean

data class Detail (
        var begin_at: String,
        var car_category_name: String,
        var end_at: String,
        var old_begin_at: String,
        var old_car_category_name: String,
        var old_end_at: String
)
