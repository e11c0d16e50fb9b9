/*
 * Requests time-selection data with no parameters through launch, paired with the selectTime
 * LiveData.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData

import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.SelectTimeData

class SelectTimeViewModel : BaseViewModel() {

    var selectTime = MutableLiveData<SelectTimeData>()

    fun sendSelectTime() {
        launch(selectTime) { api.sendSelectTime() }
    }
}
