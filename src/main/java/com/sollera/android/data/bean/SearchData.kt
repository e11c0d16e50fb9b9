/*
 * Holds a title, a category, a longitude and latitude pair, and a distance stored as a string.
 */
package com.sollera.android.data.bean

data class SearchData(
        var title: String,
        var category: String,
        var longitude: Double,
        var latitude: Double,
        var _distance: String
)
