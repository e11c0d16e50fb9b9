/*
 * Carries one vehicle check result with car details and two item lists.
 */
package com.sollera.android.data.bean

/**
 * current_km and check_at are Strings, not numbers or dates; only desc_items is mutable.
 */
data class VehicleCheckData(
    var name: String,
    var code: String,
    var checkable_id: String,  //检测对象id
    var car_id: String,
    var car_no: String,
    var car_category_name: String,
    var year_model_name: String,
    var current_km: String,  //当前公里数
    var check_at: String, //检测时间
    var result_type: String, //检测结论
    var comment: String, //检测意见
    var items: List<Item>,
    var desc_items: MutableList<DescItemData>
)
