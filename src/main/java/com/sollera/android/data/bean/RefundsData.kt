/*
 * Wraps the list of RefundListData records under the field orders.
 */
package com.sollera.android.data.bean

data class RefundsData(
        var orders: List<RefundListData>
)
