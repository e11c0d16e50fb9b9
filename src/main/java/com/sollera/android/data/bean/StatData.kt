/*
 * Serializable value holder pairing a name and description with docs and examples.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class StatData(
    var desc: String,
    var docs: List<DocsData>,
    var examples: List<String>,
    var name: String
) : Serializable
