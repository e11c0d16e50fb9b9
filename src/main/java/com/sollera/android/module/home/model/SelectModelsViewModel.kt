/*
 * Builds request parameters for model listing, car prices and coupon claims, and starts each api
 * call through the base class's launch, paired with its own LiveData field. Only sendCarPrice
 * assembles a parameter map.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData

import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.DefaultData
import com.sollera.android.data.bean.SelectModelsData

class SelectModelsViewModel : BaseViewModel() {

    var default = MutableLiveData<DefaultData>()
    var prices = MutableLiveData<SelectModelsData>()
    var receive = MutableLiveData<Any>()

    fun sendDefault() {
        launch(default) { api.sendDefault() }
    }

    fun sendCarPrice(
        storeId: String,
        startTime: String,
        endTime: String,
        sort_key: String,
        latitude: Double,
        longitude: Double
    ) {
        val map = mutableMapOf<String, String>()
        // An empty storeId or sort_key leaves that key out of the map entirely, rather than
        // sending an empty value.
        if (storeId.isNotEmpty()) {
            map["store_id"] = storeId
        }
        map["expected_take_at"] = startTime
        map["expected_return_at"] = endTime
        if (sort_key.isNotEmpty()) {
            map["sort_key"] = sort_key
        }
        // A value of 0.0 counts as no location. For example, latitude 0.0 with longitude 120.5
        // sends only longitude.
        if (latitude != 0.0) {
            map["latitude"] = latitude.toString()
        }
        if (longitude != 0.0) {
            map["longitude"] = longitude.toString()
        }
        launch(prices) { api.sendCarPrice(map) }
    }

    fun receiveCoupon(id: String) {
        launch(receive) { api.receiveCoupon(id) }
    }

}
