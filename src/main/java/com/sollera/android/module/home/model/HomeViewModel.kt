/*
 * Holds the home screen's LiveData fields and the request methods that fill them. Each send method
 * builds a string map of query parameters, then passes one api call and its target LiveData to the
 * base class's launch. The methods share no state besides these fields and need no call order.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.BannerData
import com.sollera.android.data.bean.CityAddressData
import com.sollera.android.data.bean.CityData
import com.sollera.android.data.bean.DefaultData
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.data.bean.MessageData
import com.sollera.android.data.bean.ZcxzData

class HomeViewModel : BaseViewModel() {

    var default = MutableLiveData<DefaultData>()
    val city = MutableLiveData<LocationCityData>()
    val byCity = MutableLiveData<CityData>()
    val cityAddress = MutableLiveData<CityAddressData>()
    val banner = MutableLiveData<List<BannerData>>()
    var hd = MutableLiveData<List<BannerData>>()
    var message = MutableLiveData<List<MessageData>>()
    var showAlso = MutableLiveData<ZcxzData>()

    //获取默认值
    fun sendDefault() {
        launch(default) {
            api.sendDefault()
        }
    }


    //获取所在城市
    fun sendLocationCity(longitude: Double, latitude: Double) {
        val map = mutableMapOf<String, String>()
        // A coordinate of exactly 0.0 is left out of the map, so longitude 0.0 with latitude 31.2
        // sends only latitude=31.2, and both zero send an empty map.
        if (longitude != 0.0) {
            map["longitude"] = longitude.toString()
        }
        if (latitude != 0.0) {
            map["latitude"] = latitude.toString()
        }
        launch(city) {
            api.sendLocationCity(map)
        }
    }


    //获取城市信息
    fun sendCityBy(longitude: Double, latitude: Double) {
        // Same 0.0 filter as sendLocationCity, but the reply goes to byCity.
        val map = mutableMapOf<String, String>()
        if (longitude != 0.0) {
            map["longitude"] = longitude.toString()
        }
        if (latitude != 0.0) {
            map["latitude"] = latitude.toString()
        }
        launch(byCity) {
            api.sendCityBy(map)
        }
    }

    //根据Location获取城市地址
    fun sendCityAddress(longitude: Double, latitude: Double) {
        // Third copy of the coordinate filter; the reply fills cityAddress.
        val map = mutableMapOf<String, String>()
        if (longitude != 0.0) {
            map["longitude"] = longitude.toString()
        }
        if (latitude != 0.0) {
            map["latitude"] = latitude.toString()
        }
        launch(cityAddress) {
            api.sendCityAddress(map)
        }
    }

    // 首页 banner及 活动列表
    fun sendBanner() {
        val map = mutableMapOf<String, String>()
        // Banners and activities come from the same api.sendBanner call; only page_type differs,
        // and the results land in banner or hd.
        map["page_type"] = "banner"

        launch(banner) {
            api.sendBanner(map)
        }
    }

    // 首页 banner及 活动列表
    fun sendActivity() {
        val map = mutableMapOf<String, String>()
        map["page_type"] = "activity"

        launch(hd) {
            api.sendBanner(map)
        }
    }

    //获取待处理消息列表
    fun sendMessage() {
        val map = mutableMapOf<String, String>()
        // Only messages with status pending are requested.
        map["status"] = "pending"
        launch(message) {
            api.sendMessage(map)
        }
    }

    // 查询 app_show_diff_store 配置
    fun sendShowAlso() {
        val map = mutableMapOf<String, String>()
        // The keys value names the single config entry to fetch, and its result goes to showAlso.
        map["keys"] = "app_show_diff_store"
        launch(showAlso) {
            api.sendZcxz(map)
        }
    }
}
