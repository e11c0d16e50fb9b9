/*
 * Renders one calendar day cell per Date for a pick-up/return range picker, comparing each item
 * against the shared DataManager.instance.startDate and endDate strings. convert decides which of
 * five display states a cell is in and hands that state to setTextViewBg, which applies
 * background, corner radii, text colors and the status label. Because holders are recycled, every
 * state path rewrites all four corners and the text colors rather than relying on layout defaults.
 * Highlighting reflects whatever start and end dates DataManager holds at the moment a cell is
 * bound.
 */
package com.sollera.android.module.home.adapter

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.Date
import com.sollera.android.ui.round.RoundAppCompatTextView
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.getDimen
import com.sollera.android.util.ext.isNotNull
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

class TimeDayAdapter : BaseQuickAdapter<Date, BaseViewHolder>(R.layout.recycle_item_time_day) {
    override fun convert(holder: BaseViewHolder, item: Date) {
        //日期
        if(item.date.isNullOrEmpty()){
            //空日期view
            holder.setGone(R.id.dayAtv, true)
                    .setGone(R.id.todayAtv, true)
                    .setGone(R.id.statusAtv, true)
            // A blank date marks a filler slot; its three text views are hidden and status 0
            // clears any highlight left on the recycled view.
            setTextViewBg(holder,0,item)
        }else{
            //具体日期
            holder.setText(R.id.dayAtv, item.date.split("-")[item.date.split("-").size-1].toInt().toString())
            // is_able_use only picks the day text color here; nothing in this class blocks tapping
            // a disabled day.
            if (item.is_able_use) {
                holder.setTextColorRes(R.id.dayAtv, R.color.color333333)
            } else {
                holder.setTextColorRes(R.id.dayAtv, R.color.colorCCCCCC)
            }

            //另一行文字
            if (item.day_name.isNotNull() && item.day_name.isNotEmpty() && item.day_name == "今天") {
                holder.setVisible(R.id.todayAtv, true)
            } else {
                holder.setGone(R.id.todayAtv, true)
            }

            //设置背景色
            if(DataManager.instance.startDate.isNotEmpty()){
                if(item.date==DataManager.instance.startDate){
                    //开始时间选中
                    setTextViewBg(holder,1,item)
                }else{
                    setTextViewBg(holder,0,item)
                }

                // When an end date is also set, the branches below run after the start-only
                // styling above and overwrite it, since the last setTextViewBg call wins.
                if(DataManager.instance.endDate.isNotEmpty()){
                    // Start and end on the same day get status 4, rounded on all four corners,
                    // instead of separate pick-up and return caps.
                    if(item.date==DataManager.instance.startDate&&DataManager.instance.endDate==item.date){
                        //取车与还车同一天
                        setTextViewBg(holder,4,item)
                    }
                    else{
                        // TimeUtils.getTimeSpan returns the first time minus the second in whole
                        // days, so startDateSpan is positive for days after the start and
                        // endDateSpan negative for days before the end.
                        val startDateSpan = TimeUtils.getTimeSpan(item.date, DataManager.instance.startDate, SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY)
                        val endDateSpan = TimeUtils.getTimeSpan(item.date, DataManager.instance.endDate, SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY)
                        // Check order matters: start day first, then days strictly inside the
                        // range (start span 2 with end span -3 gives status 3), then the end day;
                        // anything outside falls back to 0.
                        if(startDateSpan==0L){
                            setTextViewBg(holder,1,item)
                        } else if(startDateSpan>0&&endDateSpan<0){
                            //时间区域
                            setTextViewBg(holder,3,item)
                        } else if(endDateSpan==0L){
                            //结束还车时间选中
                            setTextViewBg(holder,2,item)
                        }else{
                            setTextViewBg(holder,0,item)
                        }
                    }
                }
            }else{
                holder.setGone(R.id.statusAtv, true)
            }
        }

    }

