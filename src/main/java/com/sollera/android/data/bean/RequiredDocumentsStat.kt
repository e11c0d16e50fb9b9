/*
 * Groups a StatData list with a document type and its type name, as one Serializable record.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class RequiredDocumentsStat(
        var list: List<StatData>,
        var type_name: String,
        var document_type: String,
) : Serializable
