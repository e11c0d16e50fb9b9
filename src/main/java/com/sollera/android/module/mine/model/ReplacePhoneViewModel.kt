/*
 * Checks the current phone number before it is replaced. sendCode picks the code type from an
 * integer, and checkCode sends the entered code and hands the String result to check.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel

/**
 * @Desc 更换手机号
 * ================================
 */
class ReplacePhoneViewModel : BaseViewModel() {
    var check: MutableLiveData<String> = MutableLiveData()
    /**
     * type 为 0：更换手机号，type（change_mobile）
     * 其他：验证当前手机号，type（identity_confirm）
     */
    fun sendCode(type: Int) {
        val map = mutableMapOf<String, String>()
        // Only 0 gives change_mobile. Any other value, for example 1 or -1, gives
        // identity_confirm.
        map["type"] = if (type == 0) "change_mobile" else "identity_confirm"
        launch(success) {
            api.sendRestCode(map)
        }
    }

    fun checkCode(code: String) {
        val map = mutableMapOf<String, String>()
        // The type stays identity_confirm whichever type sendCode used.
        map["type"] = "identity_confirm"
        map["code"] = code
        launch(check) {
            api.checkCode(map)
        }
    }

}
