/*
 * Groups an expected return time, two store names, an order id, a tag and a nested Msg value.
 */
package com.sollera.android.data.bean

data class Data(
    var expected_return_at: String,
    var return_car_store_name: String,
    var msg: Msg,
        var order_id: String,
        var tag: String,
    var take_car_store_name: String

)
