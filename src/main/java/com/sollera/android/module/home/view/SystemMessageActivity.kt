/*
 * Lists system messages in the base activity's RecyclerView under a toolbar titled with a fixed
 * string, using HomeMessageAdapter.
 */
package com.sollera.android.module.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseRvActivity
import com.sollera.android.module.home.adapter.HomeMessageAdapter
import com.sollera.android.module.home.model.HomeMessageViewModel

class SystemMessageActivity : BaseRvActivity<HomeMessageViewModel>() {
    private val adapter by lazy { HomeMessageAdapter() }

    override fun init() {
        setToolbar("系统消息")
        mViewBinding.icBase.recyclerView.setRvAdapter(LinearLayoutManager(this), adapter)
        // While the adapter holds no items it shows this view, with the no_message image and its
        // text.
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_message)
            emptyAtv.text = "暂无消息"
        }.root)
    }
}
