package com.sollera.android.data.bean

/**
 * 事故列表
 */
data class AccidentsData(
    var `data`: List<AccidentData>
)
