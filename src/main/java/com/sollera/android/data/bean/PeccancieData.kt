/*
 * Holds one record as plain mutable fields with no logic of its own: when and where it happened,
 * fine and deducted points, processing and certificate status, the linked order, shop and car, up
 * to four picture URLs, and flags for what the member may do.
 */
package com.sollera.android.data.bean

/**
 * Every property is non-null and has no default, so each of them must be given to the constructor.
 * As a data class, its equals, hashCode, toString and copy are built from all of these properties,
 * including the licence_appointments list.
 */
data class PeccancieData(
        var process_type: String,
        var happen_time: String,
        var id: String,
        var description: String,
        var address: String,
        var is_processed: Boolean,
        var deduct_points: String,
        var fine: Double,
        var reason: String,
        var car_car_no: String,
        var certificate_status: String,
        var certificate_status_human: String,
        var happen_time_formatted: String,
        var lease: String,
        var order_id: String,
        var order_order_no: String,
        var shop_name: String,
        var actual_take_at: String,
        var actual_return_at: String,
        var licence_appointments: List<String>,
        var car_id: String,
        var can_member_upload_attachment: Boolean,
        var can_member_download_licence: Boolean,
        var violation_pic_1_url: String,
        var violation_pic_2_url: String,
        var violation_pic_3_url: String,
        var violation_pic_4_url: String,
        var preview_image_url: String,
        var preview_new_image_url: String,
        var car_category_name: String,
        var document_code: String,
        var sedan_name: String,
        var seat_qty_name: String,
        var vehicle_name: String,
        var gear_name: String,
        var can_cancel: String,
        var licence_appointment_id: String,
        var cancel_msg: String
)
