/*
 * Builds request parameters for payment calls and hands each api call to launch along with the
 * LiveData field it targets. Each kind of request has its own field: three, wechatPay, aliPay and
 * check.
 */
package com.sollera.android.module.home.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.AliPayData
import com.sollera.android.data.bean.CheckPayData
import com.sollera.android.data.bean.OrderPayData
import com.sollera.android.data.bean.WechatPayData

class OrderPayViewModel : BaseViewModel() {
    var three : MutableLiveData<OrderPayData> = MutableLiveData()
    var wechatPay : MutableLiveData<WechatPayData> = MutableLiveData()
    var aliPay : MutableLiveData<AliPayData> = MutableLiveData()
    var check : MutableLiveData<CheckPayData> = MutableLiveData()

    fun sendPayThree(){
        val map = mutableMapOf<String,String>()
        // The only parameter sent is source, with the value android.
        map["source"] = "android"
        launch(three) {
            api.sendPayThree(map)
        }
    }

    fun sendOrderPay(payType: String, id: String) {
        val map = mutableMapOf<String,String>()
        map["pay_type"] = payType
        map["id"] = id
        // Only the exact value alipay_app goes to the Ali endpoint and is paired with aliPay. Any
        // other payType goes to the Wechat endpoint with wechatPay, using the same map.
        if(payType == "alipay_app"){
            launch(aliPay) {
                api.sendAliOrderPay(map)
            }
        }else{
            launch(wechatPay) {
                api.sendWechatOrderPay(map)
            }
        }

    }

    /**
     * Unlike the other requests, the id is passed directly to the api with no map.
     */
    fun sendCheckPay(id:String) {
        launch(check) {
            api.sendCheckPay(id)
        }
    }


}
