/*
 * Mutable ticket record; begin and end dates stay unparsed strings.
 */
package com.sollera.android.data.bean

data class TicketData(
    var id:String,
    var name:String,
    var begin_at:String,
    var end_at:String,
    var discount_desc: DisCountDescData,
    var status:Boolean
)
