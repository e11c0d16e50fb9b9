package com.sollera.android.data.bean

import java.io.Serializable

/**
 *  取车、还车的时间和地点信息，可序列化以便传递
 */
data class SelectMondelsData (
    var startTime : String,
    var endTime :String,

    var takeCityId : Int,
    var takeCityName : String,
    var takeAddress : String,

    var alsoCityId : Int,
    var alsoCityName : String,
    var alsoAddress : String,

    var isAlsoSwitch : Boolean,   //switch的开关状态
    var store_id    :   String,
    var latitude :Double,
    var longitude :Double
):Serializable
