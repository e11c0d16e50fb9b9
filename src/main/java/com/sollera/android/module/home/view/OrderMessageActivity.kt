/*
 * Shows order messages in a pull-to-refresh list in which each row can be expanded or collapsed.
 * Load-more is switched off, and every refresh request reloads the full message list through the
 * view model; each result replaces the adapter's items. Tapping a row's openAiv flips that item's
 * isOpen flag and rebinds only that position.
 */
package com.sollera.android.module.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sollera.android.R
import com.sollera.android.base.BaseRvActivity
import com.sollera.android.module.home.adapter.HomeMessageAdapter
import com.sollera.android.module.home.model.HomeMessageViewModel

class OrderMessageActivity : BaseRvActivity<HomeMessageViewModel>() {
    private val adapter by lazy {
        HomeMessageAdapter()
    }
    override fun init() {
        setToolbar("订单消息")
        setRvAdapter(mViewBinding.icBase.recyclerView, LinearLayoutManager(this), adapter)
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_message)
            emptyAtv.text = "暂无消息"
        }.root)

        // Only pull-to-refresh stays active, since the message request has no paging.
        mViewBinding.icBase.refresh.setEnableLoadMore(false)
    }

    override fun initRequest() {
        mViewModel.sendMessage()
    }

    override fun initObserve() {
        mViewModel.messages.observe(this) {
            it?.let {
                adapter.setNewInstance(it)
            }
        }
    }

    override fun initListener() {
        mViewBinding.icBase.refresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initRequest()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Runs the same full reload as refresh, not a next page.
                initRequest()
            }

        })

        adapter.addChildClickViewIds(R.id.openAiv)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when(view.id) {
                R.id.openAiv -> {
                    // The flag lives on the item itself, so the expanded state lasts until the
                    // next refresh replaces the items.
                    item.isOpen = !item.isOpen
                   // Writing the changed item back at its position makes the adapter redraw just
                   // that row.
                   adapter.setData(position, item)
                }
            }
        }
    }
}
