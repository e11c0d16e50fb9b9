/*
 * Shows a single violation record, fetched by an id taken from the launch intent, and offers an
 * upload for it while it is still unprocessed. The request depends on init having stored the id
 * first. The illegalDetail observer fills every field and passes the pickup and return timestamps
 * to setTime, which chooses one of four layouts depending on which timestamps are present.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityIllegalDetailBinding
import com.sollera.android.module.mine.model.IllegalViewModel
import com.sollera.android.util.Utils
import com.sollera.android.util.ext.isNotNullAndNotEmpty
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.clicks
import kotlin.jvm.JvmStatic

class IllegalDetailActivity : BaseActivity<IllegalViewModel, ActivityIllegalDetailBinding>() {

    /**
     * Stays empty when the intent has no "id" extra, because init falls back to an empty string
     * rather than null.
     */
    private var id: String = ""

    override fun init() {
        setToolbar("违章详情")
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initRequest() {

        mViewModel.sendIllegalDetail(id)
    }

    override fun initObserve() {
        mViewModel.illegalDetail.observe(this) {
            it?.let {
                mViewBinding.ddhAtv.text = "订单号：${it.order_order_no}"
                // is_processed drives both this label and the visibility of sendAbtn below, so the
                // status text and the button always agree.
                mViewBinding.statusAtv.text = if (it.is_processed) "已办理" else "未办理"
                mViewBinding.nameAtv.text = it.shop_name
                mViewBinding.urlRiv.load(it.preview_image_url)
                mViewBinding.carNameAtv.text = "${it.car_category_name}(${it.car_car_no})"

                // The seat name follows the body name with no separator. For example, gear A, body
                // B, seat C and vehicle D give "A|BC|D".
                mViewBinding.formatAtv.text = "${it.gear_name}|${it.sedan_name}${it.seat_qty_name}|${it.vehicle_name}"
                mViewBinding.wzTimeValue.text = it.happen_time_formatted
                mViewBinding.wzAddressValue.text = it.address
                mViewBinding.wzxwValue.text = it.description
                // Formats the fine with one fractional digit, so a value of 12.34 shows as 12.3.
                mViewBinding.wzfkValue.text = NumberUtils.format(it.fine, 1)
                mViewBinding.wzkfValue.text = "${it.deduct_points}分"

                if (it.is_processed) {
                    mViewBinding.sendAbtn.setGone()
                } else {
                    mViewBinding.sendAbtn.setVisible()
                }
                setTime(it.actual_take_at, it.actual_return_at)
            }
        }
    }

    /**
     * With both times present, Utils.setTime fills both ends and the duration in dayAtv. With only
     * one present, that end is parsed as yyyy-MM-dd HH:mm and shown as month and day, then weekday
     * and time. With neither present, placeholders are shown.
     */
    private fun setTime(startTime: String?, endTime: String?) {
        // The !! operators below are reached only after both emptiness checks pass, so neither
        // value is null there.
        if (startTime.isNotNullAndNotEmpty() && endTime.isNotNullAndNotEmpty()) {
            Utils.setTime(startTime!!, endTime!!) { startData, sTime, endData, eTime, fit ->
                mViewBinding.startDayAtv.text = startData
                mViewBinding.startTimeAtv.text = sTime

                mViewBinding.endDayAtv.text = endData
                mViewBinding.endTimeAtv.text = eTime

                mViewBinding.dayAtv.text = fit
            }
        } else if (startTime.isNotNullAndNotEmpty()) {
            // In this branch only the pickup side is written; endDayAtv, endTimeAtv and dayAtv
            // keep whatever text they already had.
            val date = TimeUtils.string2Date(startTime, "yyyy-MM-dd HH:mm")
            mViewBinding.startDayAtv.text = TimeUtils.date2String(date, "MM月dd日")
            mViewBinding.startTimeAtv.text = "${TimeUtils.getChineseWeek(date)}  ${TimeUtils.date2String(date, "HH:mm")}"
        } else if (endTime.isNotNullAndNotEmpty()) {
            // Mirrors the pickup branch for the return side only; startDayAtv, startTimeAtv and
            // dayAtv are left untouched.
            val date = TimeUtils.string2Date(endTime, "yyyy-MM-dd HH:mm")
            mViewBinding.endDayAtv.text = TimeUtils.date2String(date, "MM月dd日")
            mViewBinding.endTimeAtv.text = "${TimeUtils.getChineseWeek(date)}  ${TimeUtils.date2String(date, "HH:mm")}"
        } else {
            // Without either timestamp the car counts as not yet picked up or returned, so both
            // ends get placeholder text and the duration reads as zero days.
            mViewBinding.startDayAtv.text = "还未取车"
            mViewBinding.startTimeAtv.text = ""

            mViewBinding.endDayAtv.text = "还未还车"
            mViewBinding.endTimeAtv.text = ""

            mViewBinding.dayAtv.text = "0天"
        }
    }

    override fun initListener() {
        mViewBinding.sendAbtn.clicks {
            // This uses the same upload type, UPLOAD_ILLEGAL, as the list screen's button, keyed by
            // the id received in the intent.
            UploadActivity.start(this, UploadActivity.UPLOAD_ILLEGAL, id)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            // The id is stored under the same "id" key that init reads, so the two must stay in
            // step.
            val intent = Intent(context, IllegalDetailActivity::class.java)
                .putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
