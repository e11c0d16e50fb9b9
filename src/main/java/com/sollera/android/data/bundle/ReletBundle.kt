/*
 * Groups an order id, its CarCategory, an expected return time and an optional last-continue time
 * into one Serializable value.
 */
package com.sollera.android.data.bundle

import com.sollera.android.data.bean.CarCategory
import java.io.Serializable

/**
 * Only last_continue_at may be null; car_category is serialized too, so CarCategory must be
 * Serializable.
 */
data class ReletBundle(
        var orderId: String,
        var car_category: CarCategory,
        var expected_return_at: String,
        var last_continue_at: String?
) : Serializable
