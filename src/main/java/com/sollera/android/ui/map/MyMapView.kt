package com.sollera.android.ui.map

import android.content.Context
import android.util.AttributeSet
import com.sollera.android.R
import com.sollera.android.data.bean.Store
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

/**
 * The map of the store screens: a MapView that can put a marker on each store. A marker's snippet
 * is the store id, which the marker-click listeners match back to the store.
 */
class MyMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs) {

    fun addMarkers(stores: List<Store>) {
        stores.forEach { store ->
            map.addMarker(
                MarkerOptions(LatLng(store.lat, store.lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location))
                    .title(store.name)
                    .snippet(store.id)
            )
        }
    }
}
