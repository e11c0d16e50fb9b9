/*
 * Lists accidents page by page in a refreshable RecyclerView. The refresh and load-more gestures
 * set mViewModel.pageNo and request again. The observer then replaces the list on page 1, appends
 * later pages, and decides whether more loading is allowed. pageNo is therefore state shared
 * between the listener and the observer.
 */
package com.sollera.android.module.mine.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseRvActivity
import com.sollera.android.module.mine.adapter.AccidentAdapter
import com.sollera.android.module.mine.model.AccidentViewModel
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isNull
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @Description 事故管理
 */
class AccidentActivity : BaseRvActivity<AccidentViewModel>() {
    private val adapter by lazy { AccidentAdapter() }
    override fun init() {
        setToolbar("事故管理")
        val recyclerView = mViewBinding.icBase.recyclerView
        recyclerView.setBackgroundColor(getCompatColor(R.color.colorF4F4F4))
        setRvAdapter(recyclerView, LinearLayoutManager(this), adapter)
        // Shown when the adapter has no items, with an accident-specific image and text.
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_accident)
            emptyAtv.text = "暂无事故"
        }.root)
    }

    override fun initRequest() {
        mViewModel.sendAccidents()
    }

    override fun initObserve() {
        mViewModel.accident.observe(this) {
            if (it != null) {
                if (mViewModel.pageNo == 1) {
                    adapter.setNewInstance(it.data)
                    mViewBinding.icBase.refresh.finishRefresh()
                } else {
                    mViewBinding.icBase.refresh.finishLoadMore()
                    adapter.addData(it.data)
                }
            }

            // A null result stops both indicators and turns off load-more.
            if (it.isNull()) {
                mViewBinding.icBase.refresh.finishRefresh()
                mViewBinding.icBase.refresh.finishLoadMore()
                mViewBinding.icBase.refresh.setEnableLoadMore(false)
            } else {
                // A full page suggests more data: with a pageSize of 10, receiving 10 items keeps
                // load-more on, while receiving 7 turns it off.
                mViewBinding.icBase.refresh.setEnableLoadMore(it!!.data.size >= mViewModel.pageSize)
            }
        }
    }

    override fun initListener() {

        mViewBinding.icBase.refresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting pageNo to 1 makes the observer replace the list rather than append to
                // it.
                mViewModel.pageNo = 1
                initRequest()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is incremented before the request so the observer sees a value above 1
                // and appends.
                mViewModel.pageNo += 1
                initRequest()
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Opens the detail screen for the tapped item's id.
            AccidentDetailActivity.start(this, item.id)
        }
    }

}
