/*
 * Holds one date string alongside a mutable list of Date entries.
 */
package com.sollera.android.data.bean

data class TimeData(
    var date: String,
    var dates: MutableList<Date>
)
