/*
 * Lists the user's refunds in a pull-to-refresh, load-more list driven by the shared view model's
 * pageNo and pageSize. Refresh resets pageNo to 1 and load-more increments it, and each then calls
 * initRequest. The refund observer replaces the list on page one or appends otherwise, and ends
 * the matching refresh or load animation. Tapping a row opens RefundDetailActivity, while tapping
 * its code view opens the order detail.
 */
package com.sollera.android.module.order.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseRvFragment
import com.sollera.android.module.order.adapter.RefundsAdapter
import com.sollera.android.module.order.model.ChildOrderViewModel
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isNull
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RefundFragment : BaseRvFragment<ChildOrderViewModel>() {
    private val adapter by lazy { RefundsAdapter() }

    override fun init() {
        mViewBinding.icBase.recyclerView.run {
            setBackgroundColor(getCompatColor(requireContext(),R.color.colorF4F4F4))
           setRvAdapter(
                layoutManager = LinearLayoutManager(requireContext()),
                baseQuickAdapter = this@RefundFragment.adapter
            )
        }

        adapter.run {
            // Lets the empty view show even when a header is present, with the no-order image and
            // text as the placeholder.
            setHeaderWithEmptyEnable(true)
            setEmptyView(emptyView().apply {
                emptyAiv.setImageResource(R.mipmap.no_order)
                emptyAtv.text = "暂无订单"
            }.root)
        }
    }

    override fun initRequest() {
        mViewModel.sendRefund()
    }

    override fun initObserve() {
        mViewModel.refund.observe(this) {
            it?.run {
                if (mViewModel.pageNo == 1) {
                    adapter.setNewInstance(orders)
                    mViewBinding.icBase.refresh.finishRefresh()
                } else {
                    adapter.addData(orders)
                    mViewBinding.icBase.refresh.finishLoadMore()
                }
                // A full page means more may follow: with a pageSize of 10, receiving 10 orders
                // keeps load-more on, while receiving 7 turns it off.
                mViewBinding.icBase.refresh.setEnableLoadMore(orders.size >= mViewModel.pageSize)
            }

            // A null result also switches load-more off, so paging stops.
            if (it.isNull()) {
                mViewBinding.icBase.refresh.setEnableLoadMore(false)
            }
        }
    }

    override fun initListener() {
        mViewBinding.icBase.refresh.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // pageNo is advanced before the request, so the observer treats the reply as a
                    // later page and appends it.
                    mViewModel.pageNo++
                    initRequest()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mViewModel.pageNo = 1
                    initRequest()
                }
            })
        }

        adapter.run {
            addChildClickViewIds(R.id.codeAtv)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.codeAtv -> {
                        OrderDetailActivity.start(requireContext(), item.order_id)
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // Passes the refund's refund_id as the detail screen's id, with the expected take
                // and return times as its start and end.
                RefundDetailActivity.start(requireContext(),item.car_category,item.refund_id,item.expected_take_at,item.expected_return_at,item.order_no)
            }
        }
    }

    companion object {
        fun newInstance() = RefundFragment()
    }
}
