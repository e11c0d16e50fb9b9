package com.sollera.android.data.bean

/**
 * 城市所有汽车网点与类型
 */
data class CityInfoData (
        var areas: MutableList<Area>,
        var type_info: TypeInfo)
