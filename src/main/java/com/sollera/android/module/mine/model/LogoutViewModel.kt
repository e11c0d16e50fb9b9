/*
 * Issues logout and account-logoff requests, each through the inherited launch paired with its own
 * LiveData, so logout and logoff keep the two requests apart.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.LogoffData
import com.sollera.android.data.bean.LogoutData

class LogoutViewModel : BaseViewModel() {

    var logout = MutableLiveData<LogoutData>()
    var logoff = MutableLiveData<LogoffData>()

    // 退出登录
    fun sendLogout() {
        launch(logout) {
            api.sendLogout()
        }
    }

    // 注销账户
    fun sendLogoff() {
        launch(logoff) {
            api.sendLogoff()
        }
    }
}
