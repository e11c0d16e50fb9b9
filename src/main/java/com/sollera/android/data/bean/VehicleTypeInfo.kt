/*
 * Names a vehicle type together with its minimum price as an Int.
 */
package com.sollera.android.data.bean

data class VehicleTypeInfo(var min_price:Int,
                           var name:String,
                           var vehicle_type:String)
