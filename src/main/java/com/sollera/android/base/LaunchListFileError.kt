/*
 * Logs a thrown error, always toasts ExceptionHandle's text for it, and shows the error view only
 * when isShowError is set.
 */
package com.sollera.android.base

import com.blankj.utilcode.util.LogUtils
import com.sollera.android.base.http.error.ExceptionHandle

@PublishedApi
internal fun BaseViewModel.showListFileError(e: Throwable, isShowError: Boolean) {
  LogUtils.e("请求异常>>${e.message}")
  showToast(ExceptionHandle.handleException(e))
  if (isShowError) {
    showError()
  }
}
