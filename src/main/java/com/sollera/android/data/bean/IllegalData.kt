/*
 * Groups PeccancieData with summary figures; total, page and per_page are Strings, needing parsing
 * before arithmetic.
 */
package com.sollera.android.data.bean

data class IllegalData(var total: String,
                       var sum_fine: Double,
                       var sum_deduct_points: Int,
                       var page: String,
                       var per_page: String,
                       var peccancies: MutableList<PeccancieData>)
