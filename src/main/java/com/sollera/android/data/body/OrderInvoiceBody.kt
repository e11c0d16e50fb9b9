/*
 * Holds the invoice request details for an order in a mutable data class, where every nullable
 * field starts as null and only category, buyer_type and is_save begin with defaults.
 */
package com.sollera.android.data.body

/**
 * Being a data class, equals and copy cover all fifteen properties.
 */
data class OrderInvoiceBody(
    var buyer: String? = null,
    var receiver: String? = null,
    var tel_no: String? = null,
    var registered_address: String? = null,
    var registered_tel: String? = null,
    var deposit_bank: String? = null,
    var deposit_account: String? = null,
    var address: String? = null,
    var email: String? = null,
    var category:String="paper_invoice", //paper_invoice 纸质发票
    var buyer_type:String="enterprise",  //enterprise 企业
    var invoice_category:String?=null,
    var buyer_tax_code: String? = null,
    var is_save: Boolean = false,   //是否添加到我的发票
    var remark: String? = null
)
