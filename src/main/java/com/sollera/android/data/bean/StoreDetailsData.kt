package com.sollera.android.data.bean

/**
 * Every property is a non-null var with no default, so each value must be supplied on
 * construction. The generated equals, hashCode and copy cover all fields, including the lists and
 * all_comments. The fields typed Any need a type check before use. Only ave_overall_rating is
 * numeric; the other averages are strings.
 */
data class StoreDetailsData(
    //地址
    var address: String,
    //操作区域id
    var area_id: Int,
    //操作区域名称
    var area_name: String,
    //车辆整洁度平均星级
    var ave_car_tidiness: String,
    //总体综合评分
    var ave_overall_rating: Double,
    //服务效率平均星级
    var ave_service_efficiency: String,
    //软件体验平均星级
    var ave_software_experience: String,
    //取还车体验平均星级
    var ave_take_return_car: String,
    //用车体验
    var ave_use_car: String,
    //预约车辆的有效结束时间
    var booking_end_time: String,
    //预约车辆的有效开始时间
    var booking_start_time: String,
    //商圈代码
    var business_data_code: Any,
    //商圈id
    var business_data_id: Any,
    //商圈
    var business_data_name: Any,
    //城市
    var city: String,
    //城市id
    var city_id: Int,
    //城市名称
    var city_name: String,
    //结束营业
    var close_time: String,
    //评论数量
    var comment_count: Int,
    //地图坐标系
    var coordinate: String,
    //客户服务电话
    var customer_service_phone: String,
    //距离
    var distance: Long,
    //门店id
    var id: String,
    //是否推荐
    var is_recommended: Boolean,
    //纬度
    var lat: Double,
    //经度
    var lng: Double,
    //门店多个电话
    var multiple_tel: List<String>,
    //门店名称
    var name: String,
    //夜间结束营业
    var night_end_time: Any,
    //夜间开始营业
    var night_start_time: Any,
    //开始营业
    var open_time: String,
    //父级id
    var parent_id: String,
    //父级门店名称
    var parent_store_name: String,
    //门店联系电话
    var phone: String,
    //二次结束营业
    var second_close_time: Any,
    //二次区域
    var second_district_area: Any,
    //二次开始营业
    var second_open_time: Any,
    //门店标签
    var store_tag: List<String>,
    //门店类型
    var store_type: String,
    //门店电话
    var tel: String,
    //标题
    var title: String,
    //交通指引
    var traffic_guide: String,
    //全部评论
    var all_comments: CommentData,
)
