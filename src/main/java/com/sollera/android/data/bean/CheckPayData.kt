/*
 * Holds a single can_pay flag in a mutable data class.
 */
package com.sollera.android.data.bean

data class CheckPayData(
    var can_pay: Boolean
)
