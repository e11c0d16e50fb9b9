/*
 * Pairs text content with a read-only list of strings named pics.
 */
package com.sollera.android.data.bean

data class TrackChildData(
    var content: String,
    var pics: List<String>
)
