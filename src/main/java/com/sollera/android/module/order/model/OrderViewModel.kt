/*
 * Builds request parameters for order actions (renewal pricing and submission, cancellation
 * reasons and cancellation, complaint reasons and submission, and the vehicle check) and runs each
 * API call through the inherited launch helper. Each call is paired with its own LiveData field.
 * Each method assembles a string map or request body, then calls launch with that field. The
 * fields are the only state the methods share, and no method here relies on another being called
 * first.
 */
package com.sollera.android.module.order.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.base.bean.UpdataFile
import com.sollera.android.data.bean.ProblemsData
import com.sollera.android.data.bean.ReletPriceData
import com.sollera.android.data.bean.ReletResultData
import com.sollera.android.data.bean.VehiclesData
import com.sollera.android.data.bean.ZcxzData
import com.sollera.android.data.body.CreateComplaintBody
import com.sollera.android.util.ext.imageToBase64
import java.io.File

class OrderViewModel : BaseViewModel() {

    var relet: MutableLiveData<ReletPriceData> = MutableLiveData()
    //续租价格
    fun sendRelet(orderId: String, endTime: String, code: String = "") {
        val map = mutableMapOf<String, String>()
        map["relet_end_at"] = endTime
        // An empty code leaves promotion_codes out of the map, so the request then carries only
        // relet_end_at.
        if (code.isNotEmpty()) {
            map["promotion_codes"] = code
        }
        launch(relet) {
            api.sendRelet(orderId, map)
        }
    }

    var reletResult: MutableLiveData<ReletResultData> = MutableLiveData()
    //续租
    fun sendReletOrder(orderId: String, code: String, endTime: String, ids: String) {
        val map = mutableMapOf<String, String>()
        // Optional fields are added only when non-empty, e.g. code "" and ids "3,5" send
        // selected_ticket_ids and relet_end_at but no promotion_codes.
        if (code.isNotEmpty()) {
            map["promotion_codes"] = code
        }
        if (ids.isNotEmpty()) {
            map["selected_ticket_ids"] = ids
        }
        map["relet_end_at"] = endTime
        launch(reletResult) {
            api.sendReletOrder(orderId, map)
        }
    }

    var cancels: MutableLiveData<ZcxzData> = MutableLiveData()
    //取消原因
    fun sendCancels(key: String) {
        val map = mutableMapOf<String, String>()
        map["keys"] = key
        launch(cancels) {
            api.sendZcxz(map)
        }
    }

    var cancelResult: MutableLiveData<Any> = MutableLiveData()
    //取消订单
    fun sendCancelOrder(orderId: String, cancel_option: String) {
        val map = mutableMapOf<String, String>()
        map["cancel_option"] = cancel_option
        launch(cancelResult) {
            api.sendCancelOrder(orderId, map)
        }
    }

    var complaints: MutableLiveData<ProblemsData> = MutableLiveData()
    //投诉原因
    fun sendComplaints() {
        launch(complaints) {
            api.sendComplaints()
        }
    }

    var createComplaint: MutableLiveData<Any> = MutableLiveData()
    //提交投诉
    fun createComplaint(orderId: String, category: String, content: String, selList: List<UpdataFile>) {
        val pics = mutableListOf<String>()
        // Files are encoded before launch on the caller's thread, one data-URI string per file in
        // selection order. An empty selList sends an empty pics list.
        selList.forEachIndexed { _, it ->
            pics.add("data:image/jpg;base64,"+File(it.filePath).imageToBase64())
        }
        launch(createComplaint) {
            api.createComplaint(
                CreateComplaintBody(
                    orderId,
                    category,
                    content,
                    pics
                )
            )
        }


    }

    var verifyCars: MutableLiveData<VehiclesData> = MutableLiveData()
    //核车检查
    fun sendVerifyCars(orderId:String) {
        val map = mutableMapOf<String, String>()
        // Unlike the other order calls, the order id goes inside the map rather than as a separate
        // argument.
        map["checkable_id"] = orderId
        launch(verifyCars) {
            api.sendVehicles(map)
        }
    }
}
