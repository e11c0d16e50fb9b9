/*
 * Lists nearby activities in a linear RecyclerView on a light grey page, with an image-and-text
 * empty view shown when the list is empty. The view model is asked for the app_welfare_page list,
 * and each emission replaces the adapter's items with that page's datas. Tapping an item's
 * nextAbtn opens its url in WebActivity with the item title, or shows a toast when the url is null
 * or empty.
 */
package com.sollera.android.module.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseRvActivity
import com.sollera.android.module.home.adapter.NearByHdAdapter
import com.sollera.android.module.home.model.NearbyHdViewModel
import com.sollera.android.module.main.WebActivity
import com.sollera.android.util.ext.getCompatColor

class NearbyHdActivity : BaseRvActivity<NearbyHdViewModel>() {
    private val adapter by lazy {
        NearByHdAdapter()
    }

    override fun init() {
        mViewBinding.root.setBackgroundColor(getCompatColor(R.color.colorF4F4F4))
        setToolbar("周边活动")
        setRvAdapter(mViewBinding.icBase.recyclerView, LinearLayoutManager(this), adapter)

        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_welfare)
            emptyAtv.text = "暂无活动"
        }.root)
    }

    /**
     * The welfare tab's list (app_welfare_page), as WelfareFragment loads it.
     */
    override fun initRequest() {
        mViewModel.sendList("app_welfare_page")
    }

    override fun initListener() {
        adapter.addChildClickViewIds(R.id.nextAbtn)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.url.isNullOrEmpty()) {
                showToast("活动链接为空")
            } else {
                WebActivity.start(this, item.title, item.url)
            }
        }
    }

    override fun initObserve() {
        // A null emission is ignored and keeps the current items.
        mViewModel.list.observe(this) { it?.let { data -> adapter.setNewInstance(data.app_welfare_page.datas) } }
    }
}
