package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel

class BindBankViewModel : BaseViewModel() {

    /**
     * Typed Any, so observers cannot rely on a specific payload type.
     */
    var code = MutableLiveData<Any>()

    fun sendCode() {
        launch(code) {
            api.sendBankCode()
        }
    }

    /**
     * The caller builds the map.
     */
    fun sendBindBank(map: Map<String, String>) {
        launch(success) {
            api.sendBindBank(map)
        }
    }
}
