/*
 * Point record with title, category and address, coordinates as doubles, and a distance kept as a
 * string.
 */
package com.sollera.android.data.bean

data class PoiData(var title:String,var category:String,var longitude:Double,var latitude:Double,var address:String,var _distance:String)
