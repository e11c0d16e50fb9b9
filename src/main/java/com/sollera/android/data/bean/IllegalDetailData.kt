/*
 * Holds one record's fields as a plain data class with no behaviour of its own; every value
 * arrives through the constructor and stays mutable afterwards.
 */
package com.sollera.android.data.bean

/**
 * Every property is a constructor var, so equals, hashCode and copy cover all of them. All types
 * are non-nullable, including the ones declared as Any and the List<Any>.
 */
data class IllegalDetailData(
    var actual_return_at: String,
    var actual_take_at: String,
    var address: String,
    var can_member_download_licence: Boolean,
    var can_member_upload_attachment: Boolean,
    var car_car_no: String,
    var car_category_name: String,
    var car_id: String,
    var certificate_status: String,
    var certificate_status_human: String,
    var deduct_points: Int,
    var description: String,
    var document_code: Any,
    var fine: Double,
    var gear_name: String,
    var happen_time: String,
    var happen_time_formatted: String,
    var id: String,
    var is_processed: Boolean,
    var lease: Int,
    var licence_appointments: List<Any>,
    var order_id: String,
    var order_order_no: String,
    var preview_image_url: String,
    var preview_new_image_url: String,
    var process_type: String,
    var reason: Any,
    var seat_qty_name: String,
    var sedan_name: String,
    var shop_name: String,
    var specific_type_name: String,
    var vehicle_name: String,
    var violation_pic_1_url: Any,
    var violation_pic_2_url: Any,
    var violation_pic_3_url: Any,
    var violation_pic_4_url: Any
)
