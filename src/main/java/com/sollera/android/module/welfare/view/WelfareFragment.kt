/*
 * Shows the welfare activity list in a RecyclerView that cannot be refreshed. initRequest asks the
 * view model for the "app_welfare_page" entry, and the observer hands that entry's datas list to
 * the adapter. Each item's nextAbtn opens the item's url in WebActivity, or shows a toast if the
 * url is missing.
 */
package com.sollera.android.module.welfare.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseFragment
import com.sollera.android.databinding.WelfareFragmentBinding
import com.sollera.android.module.home.adapter.NearByHdAdapter
import com.sollera.android.module.main.WebActivity
import com.sollera.android.module.welfare.model.WelfareViewModel

class WelfareFragment : BaseFragment<WelfareViewModel, WelfareFragmentBinding>() {
    private val adapter: NearByHdAdapter by lazy {
        NearByHdAdapter()
    }

    companion object {
        fun newInstance(): WelfareFragment {
            return WelfareFragment()
        }
    }

    override fun init() {
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request in initRequest.
        mViewBinding.icBase.refresh.setEnableLoadMore(false)
        mViewBinding.icBase.refresh.setEnableRefresh(false)
        mViewBinding.icBase.recyclerView.setRvAdapter(LinearLayoutManager(requireContext()), adapter)
        // The adapter shows this view while its data list is empty.
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_welfare)
            emptyAtv.text = "暂无福利"
        }.root)
    }

    override fun initRequest() {
        mViewModel.sendList("app_welfare_page")
    }

    override fun initObserve() {
        mViewModel.list.observe(this) {
            it?.let { data ->
                adapter.setNewInstance(data.app_welfare_page.datas)
            }
        }
    }

    override fun initListener() {
        // The id must be registered here, or clicks on that child view never reach the listener
        // below.
        adapter.addChildClickViewIds(R.id.nextAbtn)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.nextAbtn -> {
                    if (item.url.isNullOrEmpty()) {
                        showToast("活动链接为空")
                    } else {
                        WebActivity.start(requireContext(), item.title, item.url)
                    }

                }
            }
        }
    }
}
