/*
 * Fetches the upload result from the view model's api through getOSS and emits it to the collector
 * once.
 */
package com.sollera.android.base

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.util.Upload

import kotlinx.coroutines.flow.FlowCollector

internal class MapFileFlow(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<BaseBean<Upload>>) {
        collector.emit(model.api.getOSS())
    }
}
