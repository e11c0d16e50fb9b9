/*
 * Serializable record of one step, with its creation time as text, picture strings and a remark.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class AccidentFlow(
    var created_at: String,
    var pics: List<String>,
    var remark: String,
    var step: String
) : Serializable
