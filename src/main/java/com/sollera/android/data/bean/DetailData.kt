/*
 * One dated entry with a money amount, a day_name and an is_able_use flag.
 */
package com.sollera.android.data.bean

data class DetailData(
        var date:String,
        var money: Double,
        var day_name:String,
        var is_able_use: Boolean)
