/*
 * Wraps a single mutable list of PayGateway values in one object.
 */
package com.sollera.android.data.bean

data class OrderPayData(var pay_gateways:MutableList<PayGateway>)
