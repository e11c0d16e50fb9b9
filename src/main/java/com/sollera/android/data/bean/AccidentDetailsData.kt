/*
 * Wraps a single accident detail record in one data field, kept Serializable.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class AccidentDetailsData(
    var `data`: AccidentDetailsChildData
) : Serializable
