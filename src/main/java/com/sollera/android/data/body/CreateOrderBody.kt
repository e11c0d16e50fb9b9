/*
 * Nests order, renter and optional invoice bodies; order and renter default to new instances,
 * invoice to null.
 */
package com.sollera.android.data.body

data class CreateOrderBody (
        var order: OrderBody = OrderBody(),
        var renter: RenterBody = RenterBody(),
        var order_invoice: OrderInvoiceBody? = null)
