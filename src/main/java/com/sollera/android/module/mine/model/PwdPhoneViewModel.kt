/*
 * Drives a password change verified by phone. sendCode requests a reset_pwd code, checkCode checks
 * the entered code under the same type, and revisePwd sends the code with the new password.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel

/**
 * @Desc 密码修改验证手机
 * ================================
 */
class PwdPhoneViewModel : BaseViewModel() {
    var check: MutableLiveData<String> = MutableLiveData()
    var revise: MutableLiveData<Any> = MutableLiveData()
    fun sendCode() {
        // Only the type is sent, with no phone number, unlike NewPhoneViewModel.sendCode.
        val map = mutableMapOf<String, String>()
        map["type"] = "reset_pwd"
        launch(success) {
            api.sendRestCode(map)
        }
    }

    fun checkCode(code: String) {
        val map = mutableMapOf<String, String>()
        map["type"] = "reset_pwd"
        map["code"] = code
        launch(check) {
            api.checkCode(map)
        }
    }

    fun revisePwd(code: String, pwd: String) {
        val map = mutableMapOf<String, String>()
        map["code"] = code
        map["password"] = pwd
        // source is fixed to android on every revisePwd call.
        map["source"] = "android"
        launch(revise) {
            api.revisePwd(map)
        }
    }
}
