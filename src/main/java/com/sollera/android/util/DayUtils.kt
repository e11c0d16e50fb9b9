package com.sollera.android.util

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

object DayUtils {

    /**
     * The weekday of a "yyyy-MM-dd" date as a column of a Sunday-first calendar: Sunday 0 …
     * Saturday 6 (the blank cells before the month's first day); 0 for text that does not parse.
     */
    fun getWeek(date: String): Int {
        val day = TimeUtils.string2Date(date, "yyyy-MM-dd") ?: return 0
        val calendar = Calendar.getInstance()
        calendar.time = day
        return calendar.get(Calendar.DAY_OF_WEEK) - 1
    }
}
