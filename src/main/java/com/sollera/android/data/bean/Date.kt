/*
 * Holds date, day_name and day_type strings plus an is_able_use Boolean flag.
 */
package com.sollera.android.data.bean

data class Date(
    var date:String,
    var day_name:String,
    var day_type:String,
    var is_able_use:Boolean
)
