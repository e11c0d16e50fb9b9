/*
 * Shows the view model's loading state only when isShowLoading is true; it ignores the collector
 * and emits nothing to it.
 */
package com.sollera.android.base

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.util.Upload

import kotlinx.coroutines.flow.FlowCollector

internal class MapFileShowLoading(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<BaseBean<Upload>>) {
        if (isShowLoading) {
            model.showLoading()
        }

    }
}
