/*
 * Runs a request block in a flow and routes the outcome to BaseViewModel's UI hooks. The block
 * runs on Dispatchers.IO, and the start, catch and completion steps run on Dispatchers.Main.
 * Thrown exceptions and replies with a non-zero error_code end in onError, while error_code 0
 * feeds liveData and onSuccess.
 */
package com.sollera.android.base

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.sollera.android.base.bean.BaseBean
import com.sollera.android.base.http.error.ExceptionHandle
import com.sollera.android.util.ext.isNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

@PublishedApi
@FlowPreview
internal suspend inline fun <reified T> BaseViewModel.launchFlow(
  crossinline block: suspend CoroutineScope.() -> T?,
  scope: CoroutineScope,
  isShowLoading: Boolean,
  isShowToast: Boolean,
  isShowError: Boolean,
  noinline onError: (errorCode: String, errorMsg: String) -> Unit,
  liveData: MutableLiveData<T>,
  noinline onSuccess: (BaseBean<T>) -> Unit
) {
  flow {
    emit(scope.block())
  }.debounce(500L)
   .flowOn(Dispatchers.IO)
   .onStart {
     if (isShowLoading) {
       showLoading()
     }
   }
   .catch { e ->
     LogUtils.e("请求异常>>${e.message}")
     if (isShowToast) showToast(ExceptionHandle.handleException(e))
     LogUtils.e(e is HttpException)
     // A 401 sends the user to login instead of the error view; other HTTP codes and all other
     // exceptions show the error view only when isShowError is set.
     if (e is HttpException) {
       if (e.code() == 401) {
         goToLogin()
       } else if (isShowError) {
         showError()
       }
     } else {
       if (isShowError) showError()
     }
     // Exceptions carry no server code, so onError gets an empty code string.
     onError("", ExceptionHandle.handleException(e))
   }.onCompletion {
     // Runs on success and failure alike, so loading is hidden even if it was never shown.
     hideLoading()
   }.flowOn(Dispatchers.Main)
   .collect {
     // A null emission ends collection without showContent or any callback.
     val baseBean = (it ?: return@collect) as BaseBean<T>
     if (baseBean.error_code == 0) {
       //请求成功
       showContent()
       liveData.value = baseBean.result
       onSuccess(baseBean)
     } else {
       //请求失败
       LogUtils.e("请求错误>>${baseBean.error_msg}")
       if (isShowToast && baseBean.error_msg.isNotNull()) {
         showToast(baseBean.error_msg)
       }
       if (isShowError) {
         showError()
       }
       onError(baseBean.error_code.toString(), baseBean.error_msg)
     }
   }
}
