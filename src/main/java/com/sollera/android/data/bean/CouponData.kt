/*
 * Holds one coupon record as a plain mutable value with no logic of its own. Because it implements
 * Serializable, an instance can be written through Java serialization only if every field value is
 * itself serializable, including the nested discount_desc object and the elements of the Any-typed
 * lists; otherwise writing fails with NotSerializableException.
 */
package com.sollera.android.data.bean

import java.io.Serializable

/**
 * No parameter has a default, so every field must be supplied to construct it, and the generated
 * equals, hashCode and copy cover all of them, including isOpen and isCheck.
 */
data class CouponData(
     var available: Boolean,
     var can_mult: Boolean,
     var code: String,
     var description: String,
     var effective_end_at: String,
     var end_show_at: String,
     var forbid_good_codes: List<Any>,
     var id: String,
     var is_pay_channel_discount: Boolean,
     var name: String,
     var need_good_codes: List<Any>,
     var need_good_ids: String,
     var need_good_names: List<Any>,
     var need_jia_wu_you: Boolean,
     var pay_channel_discount: Int,
     var promotion_type: String,
     var ticket_id: String,
     var isOpen: Boolean,
     var isCheck: Boolean,
    var amount: Double,
    var can_buy_business_good: Boolean,
    var can_transfer: Boolean,
    var can_transfer_times: Int,
    var category: String,
    var created_at: String,
    var created_by: String,
    var department_source: String,
    var departmentid: Any,
    var effective_begin_at: String,
    var effective_date: String,
    var expiry_date: String,
    var is_show_description: Boolean,
    var is_used: Boolean,
    var limitation: String,
    var member_id: String,
    var modified_by: Any,
    var note: String,
    var notice: String,
    var numbers: Int,
    var order_id: Any,
    var order_no: Any,
    var promotion_code: String,
    var promotion_id: String,
    var source: String,
    var store_id: Any,
    var ticket_status: String,
    var ticket_type_name: String,
    var ticketno: Any,
    var updated_at: String,
    var use_type: Any,
    var used_at: Any,
    var discount_desc: DisCountDescData
) : Serializable
