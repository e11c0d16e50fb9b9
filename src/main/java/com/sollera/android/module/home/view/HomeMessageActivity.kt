/*
 * Shows the home message list. initRequest asks the view model for messages, the observer swaps
 * the adapter contents for each non-null result, and pull-to-refresh repeats the request. Three
 * category icons sit above the list, and only the order icon opens another screen. Each row has an
 * openAiv button that flips that item's isOpen flag and redraws just that row.
 */
package com.sollera.android.module.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityHomeMessageBinding
import com.sollera.android.module.home.adapter.HomeMessageAdapter
import com.sollera.android.module.home.model.HomeMessageViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.createIntent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

//  首页消息
class HomeMessageActivity : BaseActivity<HomeMessageViewModel, ActivityHomeMessageBinding>() {

    private val adapter by lazy { HomeMessageAdapter() }

    override fun init() {
        setToolbar("消息")

        setRvAdapter(mViewBinding.icBase.recyclerView, LinearLayoutManager(this), adapter)

        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_message)
            emptyAtv.text = "暂无消息"
        }.root)

        // Load more is turned off because sendMessage takes no page, so onLoadMore would only
        // fetch the same list again.
        mViewBinding.icBase.refresh.setEnableLoadMore(false)
    }

    override fun initRequest() {
        mViewModel.sendMessage()
    }

    override fun initObserve() {
        mViewModel.messages.observe(this) {
            it ?: return@observe
            // setNewInstance replaces the whole list, so each response overwrites the rows rather
            // than adding to them.
            adapter.setNewInstance(it)
        }
    }

    override fun initListener() {
        mViewBinding.run {
            // 活动消息
            discountsAiv.clicks {
                showToast("开发中")
            }
            // 订单消息
            orderAiv.clicks {
                startActivity(createIntent(OrderMessageActivity::class.java))
            }
            // 系统消息
            xtAiv.clicks {
                showToast("开发中")
            }

            icBase.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    initRequest()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    initRequest()
                }
            })
        }


        adapter.run {
            addChildClickViewIds(R.id.openAiv)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                if (view.id == R.id.openAiv) {
                    item.isOpen = !item.isOpen
                    // Setting the same item back at its position rebinds that row, so the new
                    // expanded state is drawn.
                    setData(position, item)
                }
            }

        }
    }
}
