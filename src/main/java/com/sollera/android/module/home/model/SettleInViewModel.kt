/*
 * Sends one request to api.sendZcxz with a fixed key and pairs it with the settlenIn LiveData.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData

import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.ZcxzData

class SettleInViewModel : BaseViewModel() {

    var settlenIn = MutableLiveData<ZcxzData>()

    fun sendSettleIn() {
        val map = mutableMapOf<String, String>()
        // This constant is the only parameter the request carries.
        map["keys"] = "franchsiee_register_guide"
        launch(settlenIn) { api.sendZcxz(map) }
    }

}
