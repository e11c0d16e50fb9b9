/*
 * Holds the state of one order as a plain value object: booking and renting parties, prices and
 * deposits, timing, and flags for which actions are allowed. All the data sits in one Kotlin data
 * class of mutable, non-null constructor properties, with no logic of its own. Implementing
 * Serializable lets an instance go through Java object serialization as a whole.
 */
package com.sollera.android.data.bean

import java.io.Serializable

/**
 * Every property is required and non-null, so callers must supply all 54 values. Serialization
 * also needs the Notices object and whatever the Any fields hold to be serializable, or writing
 * throws NotSerializableException. Because equals and hashCode cover every var, changing a field
 * after storing an instance in a hash-based collection breaks lookups.
 */
data class CreateOrderData(
    var actual_pre_authorization: Int,
    var additional_service_price: String,
    var booking_at: String,
    var booking_by: String,
    var booking_credentials_no: String,
    var booking_credentials_type: String,
    var booking_tel: String,
    var can_pay_deposit: Boolean,
    var can_resume_order: Boolean,
    var can_take_car: Boolean,
    var can_transfer_to_long_term_mortgage: Boolean,
    var car_price: String,
    var comment_id: String,
    var deposit: Int,
    var deposit_status: String,
    var discount_price: Int,
    var display_lease: String,
    var due_in: Int,
    var expected_return_at: String,
    var expected_take_at: String,
    var have_pay_price: Int,
    var id: String,
    var is_easy_rent: Boolean,
    var max_relet_at: String,
    var need_deposit_amount: Int,
    var notices: Notices,
    var one_more_order: Boolean,
    var order_group_no: Any,
    var order_no: String,
    var order_source: String,
    var order_source_name: String,
    var order_status: String,
    var order_status_code: Int,
    var order_tag_name: Any,
    var pay_status: Boolean,
    var permit_cancel: Boolean,
    var permit_relet: Boolean,
    var pre_authorization: Int,
    var price_lease: Double,
    var qr_code_url: String,
    var rent_day: Int,
    var renter_sign_data_uploaded: Boolean,
    var renting_by: String,
    var renting_credentials_no: String,
    var renting_credentials_type: String,
    var renting_tel: String,
    var return_car_sign_upload: Boolean,
    var skip_take_car_pre_auth: Any,
    var take_car_sign_upload: Boolean,
    var take_car_validate_flow_finished: Boolean,
    var total_price: Double,
    var traffic_restriction_notice: String,
    var transfer_easy_rent_money: Int,
    var user_remark: Any
) : Serializable
