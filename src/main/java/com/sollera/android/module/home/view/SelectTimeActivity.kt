/*
 * Lets the user pick a pickup and a return date-time, each a calendar day plus a half-hour slot
 * from a wheel, and returns them as "yyyy-MM-dd HH:mm" strings. The chosen days live in the shared
 * DataManager.instance startDate and endDate, which the calendar click handler and the clear
 * button edit and this screen wipes in onDestroy. The view model's selectTime data fills both
 * wheels and the month-grouped calendar. Every change rebuilds startTime and endTime from the
 * stored day plus the current wheel slot, then goes through setTime, which refreshes the labels
 * and the duration.
 */
package com.sollera.android.module.home.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.Date
import com.sollera.android.data.bean.TimeData
import com.sollera.android.module.home.adapter.SelectTimeAdapter
import com.sollera.android.module.home.model.SelectTimeViewModel
import com.sollera.android.databinding.ActivitySelectTimeBinding
import com.sollera.android.util.Utils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.formatTimes
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.getCurrentTimeMillis
import java.text.SimpleDateFormat

/**
 * 选择用车时间
 */
class SelectTimeActivity : BaseActivity<SelectTimeViewModel, ActivitySelectTimeBinding>() {

    /**
     * Wheel positions that setWheel applies. setTime sets them to hour × 2, so an initial time
     * passed in the intent opens the wheels on that hour.
     */
    private var alsoIndex: Int = 0
    private var takeIndex: Int = 0

    /**
     * Hold two entries per hour, the on-the-hour label and then the ":30" label. The wheel index
     * is therefore hour × 2 (+1 for the half hour).
     */
    private val pickTimes: MutableList<String> = ArrayList()
    private val alsoTimes: MutableList<String> = ArrayList()

    private val timeAdapter: SelectTimeAdapter by lazy { SelectTimeAdapter() }

    /**
     * When false, the pickup day and wheel stay fixed, and only the return can change.
     */
    private var isEditStart: Boolean = true
    private var startTime: String = ""
    private var endTime: String = ""

    private var findEndTime: String = ""

    override fun init() {
        setToolbar("用车时间")
        mBaseViewBinding.toolbar.setBack(true, R.mipmap.close)
        mBaseViewBinding.toolbar.viewBinding.tvRight.text = "清空"
        mBaseViewBinding.toolbar.viewBinding.tvRight.setTextColor(getCompatColor(R.color.colorE3694B))
        mViewBinding.timeRv.setRvAdapter(LinearLayoutManager(this), timeAdapter)

        isEditStart = intent.getBooleanExtra("isEditStart", true)

        intent.getStringExtra("startTime")?.let {
            startTime = it
            // take(10) keeps only the "yyyy-MM-dd" part of "yyyy-MM-dd HH:mm" for the shared day
            // state.
            DataManager.instance.startDate = it.take(10)
        }

        intent.getStringExtra("endTime")?.let {
            endTime = it
            findEndTime = it
            DataManager.instance.endDate = it.take(10)
        }

        mViewBinding.pickWheel.isEnabled = isEditStart

        // Runs before the view-model data arrives, so takeIndex and alsoIndex are already set when
        // setWheel runs in the observer.
        setTime(startTime, endTime)
    }

    override fun initRequest() {
        mViewModel.sendSelectTime()
    }

    override fun initObserve() {
        mViewModel.selectTime.observe(this, Observer {
            it?.run {

                // Clearing first stops a repeated emission from appending a second copy of the
                // slots.
                pickTimes.clear()
                alsoTimes.clear()

                hours.forEachIndexed { index, hour ->
                    val times = (hour * 60 * 60 * 1000L).formatTimes()

                    pickTimes.add("${times[1]}:${times[2]}")
                    pickTimes.add("${times[1]}:30")

                    alsoTimes.add("${times[1]}:${times[2]}")
                    alsoTimes.add("${times[1]}:30")
                }

                setWheel()

                addTime(dates)
            }
        })
    }

