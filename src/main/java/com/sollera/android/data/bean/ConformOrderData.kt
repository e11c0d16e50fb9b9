/*
 * Plain mutable holder of order details, all Strings, implementing Serializable so Java object
 * serialization can write it whole.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class ConformOrderData(
    var car_category_id: String,
    var store_id: String,
    var expected_return_at: String,
    var expected_take_at
    :String,
    var carUrl: String,
    var carName: String,
    var carFormat: String,
    var takeAddress: String,
    var alsoAddress: String
) : Serializable
