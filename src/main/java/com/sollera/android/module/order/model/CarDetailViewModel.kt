/*
 * Fetches one car's detail by id through the shared api and posts the result to the observable
 * detail field.
 */
package com.sollera.android.module.order.model

import androidx.lifecycle.MutableLiveData

import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.CarDetailData

class CarDetailViewModel : BaseViewModel() {

    var detail = MutableLiveData<CarDetailData>()


    fun sendCarDetail(id: String) {
        launch(detail, block = { api.sendCarDetail(id) })
    }

}
