/*
 * Bundles order, member, store and status strings with mutable picture and TrackData lists; every
 * property is a non-null var.
 */
package com.sollera.android.data.bean

data class ComplaintData(
    var category:String,
    var content:String,
    var member_mobile:String,
    var member_name:String,
    var order_id:String,
    var order_no:String,
    var pics:MutableList<String>,
    var status_zh:String,
    var store_name:String,
    var isShowTreat:Boolean,
    var tracks:MutableList<TrackData>)