    override fun initListener() {
        // Updates the shared day range for a tapped calendar day. The first tap sets the start. A
        // tap while both days are set either starts over (editing the start) or replaces only the
        // end (start fixed). A tap while only the start is set completes the range.
        timeAdapter.childOnItmeClickListener = OnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Date

            if (item.is_able_use) {
                if (DataManager.instance.startDate.isEmpty()) DataManager.instance.startDate = item.date
                else {
                    if (DataManager.instance.endDate.isNotEmpty()) {
                        if (isEditStart) {
                            DataManager.instance.startDate = item.date
                            DataManager.instance.endDate = ""
                        } else {
                            DataManager.instance.startDate = startTime.take(10)
                            DataManager.instance.endDate = item.date
                        }
                    } else {
                        // TimeUtils.getTimeSpan returns the first date minus the second in days.
                        // For example, tapping "2024-05-03" with start "2024-05-05" gives -2.
                        val timeSpan: Long = TimeUtils.getTimeSpan(item.date, DataManager.instance.startDate, SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY)

                        // A tapped day before the start becomes the new start, and the old start
                        // becomes the end, so start never follows end.
                        if (timeSpan < 0) {
                            DataManager.instance.endDate = DataManager.instance.startDate
                            DataManager.instance.startDate = item.date
                        } else DataManager.instance.endDate = item.date
                    }
                }

                timeAdapter.notifyDataSetChanged()
            }

            // Runs even when the tapped day was not usable. It rebuilds both strings from the
            // shared days and the wheels' current slots.
            startTime = if (DataManager.instance.startDate.isEmpty()) ""
            else "${DataManager.instance.startDate} ${mViewBinding.pickWheel.currentItem as String}"

            endTime = if (DataManager.instance.endDate.isEmpty()) ""
            else "${DataManager.instance.endDate} ${mViewBinding.alsoWheel.currentItem as String}"

            setTime(startTime, endTime)
        }

