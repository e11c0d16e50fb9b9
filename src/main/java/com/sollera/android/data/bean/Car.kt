package com.sollera.android.data.bean

import java.io.Serializable

/**
 * Serializable, but color and license_no are Any; non-serializable values make serialization
 * throw.
 */
data class Car(
    var car_no: String, //车牌号
    var color: Any, //车辆颜色
    var engine_no: String,//发动机编号
    var id: String,// ID
    var license_no: Any,
    var name: String// 车名字
):Serializable
