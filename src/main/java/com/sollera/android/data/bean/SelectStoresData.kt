/*
 * Wraps a mutable list of AreaData entries as one result.
 */
package com.sollera.android.data.bean

data class SelectStoresData(
    var areas: MutableList<AreaData>
    )
