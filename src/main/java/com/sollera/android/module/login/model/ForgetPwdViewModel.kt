/*
 * Builds a request map from a phone number and passes the inherited success holder to launch with
 * the sendForgetCode call.
 */
package com.sollera.android.module.login.model

import com.sollera.android.base.BaseViewModel

class ForgetPwdViewModel : BaseViewModel() {

    fun sendCode(phone: String) {
        val map = mutableMapOf<String, String>()
        map["path"] = "find_msg"
        map["mobile"] = phone
        launch(success, block = {
            api.sendForgetCode(map)
        })
    }
}
