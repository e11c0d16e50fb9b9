/*
 * Shows each month as a title plus a seven-column day grid, with one nested TimeDayAdapter per
 * month. getDays pads the days at the front, and taps inside a grid are passed to
 * childOnItmeClickListener along with that nested adapter.
 */
package com.sollera.android.module.home.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.Date
import com.sollera.android.data.bean.TimeData
import com.sollera.android.util.DayUtils

class SelectTimeAdapter : BaseQuickAdapter<TimeData, BaseViewHolder>(R.layout.recycle_item_select_time) {

    override fun convert(holder: BaseViewHolder, item: TimeData) {
        holder.setText(R.id.dayAtv, item.date)
        val dayRv = holder.getView<RecyclerView>(R.id.dayRv)
        // Seven columns, so each column is one weekday.
        dayRv.layoutManager = GridLayoutManager(context, 7)
        val timeDayAdapter = TimeDayAdapter()
        dayRv.adapter = timeDayAdapter
        timeDayAdapter.setNewInstance(getDays(item))
        timeDayAdapter.setOnItemClickListener { _, view, position ->
            if (this::childOnItmeClickListener.isInitialized) {
                childOnItmeClickListener.onItemClick(timeDayAdapter, view, position)
            }
        }
    }

    /**
     * Set by the owner; while it is unset, taps are ignored. The position it receives counts the
     * blank padding days.
     */
    lateinit var childOnItmeClickListener: OnItemClickListener

    // Pads the start of the month with blank days so the first date lands on its weekday column
    private fun getDays(time: TimeData): MutableList<Date> {
        // Assumes dates is non-empty, because first() throws on an empty list.
        val date = time.dates.first().date
        if (date.isNullOrEmpty()) {
            return time.dates
        }
        val week = DayUtils.getWeek(time.dates.first().date)
        if (week > 0) {
            repeat(week) {
                // Blanks are inserted directly into time.dates. If getWeek gives 3, three blanks
                // go in at index 0 and the first real date lands in the fourth column.
                time.dates.add(0, Date("", "", "", false))
            }
        }
        return time.dates
    }

}
