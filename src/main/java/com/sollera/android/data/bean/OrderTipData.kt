package com.sollera.android.data.bean

/**
 * The order list's tip (GET /api/v1/orders/tip): which order it is about and what to show.
 */
data class OrderTipData(
    var data: Data
)
