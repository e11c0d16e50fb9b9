/*
 * Shows the loading view only when isShowLoading is true and otherwise does nothing.
 */
package com.sollera.android.base

@PublishedApi
internal fun BaseViewModel.showLoadingIf(isShowLoading: Boolean) {
  // 判断弹窗
  if (isShowLoading) {
    showLoading()
  }
}