    //status: 0默认 1取车 2还车 3区间 4取/还车同一天
    private fun setTextViewBg(holder: BaseViewHolder,status: Int,item: Date){
        // Rounding only the left corners for 1 and only the right for 2 lets the end cells join
        // the flat, square-cornered cells of 3 into one continuous band; 4 rounds every corner.
        val textView = holder.getView<RoundAppCompatTextView>(R.id.dayAtv)
        when(status){
            1 -> {
                textView.delegate.apply {
                    rvbackgroundColor = context.getCompatColor(R.color.colorE3694B)
                    rvcornerRadius_TR = 0
                    rvcornerRadius_BR = 0
                    // spacing_4 is read as a float dimension and rounded to whole pixels for the
                    // integer radius fields.
                    rvcornerRadius_TL = context.getDimen(R.dimen.spacing_4).roundToInt()
                    rvcornerRadius_BL = context.getDimen(R.dimen.spacing_4).roundToInt()
                }
                textView.setTextColor(context.getCompatColor(R.color.white))
                //todayAtv设置
                holder.setTextColorRes(R.id.todayAtv, R.color.white)
                    .setVisible(R.id.statusAtv, true)
                    .setText(R.id.statusAtv,"取车")
                    .setTextColorRes(R.id.statusAtv, R.color.white)
            }
            3 -> {
                //区域日期
                textView.delegate.apply {
                    rvbackgroundColor = context.getCompatColor(R.color.colorFFF5F2)
                    rvcornerRadius_TL = 0
                    rvcornerRadius_BL = 0
                    rvcornerRadius_TR = 0
                    rvcornerRadius_BR = 0
                }
                textView.setTextColor(context.getCompatColor(R.color.color333333))
                holder.setTextColorRes(R.id.todayAtv, R.color.color333333)
                    .setGone(R.id.statusAtv, true)
                    .setTextColorRes(R.id.statusAtv, R.color.color333333)
            }
            2 -> {
                //还车时间选中
                textView.delegate.apply {
                    rvbackgroundColor = context.getCompatColor(R.color.colorE3694B)
                    rvcornerRadius_TL = 0
                    rvcornerRadius_BL = 0
                    rvcornerRadius_TR = context.getDimen(R.dimen.spacing_4).roundToInt()
                    rvcornerRadius_BR = context.getDimen(R.dimen.spacing_4).roundToInt()
                }
                textView.setTextColor(context.getCompatColor(R.color.white))
                holder.setTextColorRes(R.id.todayAtv, R.color.white)
                    .setVisible(R.id.statusAtv, true)
                    .setText(R.id.statusAtv,"还车")
                    .setTextColorRes(R.id.statusAtv, R.color.white)
            }
            4 -> {
                //同一个时间点-取/还车
                textView.delegate.apply {
                    rvbackgroundColor = context.getCompatColor(R.color.colorE3694B)
                    rvcornerRadius_TL = context.getDimen(R.dimen.spacing_4).roundToInt()
                    rvcornerRadius_BL = context.getDimen(R.dimen.spacing_4).roundToInt()
                    rvcornerRadius_TR = context.getDimen(R.dimen.spacing_4).roundToInt()
                    rvcornerRadius_BR = context.getDimen(R.dimen.spacing_4).roundToInt()
                }
                textView.setTextColor(context.getCompatColor(R.color.white))
                holder.setTextColorRes(R.id.todayAtv, R.color.white)
                    .setVisible(R.id.statusAtv, true)
                    .setText(R.id.statusAtv,"取/还车")
                    .setTextColorRes(R.id.statusAtv, R.color.white)
            }
            else -> {
                //默认行tag0
                textView.delegate.apply {
                    rvbackgroundColor = context.getCompatColor(R.color.white)
                    rvcornerRadius_TL = 0
                    rvcornerRadius_BL = 0
                    rvcornerRadius_TR = 0
                    rvcornerRadius_BR = 0
                }
                holder.setGone(R.id.statusAtv, true)
                    .setTextColorRes(R.id.todayAtv, R.color.color333333)
                    .setTextColorRes(R.id.statusAtv, R.color.color333333)
                // The default state restores the enabled or disabled day color, because a recycled
                // view may still carry white text from a highlighted state.
                textView.setTextColor(context.getCompatColor(if (item.is_able_use) R.color.color333333 else R.color.colorCCCCCC))
            }
        }
    }
}
