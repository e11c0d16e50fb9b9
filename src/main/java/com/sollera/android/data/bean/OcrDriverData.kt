/*
 * Holds eight non-null strings; its dates stay unparsed text, so ordering them needs parsing
 * first.
 */
package com.sollera.android.data.bean

data class OcrDriverData(
        var name: String,
        var archives_number: String,
        var driver_license_end_at: String,
        var driving_license_first_get_at: String,
        var driver_license: String,
        var driving_license_start_at: String,
        var driving_class: String,
        var driver_license_level: String
)
