package com.sollera.android.data.bean

/**
 * 门店评价
 */
data class Comment (
        var app_version: String,
        var car_category_brand_name: String,
        var car_category_id: String,
        var car_tidiness: String,
        var created_at: String,
        var desc: String,
        var index: String,
        var is_buy_jwy: Boolean,
        var member_avatar: String,
        var overall_rating: Double,
        var phone: String,
        var remark: String,
        var rent_purpose: String,
        var service_efficiency: String,
        var software_experience: String,
        var source: String,
        var status: String,
        var take_return_car: String,
        var updated_by: String,
        var use_car: String)
