/*
 * Holds one tag record as five non-null strings.
 */
package com.sollera.android.data.bean

/**
 * Two tags are equal only when all five fields match.
 */
data class Tag(
        var car_category_id: String,
        var franchisee_id: String,
        var tag_type_code: String,
        var tag_type_name: String,
        var tag_value:String
)
