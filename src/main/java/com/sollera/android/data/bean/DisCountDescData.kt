/*
 * An amount-and-limitation pair that implements Serializable, so it can pass through Java object
 * serialization.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class DisCountDescData(
        var amount : Double,
        var limitation : String
) : Serializable
