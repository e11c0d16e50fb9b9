/*
 * String helpers for regex content checks, phone number masking, null or empty fallbacks, HTML
 * wrapping, relative "time ago" text and "H:m" to milliseconds conversion. The nullable-receiver
 * checks return false for null. The functions are independent and share no state.
 */
package com.sollera.android.util.ext

import com.blankj.utilcode.util.TimeUtils

import java.util.Date
import java.util.regex.Pattern

/**
 * 判断是否有数字
 * "qw124".hasDigit()返回true
 * @return Boolean
 */
fun String?.hasDigit(): Boolean {
    // matches() must cover the whole string, so the surrounding ".*" lets the digit sit anywhere.
    // A null receiver returns false.
    return Pattern.compile(".*\\d+.*").matcher(this ?: return false).matches()
}

/**
 * 判断是否有字母
 * "qw124".isLetterDigit()返回true
 * @return Boolean
 */
fun String?.isLetterDigit(): Boolean {
    // As in hasDigit, the surrounding ".*" lets the letter sit anywhere, so "123" returns false.
    val regex = ".*[a-zA-Z].*"
    return Pattern.compile(regex).matcher(this ?: return false).matches()
}

/**
 * 判断是否含有字母或数字
 * "qw!124".isLetterNumberDigit()返回true
 * @return Boolean
 */
fun String?.isLetterNumberDigit(): Boolean {
    // A string made only of symbols, such as "!!!", returns false.
    val regex = ".*[a-z0-9A-Z].*"
    return Pattern.compile(regex).matcher(this ?: return false).matches()
}

/**
 * 判断字符里面是否有数字和字母
 */
fun String.isNumAndLetter() = this.hasDigit() && this.isLetterDigit()

/**
 * Wraps the receiver, unescaped, as body markup in a page with a non-zoomable viewport and CSS
 * that scales images to the container width.
 */
fun String.htmlData() = "<html> <head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head> <body> ${this} </body></html>"

fun String.getTimeFormatText(format: String): String {
    // A string that does not parse with `format` gives a null date, which the function returns as
    // "".
    val date = TimeUtils.string2Date(this, format)
    val minute = (60 * 1000L)// 1分钟
    val hour = 60 * minute// 1小时
    val day = 24 * hour// 1天
    // A month is fixed at 31 days and a year at 372 days, so a difference of 40 days reads "1个月前".
    val month = 31 * day// 月
    val year = 12 * month// 年
    if (date == null) {
        return ""
    }
    val diff = Date().time - date.time
    // The comparisons are strict, so a difference of exactly one hour falls through to "60分钟前". A
    // future date gives a negative diff and returns "刚刚".
    if (diff > year) {
        return (diff / year).toString() + "年前"
    } else if (diff > month) {
        return (diff / month).toString() + "个月前"
    } else if (diff > day) {
        return (diff / day).toString() + "天前"
    } else if (diff > hour) {
        return (diff / hour).toString() + "小时前"
    } else if (diff > minute) {
        return (diff / minute).toString() + "分钟前"
    }
    return "刚刚"
}

fun String.toMs(): Long {
    // Only the first two colon-separated fields count, as hours and minutes, so "01:30" gives
    // 5400000. Non-numeric parts throw NumberFormatException.
    val strSplit = this.split(":")
    return strSplit[0].toLong() * 60 * 60 * 1000 + strSplit[1].toLong() * 60 * 1000
}

/**
 * 手机号中间4位用*隐藏
 */
fun String.setAsteriskPhone(): String {
    // The substring indices depend on isMobilSimple having accepted exactly 11 characters, so
    // "13812345678" becomes "138****5678". Input that fails the check returns "".
    return if (this.isMobilSimple()) {
        this.substring(0,3) + "****" + this.substring(7,11)
    }else{
        ""
    }
}
fun String?.isNotNullAndNotEmpty(): Boolean {

    return if (this.isNotNull() && this!!.length > 0) {
        true
    }else{
        false
    }
}
/**
 * 为null或空时返回value
 */
fun String?.toNullString(value: String =""): String {
    // Only null or empty input falls back, so " " is returned unchanged, while
    // null.toNullString("-") gives "-".
    return if (this.isNullOrEmpty()) value else this
}

/**
 * Simple mobile check: 11 digits starting with 1.
 */
fun String?.isMobilSimple(): Boolean = com.blankj.utilcode.util.RegexUtils.isMobileSimple(this)

@JvmName("isNotNullAndNotEmptyOf")
fun isNotNullAndNotEmpty(str: String?) = str.isNotNullAndNotEmpty()

@JvmName("toNullStringOf")
fun toNullString(str: String?, value: String = ""): String = str.toNullString(value)
