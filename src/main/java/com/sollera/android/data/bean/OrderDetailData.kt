/*
 * Holds the full detail record of one rental order in a single Kotlin data class. It covers
 * booking and renter identity, car and store, rental times, prices, deposit and pre-authorization
 * amounts, permission flags and nested objects for bills, refunds, promotions and added services.
 * The class has no methods of its own. Every property is a mutable constructor parameter, so
 * callers read and change the record directly.
 */
package com.sollera.android.data.bean

/**
 * Every parameter has no default and a non-null type, so all of them must be given at construction
 * and none can take a Kotlin null. Because every property is var, code holding an instance can
 * change it in place. Money fields mix Int (deposit), Double (total_price) and String
 * (additional_service_price), so combining them needs explicit conversion. Fields typed Any or
 * List<Any> must be type-checked before use. The generated copy() copies references, so a copy
 * shares accidents and other nested objects with the original. equals() compares every property,
 * nested lists included.
 */
data class OrderDetailData(
    var accidents: MutableList<Any>,
    var actual_pre_authorization: Int,
    var actual_take_car_auth_amount: Double,
    var actual_violation_auth_amount: Double,
    var actual_rent_day: Int,
    var actual_return_at: String,
    var actual_take_at: String,
    var additional_service_price: String,
    var additional_services: List<AddedData>,//增值服务列表
    var booking_at: String,
    var booking_by: String, // 预约人
    var last_continue_at: String,   // 上次续租时间
    var booking_credentials_no: String,
    var booking_credentials_type: String,
    var booking_tel: String,
    var can_change_store: Boolean,
    var can_pay_deposit: Boolean,
    var can_resume_order: Boolean,
    var can_skip_take_car_pre_auth_through_zmxy: Boolean,
    var can_take_car: Boolean,
    var can_transfer_to_long_term_mortgage: Boolean,
    var can_use_pre_auth_discount_through_xbxy: Boolean,
    var can_show_rental_bond_form: Boolean,
    var can_show_check_car_list: Boolean,
    var can_show_return_car_form: Boolean,
    var can_show_complaint: Boolean, // 投诉渠道是否展示
    var car: Car,
    var car_category: CarCategory,
    var car_no: String,
    var car_price: Int,
    var comment_id: String, //订单评价
    var commit_hint: CommitHint, //订单提交成功提示
    var credit_auth_type: String,   // 信用身份系统类型
    var deposit: Int, // 押金
    var deposit_status: String, // 押金状态
    var discount_price: Int,
    var display_lease: String,  //计费标准
    var due_in: Double,
    var expected_return_at: String, // 预计还车时间
    var expected_take_at: String, // 预计取车时间
    var has_complaint: Boolean,
    var has_jwy: Boolean,
    var has_pay_pwd: Boolean,
    var has_zcu: Boolean,
    var have_pay_price: Double,
    var id: String,
    var is_easy_rent: Boolean,
    var is_free_ride: Boolean,
    var is_holiday_order: Boolean,
    var is_pre_pay: Boolean,
    var last_bank: String,
    var max_relet_at: String,   // 最大续租时间
    var need_deposit_amount: Int, // 需要支付的押金
    var night_service_money: Int,
    var notices: Notices,
    var one_more_order: Boolean,
    var online_pay_title: String,
    var order_group: OrderGroup,
    var order_group_no: String,
    var order_no: String,
    var order_source: String,
    var order_source_name: String,
    var order_status: String,
    var order_status_code: Int, // 订单状态码
    var order_tag_name: Any,
    var other_cost: Int,
    var other_info: List<Any>,
    var pay_status: Boolean,
    var peccancies: List<Any>,
    var peccancy_pre_auth_price: Int,
    var permit_cancel: Boolean, // 是否允许取消订单
    var permit_relet: Boolean, // 是否允许续租
    var pre_authorization: Int,
    var pre_authorization_price: Double,
    var pre_pay_config: List<Any>,
    var prepay_prompt: Any,
    var prepay_time_limit: Any,
    var price_detail: List<PriceDetail>,//费用详情
    var price_lease: Double,
    var promotions: List<PromotionsData>,//优惠券列表
    var qr_code_url: String,
    var relet_logs: List<Any>,
    var remain_to_transact: Int,
    var rent_day: Int,
    var renter_detail: RenterDetail,    // 借车人/租车人详细信息对象
    var renter_sign_data_uploaded: Boolean,
    var renting_by: String, // 租车人
    var renting_credentials_no: String,
    var renting_credentials_type: String,
    var renting_tel: String,
    var return_car_sign_upload: Boolean,
    var return_car_store: Store, // 还车门店
    var skip_take_car_pre_auth: Any, // 免去提车预授权
    var store: Store,    // 取车门店
    var stored_value: Int,
    var take_car_sign_upload: Boolean,
    var take_car_validate_flow_finished: Boolean,
    var total_price: Double,
    var traffic_restriction_notice: String,
    var transfer_easy_rent_money: Int,
    var use_place_type: String, // 用车类型
    var user_remark: Any,
    var change_car_info:ChangeCarInfoData,
    var bill_list: List<BillListData>,
    var bill_refund_list: BillRefundListData,
    var available_auth_types: AvailableAuthTypeData,
)
