/*
 * Reports a thrown exception: it logs the message, shows a toast with the text ExceptionHandle
 * builds from it, and shows the error state when isShowError is true.
 */
package com.sollera.android.base

import com.blankj.utilcode.util.LogUtils
import com.sollera.android.base.bean.BaseBean
import com.sollera.android.base.http.error.ExceptionHandle
import com.sollera.android.util.Upload

import kotlinx.coroutines.flow.FlowCollector

internal class MapFileErrorHandler(
    private val model: BaseViewModel,
    private val isShowError: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<BaseBean<Upload>>, e: Throwable) {
        LogUtils.e("请求异常>>"+e.message)
        model.showToast(ExceptionHandle.handleException(e))
        if (isShowError) {
            model.showError()
        }
    }
}
