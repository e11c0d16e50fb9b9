/*
 * Holds one vehicle entry: its brand, type, prices and tags, plus a mutable list of InfoChildData
 * rows.
 */
package com.sollera.android.data.bean

/**
 * As a data class with var fields, equals and hashCode depend on every field, so toggling isOpen
 * changes them.
 */
data class Info(
    var average_price: Double,
    var brand: String,
    var category_name: String,
    var cdl: Boolean,
    var displacement: String,
    var gear_name: String,
    var id: String,
    var is_nonlocal: Boolean,
    var license_belong: String,
    var list: MutableList<InfoChildData>,
    var preview_image_url: String,
    var seat_qty: Int,
    var sedan_name: String,
    var tags: List<Tag>,
    var total_money: Double,
    var vehicle_name: String,
    var vehicle_type: String,
    var isOpen: Boolean

)
