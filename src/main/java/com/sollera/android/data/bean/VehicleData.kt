/*
 * Pairs one car's car_id and car_no with two VehicleCheckData records that share a single check_at
 * time.
 */
package com.sollera.android.data.bean

data class VehicleData(var car_id:String,// 车辆id
                       var car_no:String,
                       var check_at:String,// 更新时间
                       var take_car_vehicle_check:VehicleCheckData, // 提车验车信息
                       var return_car_vehicle_check:VehicleCheckData)// 还车验车信息
