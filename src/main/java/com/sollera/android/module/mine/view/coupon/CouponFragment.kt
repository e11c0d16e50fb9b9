/*
 * Shows one status's coupons in a refreshable, pageable list. newInstance stores the status in the
 * fragment arguments, and init reads it back before it sets up the list and adapter. initRequest
 * asks CouponsViewModel for that status. The coupons observer uses the view model's pageNo to
 * decide between replacing and appending. Load more stays on only while full pages keep arriving.
 */
package com.sollera.android.module.mine.view.coupon

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sollera.android.R
import com.sollera.android.base.BaseRvFragment
import com.sollera.android.module.home.model.CouponsViewModel
import com.sollera.android.module.mine.adapter.CouponAdapter
import com.sollera.android.util.ext.isNull

class CouponFragment : BaseRvFragment<CouponsViewModel>() {

    private val adapter: CouponAdapter by lazy { CouponAdapter() }
    private var status = ""

    companion object {
        fun newInstance(status: String) = CouponFragment().apply {
            arguments = Bundle().apply {
                putString("status", status)
            }
        }
    }

    override fun init() {
        // When the argument is absent, status stays the empty string it was declared with.
        requireArguments().getString("status")?.let { status = it }
        (mViewBinding.icBase.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        mViewBinding.icBase.recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorF1F1F1
            )
        )
        setRvAdapter(
            mViewBinding.icBase.recyclerView,
            LinearLayoutManager(requireContext()),
            adapter
        )
        // Only the "overdue" status passed in by CouponListActivity turns on the adapter's expired
        // mode.
        adapter.isExpired = status == "overdue"
        adapter.setEmptyView(
            emptyView().apply {
                emptyAiv.setImageResource(R.mipmap.no_coupons)
                emptyAtv.text = "暂无优惠券"
            }.root
        )
    }

    override fun initRequest() {
        mViewModel.sendCoupons(status)
    }

    override fun initObserve() {
        mViewModel.coupons.observe(this) {
            it?.let {
                // Page 1 comes from a first load or a pull-to-refresh, so it replaces the list and
                // ends the refresh spinner; later pages append and end load-more.
                if (mViewModel.pageNo == 1) {
                    adapter.setNewInstance(it.discounts.discounts)
                    mViewBinding.icBase.refresh.finishRefresh()
                } else {
                    adapter.addData(it.discounts.discounts)
                    mViewBinding.icBase.refresh.finishLoadMore()
                }
            }
            // For example, with pageSize 10, a page of 7 items or a null result disables load
            // more, while a page of 10 keeps it on.
            mViewBinding.icBase.refresh.setEnableLoadMore(!it.isNull() && it!!.discounts.discounts.size >= mViewModel.pageSize)
        }
    }

    override fun initListener() {
        adapter.addChildClickViewIds(R.id.gzAtv, R.id.gzAiv)
        adapter.setOnItemChildClickListener { _, view, position ->
            var item = adapter.getItem(position)
            when (view.id) {
                R.id.gzAtv, R.id.gzAiv -> {
                    // Tapping the rule text or icon flips isOpen, and setData then redraws only
                    // that row.
                    item.isOpen = !item.isOpen
                    adapter.setData(position, item)
                }
            }
        }
    }
}
