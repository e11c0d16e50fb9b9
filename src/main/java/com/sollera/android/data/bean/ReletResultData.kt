/*
 * Pairs a Boolean relet status with a message string.
 */
package com.sollera.android.data.bean

data class ReletResultData(
        var relet_status: Boolean,
        var message: String,
)
