/*
 * Holds one price-confirmation record as a plain data class with amounts, lease text, flags,
 * price-detail and service lists and available auth types, and no logic of its own.
 */
package com.sollera.android.data.bean

/**
 * Every property is a non-null var with no default, so each must be passed when constructing; the
 * generated equals, hashCode and copy cover all of them, and credit_auth_type, other_info and
 * promotion_ids are typed only as Any.
 */
data class ConfirmPriceData(
    var addition_lease: Int,
    var addition_price: Double,
    var additional_services: List<AdditionalService>,
    var amount: Double,
    var average_price: Int,
    var can_skip_take_car_pre_auth_through_zmxy: Boolean,
    var can_use_pre_auth_discount_through_xbxy: Boolean,
    var car_lease: String,
    var car_price: Int,
    var credit_auth_type: Any,
    var discount: Double,
    var display_lease: String,
    var is_holiday_order: Boolean,
    var night_service_money: Int,
    var other_info: List<Any>,

    var peccancy_pre_auth_price: Double,
    var pre_authorization_price: Double,
    var pre_pay_amount: Double,
    var price_detail: List<PriceDetail>,
    var price_lease: Double,
    var promotion_ids: List<Any>,
    var rent_days: Int,
    var available_auth_types: AvailableAuthTypeData
)
