/*
 * Shows the coupons in three tabs on a ViewPager2, one CouponFragment per tab. Each tab's fragment
 * gets the status at the same index as its title, so titles and statuses must keep the same length
 * and order.
 */
package com.sollera.android.module.mine.view.coupon

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.databinding.ActivityCouponListBinding
import com.sollera.android.util.IndicatorUtils

class CouponListActivity : BaseActivity<NoViewModel, ActivityCouponListBinding>() {

    private val titles: List<String> by lazy { mutableListOf("未使用", "已使用", "已过期") }
    private val statuses: List<String> by lazy { mutableListOf("unused", "is_used", "overdue") }
    private val adapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            /**
             * The position indexes statuses, so tab 2 gets "overdue", and that fragment shows its
             * coupons as expired.
             */
            override fun createFragment(position: Int): Fragment =
                CouponFragment.newInstance(statuses[position])
        }
    }

    override fun init() {
        setToolbar("优惠券")
        // Setting the limit to the tab count keeps all three fragments alive, so switching tabs
        // does not recreate them and reload their lists.
        mViewBinding.couponVp.offscreenPageLimit = titles.size
        IndicatorUtils.showSizeIndicator(
            this, titles, mViewBinding.couponIndicator, mViewBinding.couponVp, true, adapter
        )
    }
}
