/*
 * Holds one named bill amount with its lease and offset details.
 */
package com.sollera.android.data.bean

data class BillListData(
    var name: String,
    var money: Double,
    var lease: String,
    var offset_details: List<OffsetDetailData>
)
