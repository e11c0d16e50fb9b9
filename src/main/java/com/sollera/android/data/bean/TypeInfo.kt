/*
 * Holds six non-null string properties whose capitalised names stay exactly as declared.
 */
package com.sollera.android.data.bean

data class TypeInfo(
    var Airport: String,
    var BusStation: String,
    var City: String,
    var HotArea: String,
    var RailwayStation: String,
    var SubwayStation: String
)
