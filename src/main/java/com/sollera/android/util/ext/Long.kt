/*
 * Splits a millisecond duration into days, hours, minutes and seconds and renders it either as
 * clock-style text or as a list of zero-padded parts. It also formats a distance in metres,
 * switching to kilometres at 1000. Each time formatter repeats the same arithmetic: whole days
 * come from integer division, and each smaller unit comes from the remainder after the larger
 * units, divided by that unit's length. Leftover milliseconds are dropped. The functions share no
 * state.
 */
package com.sollera.android.util.ext

import com.blankj.utilcode.util.NumberUtils

fun Long.formatTime(): String {
    val time = this
    // Worked example: 90061000 ms gives day 1, hour 1, minute 1 and second 1, so formatTime
    // returns "1天01:01:01".
    val day = time / (24 * 60 * 60 * 1000)
    val hour = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
    val minute = (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000)) / (60 * 1000)
    // The chained remainders equal time % 60000 because each unit divides the one above it, so
    // 59999 ms yields second 59 and partial seconds are truncated.
    val second = (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000)) / 1000
    val sb = StringBuilder()
    // Days get no zero padding and no colon, only the 天 suffix, and are left out entirely when
    // zero.
    if (day > 0) {
        sb.append("$day" + "天")
    } else {
        sb.append("")
    }
    if (hour > 0) {
        // For a non-negative input, hour stays in 0..23, so this padding always yields exactly two
        // digits.
        if (hour > 9) {
            sb.append("$hour" + ":")
        } else {
            sb.append("0$hour" + ":")
        }
    } else {
        sb.append("00" + ":")
    }
    if (minute > 0) {
        if (minute > 9) {
            sb.append("$minute" + ":")
        } else {
            sb.append("0$minute" + ":")
        }
    } else {
        sb.append("00" + ":")
    }
    if (second > 0) {
        if (second > 9) {
            sb.append(second)
        } else {
            sb.append("0$second")
        }
    } else {
        sb.append("00")
    }
    return sb.toString()
}

/**
 * Works like formatTime, except that a zero hour is omitted, so durations under an hour read as
 * "mm:ss"; for example, 65000 gives "01:05".
 */
fun Long.formatOutTime(): String {
    val time = this
    val day = time / (24 * 60 * 60 * 1000)
    val hour = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
    val minute = (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000)) / (60 * 1000)
    val second = (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000)) / 1000
    val sb = StringBuilder()
    if (day > 0) {
        sb.append("$day" + "天")
    } else {
        sb.append("")
    }
    if (hour > 0) {
        if (hour > 9) {
            sb.append("$hour" + ":")
        } else {
            sb.append("0$hour" + ":")
        }
    } else {
        sb.append("")
    }
    if (minute > 0) {
        if (minute > 9) {
            sb.append("$minute" + ":")
        } else {
            sb.append("0$minute" + ":")
        }
    } else {
        sb.append("00" + ":")
    }
    if (second > 0) {
        if (second > 9) {
            sb.append(second)
        } else {
            sb.append("0$second")
        }
    } else {
        sb.append("00")
    }
    return sb.toString()
}

/**
 * Always returns four strings in day, hour, minute, second order. Days are padded to at least two
 * digits but can run longer, for example "03" for 3 days and "120" for 120 days.
 */
fun Long.formatTimes(): List<String> {
    val time = this
    val day = time / (24 * 60 * 60 * 1000)
    val hour = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
    val minute = (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000)) / (60 * 1000)
    val second = (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000)) / 1000
    val parts = arrayListOf<String>()
    if (day > 0) {
        if (day > 9) {
            parts.add("$day")
        } else {
            parts.add("0$day")
        }
    } else {
        parts.add("00")
    }
    if (hour > 0) {
        if (hour > 9) {
            parts.add("$hour")
        } else {
            parts.add("0$hour")
        }
    } else {
        parts.add("00")
    }
    if (minute > 0) {
        if (minute > 9) {
            parts.add("$minute")
        } else {
            parts.add("0$minute")
        }
    } else {
        parts.add("00")
    }
    if (second > 0) {
        if (second > 9) {
            parts.add("$second")
        } else {
            parts.add("0$second")
        }
    } else {
        parts.add("00")
    }
    return parts
}

fun Long.showDistance(): String {
    // Values below 1000 print unchanged with "m"; larger ones are divided by 1000 and formatted to
    // two fraction digits, so 1234 becomes "1.23Km".
    return if (this < 1000) {
        "${this}m"
    } else {
        "${NumberUtils.format(this.toDouble() /1000,2)}Km"
    }
}
