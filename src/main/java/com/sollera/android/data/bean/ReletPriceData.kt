/*
 * Holds relet pricing as a Double total, a relet discount and two detail lists.
 */
package com.sollera.android.data.bean

data class ReletPriceData(
        var total: Double,//支付总额
        var relet_discount: Double,
        var detail: List<DetailData>,
        var price_detail: List<PriceDetail>,
)
