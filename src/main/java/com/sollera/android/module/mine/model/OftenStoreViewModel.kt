/*
 * Requests the frequently visited stores with no parameters and gives the StoresData result to
 * launch with the store LiveData for observers.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.StoresData

/**
 * @Desc 常去门店
 * ================================
 */
class OftenStoreViewModel : BaseViewModel() {
    var store: MutableLiveData<StoresData> = MutableLiveData()

    /**
     * 获取常去门店
     */
    fun sendOftenStore() {
        launch(store) {
            api.sendOftenStore()
        }
    }
}
