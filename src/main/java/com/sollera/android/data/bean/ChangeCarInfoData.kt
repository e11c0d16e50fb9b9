/*
 * Pairs a list of Detail entries with a has_change_car flag.
 */
package com.sollera.android.data.bean

data class ChangeCarInfoData(
    var details: List<Detail>,
    var has_change_car: Boolean
)
