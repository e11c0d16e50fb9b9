/*
 * Carries buyer, tax, bank, contact and delivery fields for an invoice in a data class that
 * implements java.io.Serializable.
 */
package com.sollera.android.data.body

import java.io.Serializable

/**
 * buyer_type defaults to "enterprise"; the registered address and tel, the bank fields, is_save
 * and remark default to null and can be left out.
 */
data class CreateAddInvoiceBody (
        var buyer: String,
        var buyer_type: String = "enterprise",
        var invoice_category: String,
        var buyer_tax_code: String,
        var registered_address: String? = null,
        var registered_tel: String? = null,
        var deposit_bank: String? = null,
        var deposit_account: String? = null,
        var email: String,
        var receiver: String,
        var tel_no: String,
        var address: String,
        var is_save: Boolean? = null,
        var remark: String? = null): Serializable
