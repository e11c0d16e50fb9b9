/*
 * Lists the member's complaints in one pull-to-refresh page. Each refresh or reply result reloads
 * the whole list, a row tap toggles that item's isShowTreat flag, and the adapter's onReply
 * callback sends the member's verdict through the view model.
 */
package com.sollera.android.module.order.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseRvActivity
import com.sollera.android.module.mine.model.MineViewModel
import com.sollera.android.module.order.adapter.ComplaintRecordAdapter

/**
 * @Description 投诉记录: the member's complaints (GET /api/v1/complaints); tapping one shows or
 * hides how it was handled.
 */
class ComplaintRecordActivity : BaseRvActivity<MineViewModel>() {

    private val adapter by lazy { ComplaintRecordAdapter() }

    override fun init() {
        setToolbar("投诉记录")
        // Load-more is off because sendComplaint loads the list with no page argument.
        mViewBinding.icBase.refresh.setEnableLoadMore(false)
        mViewBinding.icBase.refresh.setOnRefreshListener { initRequest() }
        setRvAdapter(mViewBinding.icBase.recyclerView, LinearLayoutManager(this), adapter)
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_message)
            emptyAtv.text = "暂无投诉记录"
        }.root)
    }

    override fun initListener() {
        // A reply's buttons report the member's verdict (POST /api/v1/handle_evaluate).
        adapter.onReply = { orderId, status -> mViewModel.sendComplaintReply(orderId, status) }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item.isShowTreat = !item.isShowTreat
            // Only this row is redrawn; the flag lives on the item, so a reload replaces it with
            // whatever the new items hold.
            adapter.notifyItemChanged(position)
        }
    }

    override fun initRequest() {
        mViewModel.sendComplaint()
    }

    override fun initObserve() {
        mViewModel.complaints.observe(this) {
            // Stops the refresh spinner before the data is swapped, for both pull and
            // reply-triggered loads.
            mViewBinding.icBase.refresh.finishRefresh()
            adapter.setNewInstance(it?.toMutableList())
        }
        mViewModel.reply.observe(this) {
            showToast("感谢您的反馈")
            initRequest()
        }
    }
}
