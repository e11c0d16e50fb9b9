package com.sollera.android.data.body

/**
 * <pre>
 *     desc   : 评价订单
 * </pre>
 *  @param desc 评语
 *  @param evaluate_judge 总评数
 *  @param rent_purpose 出行目的
 *  @param take_return_car 取还车
 *  @param use_car 用车
 *  @param car_tidiness 车况整洁
 *  @param service_efficiency 服务效率
 */
data class OrderEvaluateBody(
        var evaluate_judge:String,
        var use_car:String,
        var car_tidiness:String,
        var take_return_car:String,
        var service_efficiency:String,
        var rent_purpose:String,
        var desc: String? = null
)
