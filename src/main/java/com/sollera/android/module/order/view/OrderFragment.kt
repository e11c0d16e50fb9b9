/*
 * Shows the order list as six swipeable tabs in a ViewPager2 with an indicator built from the tab
 * labels. Tabs 0 to 4 each get a ChildOrderFragment created with their position, and tab 5 gets a
 * RefundFragment.
 */
package com.sollera.android.module.order.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.sollera.android.R
import com.sollera.android.base.BaseFragment
import com.sollera.android.databinding.OrderFragmentBinding
import com.sollera.android.module.order.model.OrderViewModel
import com.sollera.android.util.IndicatorUtils
import com.sollera.android.util.ext.getDimen
import kotlin.math.roundToInt

class OrderFragment : BaseFragment<OrderViewModel, OrderFragmentBinding>() {
    /**
     * The label count sets the page count, and each label's index is the position passed to
     * ChildOrderFragment.
     */
    val list by lazy { mutableListOf("全部", "待出行", "待还车", "待评价", "已还车", "退款") }


    companion object {
        fun newInstance() = OrderFragment()
    }

    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount() = list.size
            override fun createFragment(position: Int): Fragment {
                // Position 5 is the last label, "退款".
                return if (position == 5) {
                    RefundFragment.newInstance()
                } else {
                    ChildOrderFragment.newInstance(position)
                }
            }
        }
    }

    override fun init() {

        // Top padding equals the status bar height plus spacing_10, so the title sits below the
        // status bar.
        mViewBinding.titleAtv.setPadding(0, BarUtils.getStatusBarHeight() + requireContext().getDimen(R.dimen.spacing_10).roundToInt(), 0, requireContext().getDimen(R.dimen.spacing_10).roundToInt())
        // The limit equals the tab count, so all pages stay alive once created.
        mViewBinding.orderVp.offscreenPageLimit = list.size
        IndicatorUtils.showSizeIndicator(requireContext(), list,
                mViewBinding.indocator, mViewBinding.orderVp, true, adapter)

    }


}
