/*
 * Holds nine non-null strings, with dates such as birthday kept as unparsed text.
 */
package com.sollera.android.data.bean

data class OcrCardData(
        var address: String,
        var birthday: String,
        var id_number: String,
        var name: String,
        var nation: String,
        var sex: String,
        var id_end_at: String,
        var authority: String,
        var id_begin_at: String
)
