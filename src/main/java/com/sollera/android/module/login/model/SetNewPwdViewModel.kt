/*
 * Submits phone, verification code and new password in one request map tagged with source
 * "android", passing the newpwd holder to the inherited launch together with the revisePwd call.
 */
package com.sollera.android.module.login.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel

class SetNewPwdViewModel : BaseViewModel() {
    var newpwd: MutableLiveData<Any> = MutableLiveData()

    fun sendNewPwd(phone: String, code: String, pwd: String) {
        val map = mutableMapOf<String, String>()
        map["mobile"] = phone
        map["code"] = code
        map["source"] = "android"
        map["password"] = pwd
        launch(newpwd, block = {
            api.revisePwd(map)
        })
    }


}
