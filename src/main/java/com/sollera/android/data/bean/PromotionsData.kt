package com.sollera.android.data.bean

/**
 * Every field, money and the dates included, is a String, so callers must parse them.
 */
data class PromotionsData(
    var id: String,//ID
    var start_cover_date: String,//开始时间
    var end_cover_date: String,//结束时间
    var translate_pay_effect_in: String,
    var name: String,//名称
    var money: String,//金额
    var description: String//用途
)
