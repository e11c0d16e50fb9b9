/*
 * Packs store, car category, take and return times, order id and relet end into one Serializable
 * value; every property has a default, so it can be built with no arguments and filled in
 * afterwards.
 */
package com.sollera.android.data.bundle

import java.io.Serializable

data class CouponBundel(
        var store_id: String = "",
        var car_category_id: String = "",
        var expected_take_at: String = "",
        var expected_return_at: String = "",
        var orderId: String = "",
        var relet_end_at: String = ""
) : Serializable
