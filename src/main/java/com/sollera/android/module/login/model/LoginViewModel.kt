/*
 * Builds string request maps for sending a code and for three ways of logging in, each tagged with
 * source "android". Each call goes to the inherited launch: code sending with the success holder,
 * and every login path with the login holder.
 */
package com.sollera.android.module.login.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.LoginData

class LoginViewModel : BaseViewModel() {
    var login: MutableLiveData<LoginData> = MutableLiveData()

    fun sendCode(phone: String) {
        val map = mutableMapOf<String, String>()
        map["receiver"] = phone
        map["source"] = "android"
        launch(success, block = {
            api.sendCode(map)
        })
    }

    fun sendLogin(account: String, code: String, type: String) {
        val map = mutableMapOf<String, String>()
        map["account"] = account
        map["source"] = "android"
        // A type other than "CODE" or "PWD" launches nothing, and the code argument is sent as the
        // password when type is "PWD".
        if (type == "CODE") {
            map["code"] = code
            launch(login, block = {
                api.sendLogin(map)
            })
        } else if (type == "PWD") {
            map["password"] = code
            launch(login, block = {
                api.sendPwdLogin(map)
            })
        }

    }
    fun loginPhone(loginToken: String){
        val map = mutableMapOf<String, String>()
        map["token"] = loginToken
        // Token login also names a service provider alongside the token.
        map["service_provider"] = "jiguang"
        map["source"] = "android";
        launch(login, block = {
            api.loginPhone(map)
        })
    }

}
