/*
 * Builds a tab strip over a ViewPager2: a MagicIndicator navigator shows one title per string in
 * list and a fixed-width underline. Taps on a title move the pager, and a page-change callback
 * relays pager scrolling back into the indicator, so the two stay in step in both directions. The
 * pager adapter is attached only after that wiring is done.
 */
package com.sollera.android.util

import android.content.Context
import android.widget.TextView

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.sollera.android.R
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.getDimen

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

object IndicatorUtils {

    fun showSizeIndicator(
        context: Context,
        list: List<String>,
        indicator: MagicIndicator,
        viewPager2: ViewPager2,
        isAdjustMode: Boolean = true,
        adapter: FragmentStateAdapter
    ) {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = isAdjustMode
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Titles are matched to pages by index alone, so list must hold one entry per adapter
            // page in the same order; a shorter list leaves the later pages without tabs.
            override fun getCount(): Int = list.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.indicator_item)
                // tvTab is captured by the listener below, so selection styling changes only this
                // tab's text.
                val tvTab = commonPagerTitleView.findViewById<TextView>(R.id.tvTab).apply {
                    text = list[index]
                }
                //切换状态
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // The selected tab gets the accent colour at 16sp; onDeselected restores
                        // 14sp and dark text, so only the current tab looks enlarged.
                        override fun onSelected(index: Int, totalCount: Int) {
                            tvTab.setTextColor(getCompatColor(context, R.color.colorE3694B))
                            tvTab.textSize = 16f
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvTab.setTextColor(getCompatColor(context, R.color.color333333))
                            tvTab.textSize = 14f
                        }

                        // onEnter and onLeave are empty, so the style switches at selection
                        // instead of fading during a drag.
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        }
                    }
                //点击事件
                commonPagerTitleView.clicks {
                    // false skips the smooth scroll, so going from tab 0 to tab 3 jumps directly
                    // without sliding past pages 1 and 2.
                    viewPager2.setCurrentItem(index, false)
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(getCompatColor(context, R.color.colorE3694B))
                indicator.roundRadius = getDimen(context, R.dimen.spacing_2)
                indicator.lineHeight = getDimen(context, R.dimen.spacing_3)
                indicator.lineWidth = getDimen(context, R.dimen.spacing_20)
                // MODE_EXACTLY keeps the underline at lineWidth instead of stretching it to the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }
        }
        indicator.navigator = commonNavigator
        viewPager2.apply {
            // The three overrides forward each pager event unchanged to indicator; this is what
            // moves the underline and triggers onSelected/onDeselected when the user swipes
            // instead of tapping.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    indicator.onPageScrollStateChanged(state)
                }
            })
        }
        // Assigned after the callback is registered, so the callback is already in place when
        // pages first appear.
        viewPager2.adapter = adapter
    }

}
