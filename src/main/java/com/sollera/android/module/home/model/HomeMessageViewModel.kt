/*
 * Loads the message list from the shared api and posts it to messages for observers.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseListViewModel
import com.sollera.android.data.bean.MessageData

class HomeMessageViewModel : BaseListViewModel() {
    var messages = MutableLiveData<List<MessageData>>()

    /**
     * 消息列表
     */
    fun sendMessage() {
        val paramsMap = mutableMapOf<String, String>()
        // Integer.MAX_VALUE as number asks for every message in one request.
        paramsMap["number"] = Integer.MAX_VALUE.toString()
        launch(messages) {
            api.sendMessage(paramsMap)
        }
    }
}
