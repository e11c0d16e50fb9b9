/*
 * Wraps a list of InvoiceData records under member_invoices; unlike InvoiceData, it is not
 * Serializable.
 */
package com.sollera.android.data.bean

data class InvoicesData(
        var member_invoices: List<InvoiceData>
)
