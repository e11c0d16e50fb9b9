/*
 * Holds one accident's id, type and attributes as mutable fields compared by value.
 */
package com.sollera.android.data.bean

data class AccidentData(
    var id: String,
    var type: String,
    var attributes: Attributes
)
