package com.sollera.android.data.bean

/** 类描述:支付 */
data class PayGateway(var cards:List<Any>, var code:String,var discount_money:String, var discount_title:String, var is_able_use:Boolean, var logo_image:String,
                      var logo_image_path:String, var name:String,var isCheck:Boolean)
