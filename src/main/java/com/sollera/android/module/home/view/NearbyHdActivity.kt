package com.sollera.android.module.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseRvActivity
import com.sollera.android.module.home.adapter.NearByHdAdapter
import com.sollera.android.module.home.model.NearbyHdViewModel
import com.sollera.android.util.ext.getCompatColor

class NearbyHdActivity : BaseRvActivity<NearbyHdViewModel>() {
    private val adapter by lazy {
        NearByHdAdapter()
    }

    override fun init() {
        mViewBinding.root.setBackgroundColor(getCompatColor(R.color.colorF4F4F4))
        setToolbar("周边活动")
        setRvAdapter(mViewBinding.icBase.recyclerView, LinearLayoutManager(this), adapter)

        // This view replaces the list whenever the adapter holds no items.
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_welfare)
            emptyAtv.text = "暂无活动"
        }.root)
    }

    /**
     * No request is sent here, so the adapter starts empty.
     */
    override fun initRequest() {
    }
}
