package com.sollera.android.data.bean

/**
 * 获取城市
 */
data class CityData (
        //城市ID
        var city_id: Int,
        //城市名
        var city_name: String)
