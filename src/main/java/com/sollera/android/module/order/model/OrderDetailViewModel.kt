/*
 * Holds the observable state of an order detail screen and issues its network requests through
 * api. Each public method builds any request parameters, then passes a block calling api to launch
 * along with the LiveData field paired with that request, so callers observe the fields rather
 * than reading return values. No call order between the methods is enforced here.
 */
package com.sollera.android.module.order.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.AddedData
import com.sollera.android.data.bean.AliAuthorizeData
import com.sollera.android.data.bean.OrderDetailData
import com.sollera.android.data.bean.WeAuthorizeData
import com.sollera.android.data.bean.ZcxzData
import com.sollera.android.data.bean.ZmAuthorizeData
import com.sollera.android.data.body.AddedBody

class OrderDetailViewModel : BaseViewModel() {

    var details = MutableLiveData<OrderDetailData>()
    var added = MutableLiveData<List<AddedData>>()
    var authorize = MutableLiveData<ZmAuthorizeData>()
    var weAuthorize = MutableLiveData<WeAuthorizeData>()
    var aliAuthorize = MutableLiveData<AliAuthorizeData>()
    val ddxz = MutableLiveData<ZcxzData>()
    val zcfy = MutableLiveData<ZcxzData>()

    var addedResule = MutableLiveData<Any>()

    fun sendOrderDetail(orderId: String){
        launch(details){
            api.sendOrderDetail(orderId)
        }
    }

    fun sendOrderAdded(storeId: String){
        launch(added){
            api.sendOrderAdded(storeId)
        }
    }

    fun sendZmAuthorize(orderId: String, amount: Double){
        val map = mutableMapOf<String, String>().also {
            it["app_id"] = "YOUR_ZM_APP_ID"
            // Kotlin's Double.toString keeps the decimal part, so 100.0 is sent as "100.0" and
            // 12.5 as "12.5".
            it["amount"] = amount.toString()
            it["order_id"] = orderId
        }
        launch(authorize){
            api.sendZmAuthorize(map)
        }
    }

    fun sendPayAuthorize(payType: String, orderId: String){
        val map = mutableMapOf<String, String>().also {
            it["pay_type"] = payType
            it["id"] = orderId
        }
        // Only these two exact strings send a request; any other payType, including a different
        // letter case, builds the map and then does nothing.
        if (payType == "wechat_app"){
            launch(weAuthorize){
                api.sendWeAuthorize(map)
            }
        }else if (payType == "alipay_app"){
            launch(aliAuthorize){
                api.sendAliAuthorize(map)
            }
        }
    }

    fun sendDdxz(){
        val map = mutableMapOf<String, String>().apply {
            this["keys"] = "orderCommitSuccessText1"
        }
        // sendZcfy hits the same endpoint with another keys value, so separate LiveData fields
        // keep the two texts apart.
        launch(ddxz){
            api.sendZcxz(map)
        }
    }

    fun sendZcfy(){
        val map = mutableMapOf<String, String>().apply {
            this["keys"] = "orderPriceDetailDesc"
        }
        launch(zcfy){
            api.sendZcxz(map)
        }
    }

    fun sendAdded(orderId: String, id: String){
        launch(addedResule){
            // The single id is wrapped in a one-element list to fit AddedBody.
            val body = AddedBody(mutableListOf(id))
            api.sendAdded(orderId, body)
        }
    }

}
