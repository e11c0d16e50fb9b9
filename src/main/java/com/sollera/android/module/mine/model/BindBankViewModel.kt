/*
 * Requests a bank code and sends a bind-bank map, each via launch into its own LiveData.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel

class BindBankViewModel : BaseViewModel() {

    var code = MutableLiveData<Any>()
    var bind = MutableLiveData<String>()

    fun sendCode() {
        launch(code) {
            api.sendBankCode()
        }
    }

    /**
     * Callers supply every request field, and this method adds none.
     */
    fun sendBindBank(map: Map<String, String>) {
        launch(bind) {
            api.sendBindBank(map)
        }
    }
}
