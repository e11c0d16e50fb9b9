/*
 * Builds request payloads for account-related API calls: the user profile, complaints and replies
 * to them, feedback with attached files, ID-card and driver-license OCR, identity approval, and a
 * keyed lookup. Each send method assembles a string map or a multipart body and then calls
 * BaseViewModel's launch. It passes the matching LiveData field to launch along with the api call.
 * The methods share no state beyond these fields and can be called in any order.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseViewModel
import com.sollera.android.base.bean.BaseBean
import com.sollera.android.base.bean.UpdataFile
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.ApproveData
import com.sollera.android.data.bean.ComplaintData
import com.sollera.android.data.bean.OcrCardData
import com.sollera.android.data.bean.OcrDriverData
import com.sollera.android.data.bean.UserData
import com.sollera.android.data.bean.ZcxzData
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MineViewModel : BaseViewModel() {
    /**
     * Each field here is passed to launch by exactly one send method; reply and feedback are typed
     * Any.
     */
    var user = MutableLiveData<UserData>()
    var complaints = MutableLiveData<List<ComplaintData>>()
    var reply = MutableLiveData<Any>()
    var feedback = MutableLiveData<Any>()
    var cardOCR = MutableLiveData<OcrCardData>()
    var approve = MutableLiveData<ApproveData>()
    var driverOCR = MutableLiveData<OcrDriverData>()
    var opinion = MutableLiveData<ZcxzData>()

    fun sendUser() {
        // Nothing is launched when DataManager reports no login, so user keeps whatever value it
        // already had.
        if (DataManager.instance.isLogin)
            launch(user) { api.sendUser() }
    }

    fun sendComplaint() {
        launch(complaints) { api.sendComplaint() }
    }

    fun sendComplaintReply(order_id: String, status: String) {
        val map = linkedMapOf<String, String>()
        map["status"] = status
        map["order_id"] = order_id
        // A "not_ok" reply also sets need_platform to "true"; any other status sends only status
        // and order_id.
        if (status == "not_ok")
            map["need_platform"] = "true"
        launch(reply) { api.sendComplaintReply(map) }
    }

    fun sendFeedback(
        contactInfo: String,
        content: String,
        feedbackType: String,
        mobile_type: String,
        sys_version: String,
        network: String,
        selList: List<UpdataFile>
    ) {
        val builder = MultipartBody.Builder()
        // File parts are numbered from 1, so two files become avatar_1 and avatar_2; an empty list
        // sends only the text fields.
        for (n in selList.indices) {
            val file = selList[n]
            val image = File(file.filePath)
            val type = "form-data".toMediaTypeOrNull()
            val body = image.asRequestBody(type)
            builder.addFormDataPart("avatar_${(n + 1)}", file.fileName, body)
        }
        builder.addFormDataPart("contact_info", contactInfo)
        builder.addFormDataPart("content", content)
        builder.addFormDataPart("feedback_type", feedbackType)
        builder.addFormDataPart("mobile_type", mobile_type)
        builder.addFormDataPart("sys_version", sys_version)
        builder.addFormDataPart("network", network)
        // Source is fixed to "android" rather than taken from the caller.
        builder.addFormDataPart("source", "android")
        launch(feedback) { api.sendFeedback(builder.build()) }
    }

    fun sendOCRCard(image_type: String, image_data: String) {
        val map = linkedMapOf<String, String>()
        map["image_type"] = image_type
        // The raw base64 is wrapped as a jpg data URI, so "abc" is sent as
        // "data:image/jpg;base64,abc".
        map["image_data"] = "data:image/jpg;base64,$image_data"
        launch(cardOCR) { api.sendOCRCard(map) }
    }

    fun sendUserApprove(
        type: String,
        idCardFront: String,
        idCardBack: String,
        contacts: String,
        mobile: String,
        onSuccess: (response: BaseBean<ApproveData>) -> Unit
    ) {
        val map = linkedMapOf<String, String>()
        map["type"] = type
        // idCardFront and idCardBack carry the front/main and back/vice images for either type.
        // Emergency contacts are sent only for id_card, and any other type sends just the type
        // key.
        if (type == "id_card") {
            map["id_card_front"] = "data:image/jpg;base64,$idCardFront"
            map["id_card_back"] = "data:image/jpg;base64,$idCardBack"
            map["emergency_contacts"] = contacts
            map["emergency_mobile"] = mobile
        } else if (type == "driver_license") {
            map["driver_license_main"] = "data:image/jpg;base64,$idCardFront"
            map["driver_license_vice"] = "data:image/jpg;base64,$idCardBack"
        }
        // Unlike the other methods, this one also forwards the caller's onSuccess callback to
        // launch.
        launch(approve, onSuccess = onSuccess) { api.sendUserApprove(map) }
    }

    fun sendOCRDriver(image_type: String, image_data: String) {
        val map = linkedMapOf<String, String>()
        map["image_type"] = image_type
        map["image_data"] = "data:image/jpg;base64,$image_data"
        launch(driverOCR) { api.sendOCRDriver(map) }
    }

    fun sendOpinion(key: String) {
        val map = linkedMapOf<String, String>()
        // The single key is sent under the plural name "keys" through api.sendZcxz.
        map["keys"] = key
        launch(opinion) { api.sendZcxz(map) }
    }

}
