/*
 * Lists violation records page by page, with totals for count, fines and deducted points shown
 * above the list. Pull-to-refresh and load-more only change the view model's pageNo and call
 * initRequest again. The observer of illegal then reads that same pageNo to decide whether to
 * replace or append the rows. Tapping a row opens the detail screen, and the row's send button
 * opens the upload screen for that record.
 */
package com.sollera.android.module.mine.view

import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityIllegalBinding
import com.sollera.android.module.mine.adapter.IllegalAdapter
import com.sollera.android.module.mine.model.IllegalViewModel
import com.sollera.android.util.ext.toPrice
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import androidx.recyclerview.widget.LinearLayoutManager

class IllegalActivity : BaseActivity<IllegalViewModel, ActivityIllegalBinding>() {

    private val adapter by lazy { IllegalAdapter() }

    override fun init() {
        setToolbar("违章管理")
        setRvAdapter(mViewBinding.icBase.recyclerView, LinearLayoutManager(this), adapter)
        // The adapter shows this empty view when it holds no items, so a first page with no
        // records shows this image and text instead of a blank list.
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_illegal)
            emptyAtv.text = "暂无违章记录"
        }.root)
    }

    override fun initRequest() {


        mViewModel.sendIllegal()
    }

    override fun initListener() {
        mViewBinding.icBase.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 is what makes the observer replace the list rather than append to
                // it.
                mViewModel.pageNo = 1
                initRequest()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request goes out, because the observer reads pageNo again
                // when the response arrives to pick the append branch.
                mViewModel.pageNo++
                initRequest()
            }

        })
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            IllegalDetailActivity.start(this, item.id)
        }

        // Child clicks are delivered only for ids registered here, so sendAbtn must be added or
        // the child listener below never fires for it.
        adapter.addChildClickViewIds(R.id.sendAbtn)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.sendAbtn -> {
                    UploadActivity.start(this, UploadActivity.UPLOAD_ILLEGAL, item.id)
                }
            }
        }
    }

    override fun initObserve() {
        mViewModel.illegal.observe(this) {
            it?.let {
                // The summary fields are overwritten by each page's response, so they show the
                // latest values rather than a sum over the loaded pages.
                mViewBinding.wzValue.text = it.total
                mViewBinding.fkValue.toPrice(it.sum_fine)
                mViewBinding.kfValue.text = it.sum_deduct_points.toString()

                if (mViewModel.pageNo == 1) {
                    adapter.setNewInstance(it.peccancies)
                    mViewBinding.icBase.refresh.finishRefresh()
                } else {
                    mViewBinding.icBase.refresh.finishLoadMore()
                    adapter.addData(it.peccancies)
                }
                // A page shorter than pageSize counts as the last one. With a pageSize of 10, a
                // response of 7 rows turns load-more off, while exactly 10 rows keeps it on even
                // if nothing follows.
                mViewBinding.icBase.refresh.setEnableLoadMore(!(it.peccancies.size < mViewModel.pageSize))
            }
        }
    }

}
