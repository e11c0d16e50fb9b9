/*
 * Builds request parameters and starts API calls for a store's details and for its rental car
 * categories. Each call goes through the inherited launch helper with its own LiveData. The
 * details request pages by the inherited pageNo and pageSize, so set those before calling
 * sendStoreDetails.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.TimeUtils
import com.sollera.android.base.BaseListViewModel
import com.sollera.android.data.bean.CategoriesData
import com.sollera.android.data.bean.StoreDetailsData
import com.sollera.android.util.ext.getCurrentTimeMillis

import java.util.LinkedHashMap

class StoreDetailsViewModel : BaseListViewModel() {

    var details = MutableLiveData<StoreDetailsData>()

    // 获取门店详情
    fun sendStoreDetails(id: String) {
        val params = LinkedHashMap<String, String>()
        params["page"] = pageNo.toString()
        params["per_page"] = pageSize.toString()
        params["all_comments"] = "true"
        launch(details) {
            api.sendStoreDetails(id, params)
        }
    }

    var car = MutableLiveData<CategoriesData>()

    // 获取租赁车辆列表
    // 门店id 开始时间 结束时间
    //必传参数
    fun sendCar(
        store_id: String,
        startTime: String,
        endTime: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["store_id"] = store_id
        // An empty endTime becomes now plus 2592000000 ms (30 × 24 × 3600 × 1000, which is 30
        // days), formatted as yyyy-MM-dd HH:mm:ss.
        params["back_at"] = endTime.ifEmpty {
            // 结束时间为空时默认为30天后
            TimeUtils.millis2String(
                getCurrentTimeMillis() + 2592000000L,
                "yyyy-MM-dd HH:mm:ss"
            )
        }
        // An empty startTime becomes the current time as a string from TimeUtils.
        params["take_at"] = startTime.ifEmpty {
            TimeUtils.getNowString()
        }
        launch(car) {
            api.sendCategories(params)
        }
    }

}
