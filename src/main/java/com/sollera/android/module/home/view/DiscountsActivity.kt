/*
 * Shows a list screen titled for activity messages, reusing the home message adapter with a
 * no-message placeholder. No request, observer or listener is set up here, so the list stays empty
 * unless the base class fills it.
 */
package com.sollera.android.module.home.view

import androidx.recyclerview.widget.LinearLayoutManager

import com.sollera.android.R
import com.sollera.android.base.BaseRvActivity
import com.sollera.android.module.home.adapter.HomeMessageAdapter
import com.sollera.android.module.home.model.HomeMessageViewModel

// 优惠劵
class DiscountsActivity : BaseRvActivity<HomeMessageViewModel>() {

    private val adapter by lazy { HomeMessageAdapter() }

    override fun init() {
        setToolbar("活动消息")

        setRvAdapter(mViewBinding.icBase.recyclerView, LinearLayoutManager(this), adapter)
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_message)
            emptyAtv.text = "暂无消息"
        }.root)
    }
}
