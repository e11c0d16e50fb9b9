/*
 * Hides the view model's loading state, ignoring both the collector and the throwable it is given.
 */
package com.sollera.android.base

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.util.Upload

import kotlinx.coroutines.flow.FlowCollector

internal class MapFileHideLoading(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<BaseBean<Upload>>, e: Throwable) {
        model.hideLoading()
    }
}
