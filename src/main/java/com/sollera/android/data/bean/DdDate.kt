/*
 * Mutable value record pairing an area and id with lft, rgt and type.
 */
package com.sollera.android.data.bean

data class DdDate(
        var area: String,
        var id: Int,
        var lft: Double,
        var rgt: Double,
        var type: String
)