        mViewBinding.pickWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            // The new slot comes from getItem(position) rather than currentItem, and the other
            // wheel keeps its current slot. The alsoWheel listener below mirrors this.
            override fun onWheelSelected(view: WheelView?, position: Int) {

                startTime = if (DataManager.instance.startDate.isEmpty()) ""
                else "${DataManager.instance.startDate} ${mViewBinding.pickWheel.getItem(position) as String}"

                endTime = if (DataManager.instance.endDate.isEmpty()) ""
                else "${DataManager.instance.endDate} ${mViewBinding.alsoWheel.currentItem as String}"

                setTime(startTime, endTime)
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }
        })

        mViewBinding.alsoWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            override fun onWheelSelected(view: WheelView?, position: Int) {

                startTime = if (DataManager.instance.startDate.isEmpty()) ""
                else "${DataManager.instance.startDate} ${mViewBinding.pickWheel.currentItem as String}"

                endTime = if (DataManager.instance.endDate.isEmpty()) ""
                else "${DataManager.instance.endDate} ${mViewBinding.alsoWheel.getItem(position) as String}"

                setTime(startTime, endTime)
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }
        })

        mBaseViewBinding.toolbar.viewBinding.tvRight.clicks {

            // When the start is fixed, its day is restored from startTime, so clearing only drops
            // the return.
            DataManager.instance.startDate = if (isEditStart) ""
            else startTime.take(10)

            DataManager.instance.endDate = ""

            timeAdapter.notifyDataSetChanged()

            // Resets the wheel to index 8. The pickup wheel is touched only when it is editable.
            if (isEditStart) mViewBinding.pickWheel.setDefaultPosition(8)

            mViewBinding.alsoWheel.setDefaultPosition(8)

            setTime(if (isEditStart) "" else startTime, "")
        }

        mViewBinding.nextAbtn.clicks {

            // Checks run in order: both times present, then pickup not in the past (only when the
            // pickup is editable), then return strictly after pickup.
            if (startTime.isEmpty()) {
                showToast("请选择取车时间")
                return@clicks
            }

            if (endTime.isEmpty()) {
                showToast("请选择还车时间")
                return@clicks
            }

            // Both strings have the "yyyy-MM-dd HH:mm" form built by the handlers above.
            val endTimeMillis = TimeUtils.string2Millis(endTime, "yyyy-MM-dd HH:mm")
            val startTimeMillis = TimeUtils.string2Millis(startTime, "yyyy-MM-dd HH:mm")

            val currentTimeMillis = getCurrentTimeMillis()

            if (startTimeMillis < currentTimeMillis && isEditStart) {
                showToast("取车时间不能小于当前时间")
                return@clicks
            }

            if (endTimeMillis - startTimeMillis <= 0) {
                showToast("还车时间不能大于取车时间")
                return@clicks
            }

            // Uses the same "startTime"/"endTime" extra keys that start() writes, so the caller
            // reads the result the way it passed the input.
            setResult(RESULT_OK, Intent().putExtra("startTime", startTime).putExtra("endTime", endTime))

            finish()
        }
    }

    /**
     * Groups the dates by month and hands them to the adapter.
     */
    private fun addTime(dates: List<Date>) {

        // Months keep the order in which their first date appears. Each date is added under its
        // month's existing TimeData by a linear search over the groups built so far.
        val timeDatas: ArrayList<TimeData> = ArrayList()

        dates.forEach {
            // Turns "yyyy-MM-dd" into a month label, for example "2024-05-03" becomes "2024年05月".
            val date = TimeUtils.date2String(TimeUtils.string2Date(it.date, "yyyy-MM-dd"), "yyyy年MM月")
            val timeData = timeDatas.filter { it.date == date }

            if (timeData.isEmpty()) {
                timeDatas.add(TimeData(date, mutableListOf(it)))
            } else {
                timeData.first().dates.add(it)
            }
        }

        timeAdapter.setNewInstance(timeDatas)
    }

    private fun setWheel() {
        mViewBinding.pickWheel.setData(pickTimes)
        mViewBinding.pickWheel.setSelectedTextColor(getCompatColor(R.color.color333333))
        mViewBinding.pickWheel.setTextColor(getCompatColor(R.color.color05000000))
        mViewBinding.pickWheel.setTypeface(Typeface.DEFAULT_BOLD)
        // Must come after setData so the index points into the new list.
        mViewBinding.pickWheel.setDefaultPosition(takeIndex)

        mViewBinding.alsoWheel.setData(alsoTimes)
        mViewBinding.alsoWheel.setSelectedTextColor(getCompatColor(R.color.color333333))
        mViewBinding.alsoWheel.setTextColor(getCompatColor(R.color.color05000000))
        mViewBinding.alsoWheel.setTypeface(Typeface.DEFAULT_BOLD)
        mViewBinding.alsoWheel.setDefaultPosition(alsoIndex)
    }

    /**
     * Stores the times so later wheel and click handlers build on them, and shows placeholders for
     * an empty side.
     */
    private fun setTime(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime

        if (startTime.isNotEmpty()) {
            val startDate = TimeUtils.string2Date(startTime, "yyyy-MM-dd HH:mm")
            mViewBinding.startDataAtv.text = TimeUtils.date2String(startDate, "MM月dd日")
            mViewBinding.startTimeAtv.text = "${TimeUtils.getChineseWeek(startDate)}  ${TimeUtils.date2String(startDate, "HH:mm")}"

            // Only the hour is used. For example, "2024-05-03 14:30" gives index 28, the "14:"
            // on-the-hour entry, not the ":30" one at 29.
            takeIndex = TimeUtils.date2String(startDate, "HH").toInt() * 2
        } else {
            mViewBinding.startDataAtv.text = "取车时间"
            mViewBinding.startTimeAtv.text = ""
        }

        if (endTime.isNotEmpty()) {
            val endDate = TimeUtils.string2Date(endTime, "yyyy-MM-dd HH:mm")
            mViewBinding.endDataAtv.text = TimeUtils.date2String(endDate, "MM月dd日")
            mViewBinding.endTimeAtv.text = "${TimeUtils.getChineseWeek(endDate)}  ${TimeUtils.date2String(endDate, "HH:mm")}"

            alsoIndex = TimeUtils.date2String(endDate, "HH").toInt() * 2
        } else {
            mViewBinding.endDataAtv.text = "还车时间"
            mViewBinding.endTimeAtv.text = ""
        }

        // The total is computed only when both ends exist; otherwise it reads "0天".
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            mViewBinding.totalAtv.text = Utils.sendFitTime(startTime, endTime, "yyyy-MM-dd HH:mm")
        } else {
            mViewBinding.totalAtv.text = "0天"
        }
    }

    /**
     * Clears the shared days so the next opening of this screen starts only from its intent
     * extras.
     */
    override fun onDestroy() {
        DataManager.instance.startDate = ""
        DataManager.instance.endDate = ""
        super.onDestroy()
    }

    companion object {

        /**
         * Only builds the Intent with the extras read in init. The caller launches it and receives
         * the times through setResult.
         */
        @JvmStatic
        fun start(context: Context, startTime: String, endTime: String, isEditStart: Boolean = true) = Intent(context, SelectTimeActivity::class.java)
            .putExtra("startTime", startTime)
            .putExtra("endTime", endTime)
            .putExtra("isEditStart", isEditStart)
    }
}
