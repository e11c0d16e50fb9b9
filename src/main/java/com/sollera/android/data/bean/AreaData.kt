/*
 * Describes an area by name and id, its parent id and its stores.
 */
package com.sollera.android.data.bean

data class AreaData (

    var area_name: String,

    var id: Int,

    var parent_id: Int,

    var stores: List<Store>

)
