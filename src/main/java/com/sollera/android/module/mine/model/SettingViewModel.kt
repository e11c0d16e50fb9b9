/*
 * Holds LiveData for version and bank-list results, each filled by handing launch its LiveData
 * with the matching api call.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData

import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.BankData
import com.sollera.android.data.bean.VersionData

class SettingViewModel : BaseViewModel() {

    var version = MutableLiveData<VersionData>()
    fun sendVersion() {
        launch(version) {
            // The version request is sent with an empty parameter map.
            api.sendVersion(mutableMapOf())
        }

    }

    var bankList = MutableLiveData<BankData>()
    fun sendBankList() {
        launch(bankList) {
            api.sendBankList()
        }

    }


}
