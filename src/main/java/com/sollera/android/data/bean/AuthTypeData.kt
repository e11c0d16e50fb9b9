package com.sollera.android.data.bean

/**
 * 可用的提车前Type-名称
 */
data class AuthTypeData(
    var name: String,                   //类型名称
    var available: Boolean,             //是否可用
    var authorized: Boolean,            //是否已获得授权
    var need_to_authorize: Boolean,           //是否需要授权直接跳转进行断言
    var take_car_pre_auth_label: String,      //提车前预授标签
    var peccancy_pre_auth_label: String,      //违章预授标签
    var has_take_car_pre_auth: Boolean,       //接单前相关预授权当前是否可用
    var has_peccancy_pre_auth: Boolean,       //违章押金预授权当前是否可用
    var take_car_pre_auth_status: String,     //接单前预授权状，取值并展示提示文案
    var take_car_pre_auth_hint: String,       //接单前预授提示文案
    var take_car_pre_auth_amount: Double,    //接单前预授权押金金额
    var peccancy_pre_auth_status: String,     //违章押金预授权状，取值并展示提示文案
    var peccancy_pre_auth_hint: String,       //违章押金提示文案
    var icon_url: String,               //NonNull, 图标
    var desc: String                    //描述
)
