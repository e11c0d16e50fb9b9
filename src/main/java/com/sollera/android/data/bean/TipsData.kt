/*
 * Wraps a mutable list of strings under the property 温馨提示.
 */
package com.sollera.android.data.bean

data class TipsData(
    var 温馨提示: MutableList<String>
)
