/*
 * Requests the city list with no parameters and sends it through launch into cityInfo.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.LocationCityData

class SelectCityViewModel : BaseViewModel() {

    val cityInfo: MutableLiveData<List<LocationCityData>> = MutableLiveData()

    fun sendCityInfo() {
        launch(cityInfo) {
            api.sendCityInfo()
        }
    }

}
