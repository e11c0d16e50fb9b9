package com.sollera.android.data.bean

/**
 * 停车区域  Area
 */
data class Area (var area_type:String, var area_type_name:String, var list :List<DdDate>)
