/*
 * Lets the user choose coupons for an order, or just view coupons. When a CouponBundel arrives in
 * the "data" extra, the screen shows checkboxes and the send button and asks CouponsViewModel for
 * that order's coupons. Without one, no request is made and the list has no selection. Taps on the
 * check views toggle isCheck under rules that keep non-combinable coupons apart. The send button
 * returns the checked coupons as a CouponResule with RESULT_OK.
 */
package com.sollera.android.module.mine.view.coupon

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.CouponData
import com.sollera.android.data.bundle.CouponBundel
import com.sollera.android.data.bundle.CouponResule
import com.sollera.android.databinding.ActivityCouponsBinding
import com.sollera.android.module.home.model.CouponsViewModel
import com.sollera.android.module.mine.adapter.CouponsAdapter
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible

/**
 * 优惠券
 */
class CouponsActivity : BaseActivity<CouponsViewModel, ActivityCouponsBinding>() {

    private var item: CouponBundel? = null
    private val adapter: CouponsAdapter by lazy { CouponsAdapter() }

    companion object {
        /**
         * Returns the Intent instead of launching it, so the caller can start it for a result and
         * receive the "coupon" extra set by the send button.
         */
        @JvmStatic
        fun start(context: Context, item: CouponBundel): Intent =
            Intent(context, CouponsActivity::class.java)
                .putExtra("data", item)
    }

    override fun init() {
        setToolbar("选择优惠券")
        // Reads the same "data" key that start writes; a null item selects view-only mode below.
        item = intent.getSerializableExtra("data") as CouponBundel?
        if (item.isNull()) {
            mViewBinding.sendRbtn.setGone()
            adapter.isShowCheck = false
        } else {
            mViewBinding.sendRbtn.setVisible()
            adapter.isShowCheck = true
        }
        (mViewBinding.cpRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        setRvAdapter(mViewBinding.cpRv, LinearLayoutManager(this), adapter)
        adapter.setEmptyView(emptyView().apply {
            emptyAtv.text = "暂无优惠券"
            emptyAiv.setImageResource(R.mipmap.no_coupons)
        }.root)
    }

    override fun initRequest() {
        item?.let {
            mViewModel.sendOrderCoupon(it)
        }
    }

    override fun initObserve() {
        mViewModel.coupon.observe(this) {
            adapter.setNewInstance(it)
        }
    }

    override fun initListener() {
        adapter.addChildClickViewIds(
            R.id.gzAtv, R.id.gzAiv, R.id.checkAiv, R.id.hdCheckAiv
        )
        adapter.setOnItemChildClickListener { _, view, position ->
            var item = adapter.getItem(position)
            when (view.id) {
                R.id.gzAtv, R.id.gzAiv -> {
                    item.isOpen = !item.isOpen
                    adapter.setData(position, item)
                }
                R.id.checkAiv, R.id.hdCheckAiv -> {
                    // Taps on coupons that are not available are ignored.
                    if (item.available) {
                        if (item.can_mult) {
                            // This holds the coupons already checked before this tap, and it
                            // drives the branch for a combinable coupon.
                            val list = adapter.data.filter {
                                it.isCheck
                            }
                            when {
                                // With nothing checked yet, a combinable coupon is simply toggled
                                // on.
                                list.isEmpty() -> {
                                    item.isCheck = !item.isCheck
                                    adapter.setData(position, item)
                                    return@setOnItemChildClickListener
                                }
                                // Only the first checked coupon is consulted: if it is combinable,
                                // this one can be toggled freely alongside it.
                                list.first().can_mult -> {
                                    item.isCheck = !item.isCheck
                                    adapter.setData(position, item)
                                    return@setOnItemChildClickListener
                                }
                                else -> if (!item.isCheck) {
                                    adapter.data.forEach { it.isCheck = false }
                                }
                            }
                            // For example, with B (can_mult false) checked, tapping A (can_mult
                            // true) clears B, and then A becomes the only checked coupon.
                            item.isCheck = !item.isCheck
                            // Several rows may have changed, so the whole list is redrawn rather
                            // than one row.
                            adapter.notifyDataSetChanged()
                        } else {
                            // A non-combinable coupon always ends up alone. Checking it clears the
                            // others first, and tapping it again unchecks it.
                            if (!item.isCheck) {
                                adapter.data.forEach { it.isCheck = false }
                            }
                            item.isCheck = !item.isCheck
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        mViewBinding.sendRbtn.clicks {
            // Gathers every checked coupon in list order, and the caller receives this list
            // through the "coupon" extra.
            val list = mutableListOf<CouponData>()
            adapter.data.forEach {
                if (it.isCheck) {
                    list.add(it)
                }
            }
            setResult(
                RESULT_OK, Intent().apply {
                    putExtra("coupon", CouponResule(list))
                })
            finish()
        }
    }
}
