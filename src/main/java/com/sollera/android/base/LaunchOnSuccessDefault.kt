/*
 * A shared no-op success callback that accepts any BaseBean and ignores it.
 */
package com.sollera.android.base

import com.sollera.android.base.bean.BaseBean

/**
 * 默认的成功回调
 */
@PublishedApi
internal object LaunchOnSuccessDefault : (BaseBean<*>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: BaseBean<*>) {
        // 不处理
    }
}
