/*
 * Builds parameters for city area info, city lookup by location and store listing, and hands each
 * api call to launch with the LiveData field named for it.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData

import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.CityData
import com.sollera.android.data.bean.CityInfoData
import com.sollera.android.data.bean.SelectStoresData

class SelectSiteViewModel : BaseViewModel() {

    var cityInfo = MutableLiveData<CityInfoData>()
    val byCity = MutableLiveData<CityData>()
    var selectStores = MutableLiveData<SelectStoresData>()

    fun sendCityAreaInfo(cityId: Int) {
        val map = mutableMapOf<String, String>()
        map["city_id"] = cityId.toString()
        launch(cityInfo) { api.sendCityAreaInfo(map) }
    }

    fun sendCityBy(longitude: Double, latitude: Double) {
        val map = mutableMapOf<String, String>()
        // Zero coordinates are left out, so a location of 0.0, 0.0 sends an empty map.
        if (longitude != 0.0) {
            map["longitude"] = longitude.toString()
        }
        if (latitude != 0.0) {
            map["latitude"] = latitude.toString()
        }
        launch(byCity) { api.sendCityBy(map) }
    }

    fun sendSelectStores(cityId: Int,longitude: Double, latitude: Double) {
        val map = mutableMapOf<String, String>()
        // Unlike sendCityBy, this keeps zeros and puts longitude first: longitude 120.5 and
        // latitude 30.2 give "120.5,30.2".
        map["coordinate"] = "$longitude,$latitude"
        // cityId goes to api as a separate argument, not inside the map.
        launch(selectStores) { api.sendSelectStores(cityId, map) }
    }

}
