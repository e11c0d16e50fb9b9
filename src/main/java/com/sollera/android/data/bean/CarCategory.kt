/*
 * Holds one car category record as a mutable data class: pricing, vehicle and model details, tag
 * values, and usage and status flags, compared by value.
 */
package com.sollera.android.data.bean

import java.io.Serializable

/**
 * Implements java.io.Serializable, so writing an instance fails unless every VehicleTagValue and
 * the runtime object in usage_num are serializable too.
 */
data class CarCategory(
    var average_price: Double,
    var brand: String,
    var category_name: String,
    var cdl: Boolean,
    var displacement: String,
    var gear_name: String,
    var id: String,
    var is_able_use: Boolean,
    var preview_image_url: String,
    var preview_new_image_url: String,
    var seat_qty: Int,
    var sedan_name: String,
    var vehicle_name: String,
    var vehicle_tag_values: List<VehicleTagValue>,
    var year_model_name: String,
    var isShowTime: Boolean,
    var  is_recommended : Boolean,
    var occupancy:Int,
    var usage_num:Any
): Serializable
