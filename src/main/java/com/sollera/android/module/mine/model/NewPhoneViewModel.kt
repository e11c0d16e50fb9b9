/*
 * Builds the request maps for moving the account to a new phone number. sendCode asks for a
 * change_mobile code for the new number, and changePhone sends the current number's code, the new
 * number and its code together.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel

/**
 * @Desc 更换新手机号
 * ================================
 */
class NewPhoneViewModel : BaseViewModel() {
    var change: MutableLiveData<Any> = MutableLiveData()
    fun sendCode(newPhone: String) {
        val map = mutableMapOf<String, String>()
        map["type"] = "change_mobile"
        map["phone"] = newPhone
        // The result goes to success, which this class does not declare, not to change.
        launch(success) {
            api.sendRestCode(map)
        }
    }

    fun changePhone(code: String, newPhone: String, newCode: String) {
        val map = mutableMapOf<String, String>()
        map["current_mobile_code"] = code
        map["new_mobile"] = newPhone
        map["new_mobile_code"] = newCode

        launch(change) {
            api.changePhone(map)
        }
    }

}
