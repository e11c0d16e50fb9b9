/*
 * Builds request parameter maps for choosing a place on a map, and hands each request to launch
 * together with the LiveData it fills. City lookup by coordinates, store listing by city, keyword
 * search and nearby search are independent calls. Keyword search and nearby search share one
 * LiveData, so its observers see whichever of the two results arrives.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseListViewModel
import com.sollera.android.data.bean.CityData
import com.sollera.android.data.bean.PoiData
import com.sollera.android.data.bean.SelectStoresData

class PlaceMapViewModel : BaseListViewModel() {

    val byCity: MutableLiveData<CityData> = MutableLiveData()

    var selectStores: MutableLiveData<SelectStoresData> = MutableLiveData()

    var searchAddress: MutableLiveData<List<PoiData>> = MutableLiveData()

    //根据经纬度 获取城市，值为0时不传
    fun sendCityBy(longitude: Double, latitude: Double) {
        val map = mutableMapOf<String, String>()
        if (longitude != 0.0)
            map["longitude"] = longitude.toString()
        if (latitude != 0.0)
            map["latitude"] = latitude.toString()
        launch(byCity) {
            api.sendCityBy(map)
        }
    }

    //获取城市门店
    fun sendSelectStores(cityId: Int) {
        launch(selectStores) {
            // The map stays empty because the city goes to the api as its own argument.
            val map = mutableMapOf<String, String>()
            api.sendSelectStores(cityId, map)
        }
    }

    //根据关键字搜索城市内地点
    fun searchAddress(keyWord: String, cityId: Int) {
        val map = mutableMapOf<String, String>()
        map["keyword"] = keyWord
        map["city_id"] = cityId.toString()
        map["tp_key"] = "TP_KEY_PLACEHOLDER"
        launch(searchAddress) {
            api.sendCityPoi(map)
        }
    }

    //根据经纬度搜索周边地点
    fun sendRim(latitude: String, longitude: String) {
        val map = mutableMapOf<String, String>()
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["tp_key"] = "TP_KEY_PLACEHOLDER"
        launch(searchAddress) {
            api.sendCityRim(map)
        }
    }

}
