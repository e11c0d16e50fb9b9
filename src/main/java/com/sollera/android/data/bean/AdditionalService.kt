/*
 * Mutable serializable data class of two text and two integer properties.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class AdditionalService(
        var good_name: String,
        var total_price: Int,
        var comment: String,
        var price: Int
) : Serializable {}
