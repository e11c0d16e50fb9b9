/*
 * Holds a single formatted_address string in a mutable data class.
 */
package com.sollera.android.data.bean

data class CityAddressData(
    var formatted_address: String
)
