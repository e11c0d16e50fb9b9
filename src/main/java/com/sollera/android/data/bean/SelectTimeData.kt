/*
 * Pairs a list of Date values with a list of Int hours.
 */
package com.sollera.android.data.bean

data class SelectTimeData(
    var dates: List<Date>,
    var hours: List<Int>
)
