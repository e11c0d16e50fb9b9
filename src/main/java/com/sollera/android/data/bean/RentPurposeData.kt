/*
 * Holds one rent purpose entry as a pair of text and value strings.
 */
package com.sollera.android.data.bean

data class RentPurposeData(
        var text: String,
        var value: String
)
