/*
 * Groups one user's account profile, order and ticket counters, and license and identity details
 * into a single value object with no behavior of its own.
 */
package com.sollera.android.data.bean

/**
 * Every property is a non-null var with no default, so callers must supply all of them when
 * constructing it. The generated equals, hashCode and copy cover every property, so changing one
 * after storing the object in a hash-based collection breaks lookups. Because email is typed Any,
 * readers must check its runtime type before use.
 */
data class UserData(
    var activated_member: Boolean,
    var all_orders: Int,
    var all_tickets: Int,
    var avatar_url: String,
    var bank_card_total: Int,
    var can_issue_invoice_count: Int,
    var comment_count: Int,
    var current_score: Int,
    var driver_license: String,
    var driver_license_end_at:String,
    var driver_license_level:String,
    var driver_license_outdated:Boolean,
    var driver_license_validated:Boolean,
    var driving_license_first_get_at: String,
    var driving_license_start_at:String,
    var email: Any,
    var emergency_contact_validated:Boolean,
    var emergency_contacts:String,
    var emergency_mobile: String,
    var encrypt_id_number: String,
    var encrypt_phone: String,
    var gender: String,
    var has_pay_pwd:Boolean,
    var id_begin_at: String,
    var id_end_at: String,
    var id_number: String,
    var id_number_outdated: Boolean,
    var id_type: String,
    var is_need_get_wechat_info: Boolean,
    var long_term_mortgage: Int,
    var member_log_info: String,
    var member_name: String,
    var mobile: String,
    var need_comment: Int,
    var need_e_invoice: Int,
    var need_pay: Int,
    var need_return_car: Int,
    var need_take_car: Int,
    var order_channels:MutableList<OrderChannel>,
    var paid_booking: Int,
    var real_name: RealName,
    //是否首次租车
    var rent_first_time:Boolean,
    var share_app_url:String,
    var stored_value: Int,
    var wechat_info: WechatInfo
)
