/*
 * Carries img_data, a name, an address and Double coordinates, none of them validated here.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class ImCustomData(var img_data: String,
                        var latitude: Double,
                        var longitude: Double,
                        var name: String,
                        var address: String) : Serializable
