/*
 * Record of a named money amount with offset_reason, comment and created_by strings.
 */
package com.sollera.android.data.bean

data class DetailsData(
        var name: String,
        var money: Double,
        var offset_reason:String,
        var comment:String,
        var created_by: String
)
