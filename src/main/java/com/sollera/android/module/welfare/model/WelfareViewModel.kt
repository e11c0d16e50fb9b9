/*
 * Fetches one config entry, picked by key, through api.sendZcxz and publishes the result through
 * the list LiveData that WelfareFragment observes.
 */
package com.sollera.android.module.welfare.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.ZcxzData

open class WelfareViewModel : BaseViewModel() {
    var list: MutableLiveData<ZcxzData> = MutableLiveData()

    /**
     * Same request as SplashViewModel.sendSplash, with key as the "keys" value.
     */
    fun sendList(key: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["keys"] = key
        launch(list) { api.sendZcxz(map) }
    }
}
