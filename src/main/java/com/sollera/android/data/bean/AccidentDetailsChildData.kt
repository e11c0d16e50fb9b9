/*
 * Same fields as AccidentData but Serializable; serializing an instance also needs Attributes to
 * be serializable.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class AccidentDetailsChildData(
    var attributes: Attributes,
    var id: String,
    var type: String
) : Serializable
