package com.sollera.android.data.bean

import java.io.Serializable

/**
 * Serializable so it can be written as a whole; every field is a String or Boolean, so a new field
 * of a non-serializable type fails at runtime.
 */
data class InvoiceData(
        var id: String,//记录 id
        var buyer: String,//名称
        var buyer_type: String,//名称类型 个人/单位
        var buyer_type_cn: String,
        var invoice_category: String,//普票/专票
        var invoice_category_cn: String,//普票/专票
        var buyer_tax_code: String,//纳税人识别号
        var registered_address: String,//注册地址
        var registered_tel: String,//注册电话
        var deposit_bank: String,//开户银行
        var deposit_account: String,//开户账户
        var email: String,//电子邮箱
        var receiver: String,//收件人
        var tel_no: String,//电话
        var address: String,//收件地址
        var is_default: Boolean//true 默认发票
) : Serializable
