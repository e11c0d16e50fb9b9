/*
 * Holds an id, category, pic_url and deletable flag, as a Serializable value.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class DocsData(var id: String,
                    var category: String,
                    var pic_url: String,
                    var deletable: Boolean) : Serializable
