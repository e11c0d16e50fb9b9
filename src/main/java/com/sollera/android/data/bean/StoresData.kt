/*
 * Groups a list of StoreData entries under one holder object.
 */
package com.sollera.android.data.bean

/**
 * The list can be swapped for another or edited in place after construction.
 */
data class StoresData(
        var stores: MutableList<StoreData>
)
