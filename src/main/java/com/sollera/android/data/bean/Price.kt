/*
 * Groups Info entries with an integer minimum price, a vehicle type and its name.
 */
package com.sollera.android.data.bean

data class Price(var list_info:List<Info>,var min_price:Int, var vehicle_type:String, var vehicle_type_name:String)
