/*
 * Pairs a city id and name with a rule, plus a need_confirm flag and confirm_content text.
 */
package com.sollera.android.data.bean

data class LimitData(
        var city_id: Int,
        var city_name: String,
        var confirm_content: String,
        var need_confirm: Boolean,
        var rule: String
)
