package com.sollera.android.data.body

/**
 * Every field is a nullable String that defaults to null, so OrderBody() builds an empty body.
 * Callers set only the fields they need, and since fields are var, they can also fill them in
 * after construction.
 */
data class OrderBody(
    var booking_by: String? = null,  //预定人姓名
    var booking_tel: String? = null,  //预定人电话
    var booking_credentials_type: String? = null,  //证件类型
    var booking_credentials_no: String? = null, // 证件号码
    var source: String? = null,  // 渠道来源
    var store_id: String? = null,  // 门店ID
    var take_car_store_id: String? = null,  // 预定取车门店
    var return_car_store_id: String? = null,  // 预定还车门店
    var thirdparty_order_id: String? = null,  //第三方单号
    var car_category_id: String? = null,  // 车辆分组ID
    var expected_take_at: String? = null,  // 预计取车时间
    var expected_return_at: String? = null,  // 预计还车时间
    var pay_type: String? = null,  // 支付类型
    var user_remark: String? = null,  // 备注
    var addition_ids: String? = null,  // 附加服务
    var promotion_ids: String? = null,  // 促销ID
    var third_party_source: String? = null,  //第三方渠道来源
    var free_ride_id: String? = null,  //返程单id
    var order_channel_id: String? = null,  //第三方渠道编码
    var credit_auth_type: String? = null,  // 授权方式
    var selected_ticket_ids: String? = null, // 门票id
    var use_place_type:String?  = null,  // 用车地点类型
)
