/*
 * Requests a city's stores around a map center and hands the reply to selectStores through the
 * base class's launch.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.SelectStoresData

class MapShopViewModel : BaseViewModel() {
    var selectStores = MutableLiveData<SelectStoresData>()

    fun sendSelectStores(cityId: Int, latitude: Double, longitude: Double) {
        val map = mutableMapOf<String, String>()
        // Longitude comes first, so latitude 31.2 and longitude 121.5 give "121.5,31.2".
        map["coordinate"] = "$longitude,$latitude" //中心点 经纬度

        launch(selectStores) {
            api.sendSelectStores(cityId, map)
        }
    }
}
