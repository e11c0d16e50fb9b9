/*
 * Backs the violation screens with four LiveData fields, each filled by passing an api call to
 * launch together with its target field. The list request pages through results using the
 * inherited pageNo and pageSize. The detail and example requests forward the caller's id or keys
 * unchanged. Both image uploads turn UpdataFile paths into multipart parts before launching, and
 * both report into the shared image field, so one observer receives either result.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData

import com.sollera.android.base.BaseListViewModel
import com.sollera.android.base.bean.UpdataFile
import com.sollera.android.data.bean.IllegalData
import com.sollera.android.data.bean.IllegalDetailData
import com.sollera.android.data.bean.ZcxzData

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class IllegalViewModel : BaseListViewModel() {

    var illegal = MutableLiveData<IllegalData>()
    var illegalDetail = MutableLiveData<IllegalDetailData>()
    var example = MutableLiveData<ZcxzData>()
    /**
     * Typed Any because it receives the responses of two different upload endpoints.
     */
    var image = MutableLiveData<Any>()


    fun sendIllegal() {
        var params = mutableMapOf<String, String>()
        // Paging numbers are sent as strings in the query map.
        params["page"] = "${pageNo}"
        params["per_page"] = "${pageSize}"
        launch(illegal) {
            api.sendIllegal(params)
        }

    }

    fun sendIllegalDetail(id: String) {
        launch(illegalDetail) {
            api.sendIllegalDetail(id)
        }
    }

    fun sendIllegalExample(keys: String) {
        var params = mutableMapOf<String, String>()
        params["keys"] = keys
        launch(example) {
            api.sendZcxz(params)
        }
    }

    fun sendIllegalImage(selList: MutableList<UpdataFile>, id: String) {

        var files: MutableList<MultipartBody.Part> = ArrayList()
        // Numbering starts at 1, so three selected files become violation_pic_1, violation_pic_2
        // and violation_pic_3, in selList order.
        var i = 1
        for (mFile: UpdataFile in selList) {
            var file = File(mFile.filePath)
            val fileBody: RequestBody = file.asRequestBody("form-data".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("violation_pic_${i++}", mFile.fileName, fileBody)
            files.add(part)
        }
        launch(image) {
            // The id travels as its own text/plain part beside the file parts.
            val idBody = id.toRequestBody("text/plain".toMediaTypeOrNull())
            api.sendIllegalImage(files, idBody)
        }

    }

    fun sendAccidentImage(selList: MutableList<UpdataFile>, id: String) {

        // create RequestBody instance from file

        var builder = MultipartBody.Builder()
        selList.forEach { uploadFile ->
            var file = File(uploadFile.filePath)
            val requestFile: RequestBody =
                file.asRequestBody("form-data".toMediaTypeOrNull())
            // Every file shares the field name files[], unlike the numbered names used for
            // violation uploads.
            builder.addFormDataPart("files[]", uploadFile.fileName, requestFile)
        }
        // These text fields follow the files and attach the upload to the accident record given by
        // id.
        builder.addFormDataPart("relation_id" ,id)
        builder.addFormDataPart("relation_type" ,"Accident")
        builder.addFormDataPart("document_type" ,"base")
        builder.addFormDataPart("name" ,"现场照片")

        launch(image) {
            api.sendUpload(builder.build())
        }


    }
}
