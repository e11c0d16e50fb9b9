/*
 * Holds a mutable list of Order with paging fields: page and per_page as strings, total as an Int.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class OrderListData(
        var orders:MutableList<Order>,
        var page:String,
        var per_page:String,
        var total:Int):Serializable
