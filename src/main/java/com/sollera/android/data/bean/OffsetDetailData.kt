/*
 * Holds a Double total, a name, a code and a mutable list of DetailsData entries.
 */
package com.sollera.android.data.bean

data class OffsetDetailData(var total_money:Double,
                            var name:String,
                            var code:String,
                            var details:MutableList<DetailsData>)
