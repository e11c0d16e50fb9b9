/*
 * Holds one name and value pair, left unselected unless isSel is passed as true.
 */
package com.sollera.android.data.bean

data class CancenOrderData(
    var name: String,
    var value: String,
    var isSel: Boolean = false//是否选中
)
