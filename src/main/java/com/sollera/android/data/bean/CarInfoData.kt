package com.sollera.android.data.bean

/**
 * One row of a car's spec table: the label on the left, the value on the right.
 */
data class CarInfoData(
    var left: String,
    var right: String
)
