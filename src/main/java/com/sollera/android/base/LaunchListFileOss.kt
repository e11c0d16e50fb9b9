/*
 * Wraps api.getOSS in a cold flow, so the call runs only when the flow is collected, once per
 * collection.
 */
package com.sollera.android.base

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.util.Upload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@PublishedApi
internal inline fun BaseViewModel.ossFlow(): Flow<BaseBean<Upload>> {
  return flow {
    emit(api.getOSS())
  }
}
