/*
 * Wraps a mutable list of addition id strings in a data class.
 */
package com.sollera.android.data.body

data class AddedBody (
        var addition_ids: MutableList<String>)
