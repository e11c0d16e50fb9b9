/*
 * Requests the config entry named by key through api.sendZcxz, sending it as the "keys" parameter,
 * and posts the result to splash.
 */
package com.sollera.android.module.splash

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.ZcxzData

class SplashViewModel : BaseViewModel() {
    var splash: MutableLiveData<ZcxzData> = MutableLiveData()

    fun sendSplash(key: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["keys"] = key
        launch(splash) { api.sendZcxz(map) }
    }
}
