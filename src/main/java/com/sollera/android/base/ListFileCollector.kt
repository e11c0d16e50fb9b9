/*
 * Receives each response carrying an upload result. It either reports the failure, or passes the
 * file list and the result to the view model and publishes what comes back.
 */
package com.sollera.android.base

import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.sollera.android.base.bean.UpdataFile
import com.blankj.utilcode.util.LogUtils
import com.sollera.android.base.bean.BaseBean
import com.sollera.android.util.Upload

import kotlinx.coroutines.flow.FlowCollector

class ListFileCollector(private val liveData: MutableLiveData<Any?>, private val model: BaseViewModel,private val files:List<UpdataFile>, private val callback: OSSProgressCallback<PutObjectRequest>?, private val isShowError: Boolean) :
    FlowCollector<BaseBean<Upload>> {


    override suspend fun emit(value: BaseBean<Upload>) {
        // Any code but zero counts as failure. The live data then keeps its old value, and the
        // error state is shown only when isShowError is set.
        if (value.error_code != 0) {
            LogUtils.e("请求错误>>"+value.error_msg)
            model.showToast("请求错误>>"+value.error_msg)
            if (isShowError) {
                model.showError()
            }
        }else{
            liveData.value=model.asyncListUpdateFile(files,value.result,callback)
        }
    }
}
