/*
 * Sends personal details as a string map through launch, paired with the personal LiveData field.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel

class PerfectMineViewModel : BaseViewModel() {

    var personal : MutableLiveData<Any> = MutableLiveData()

    fun sendPersonal(name: String, number: String, type: Int) {
        val map = mutableMapOf<String,String>()
        map["name"] = name
        map["id_number"] = number
        // The type is an Int, so it is converted to its decimal string to fit the string-valued
        // map.
        map["type"] = type.toString()
        launch(personal) {
            api.sendPersonal(map)
        }
    }

}
