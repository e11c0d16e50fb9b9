/*
 * Value record for one item: code, label, Boolean value, value_cn and description.
 */
package com.sollera.android.data.bean

data class DescItemData (
        var code: String,
        var label: String,
        var value : Boolean,
        var value_cn: String,
        var description: String

)
