/*
 * Mutable pair of take_car_at and return_car_at strings, compared by value.
 */
package com.sollera.android.data.bean

data class DefaultData (
        var take_car_at:String,
        var return_car_at:String

)
