/*
 * Holds LiveData for keyword search and for a city's store list, each filled by its own request
 * launched through the base view model.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.SearchData
import com.sollera.android.data.bean.SelectStoresData

class PlaceSearchViewModel : BaseViewModel() {

    var search = MutableLiveData<List<SearchData>>()
    var selectStores = MutableLiveData<SelectStoresData>()

    fun sendSearch(cityId: Int, keyword: String) {
        val map = mutableMapOf<String, String>()
        map["city_id"] = cityId.toString()
        map["keyword"] = keyword

        // Passes false as launch's extra argument, which the store request leaves at its default.
        launch(search, false) {
            api.sendSearch(map)
        }
    }

    //获取城市门店
    fun sendSelectStores(cityId: Int) {
        launch(selectStores) {
            val map = mutableMapOf<String, String>()
            api.sendSelectStores(cityId,map)
        }
    }

}
