/*
 * Holds three LiveData results, and each send method hands one API call to launch along with the
 * LiveData it fills. sendIm and sendUser do nothing unless DataManager reports a login, so their
 * LiveData keep earlier values.
 */
package com.sollera.android.module.main.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.ImData
import com.sollera.android.data.bean.UserData
import com.sollera.android.data.bean.VersionData

class MainViewModel: BaseViewModel(){
    var version = MutableLiveData<VersionData>()
    var im = MutableLiveData<ImData>()
    var user = MutableLiveData<UserData>()

    fun sendVersion(){
        // The map stays empty, so the version request carries no parameters.
        var map = mutableMapOf<String, String>()
        launch(version) {
            api.sendVersion(map)
        }
    }

    fun sendIm(){
        if (DataManager.instance.isLogin){
            launch(im) {
                api.sendIm()
            }
        }
    }

    fun sendUser(){
        if (DataManager.instance.isLogin){
            launch(user) {
                api.sendUser()
            }
        }
    }
}
