/*
 * Pairs a name with a sort_key string; both properties are mutable.
 */
package com.sollera.android.data.bean

data class SortKey(
    var name: String,
    var sort_key: String
)
