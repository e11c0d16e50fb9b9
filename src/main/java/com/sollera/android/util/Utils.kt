package com.sollera.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Time text for the rental forms and hand-offs to the map apps.
 */
object Utils {

    private const val FORMAT = "yyyy-MM-dd HH:mm"
    private const val BAIDU_MAP = "com.baidu.BaiduMap"
    private const val GAODE_MAP = "com.autonavi.minimap"

    /**
     * Splits a pick-up/return pair ("yyyy-MM-dd HH:mm") into the form's labels: the dates as
     * "MM月dd日", the times as "周X HH:mm" ("HH:mm" without the weekday when isWeek is false), and
     * the rental length from sendFitTime.
     */
    fun setTime(
        startTime: String,
        endTime: String,
        isWeek: Boolean = true,
        block: (startData: String, startTime: String, endData: String, endTime: String, fit: String) -> Unit
    ) {
        val start = TimeUtils.string2Date(startTime, FORMAT)
        val end = TimeUtils.string2Date(endTime, FORMAT)
        if (start == null || end == null) return
        block(
            TimeUtils.date2String(start, "MM月dd日"),
            dayTime(start, isWeek),
            TimeUtils.date2String(end, "MM月dd日"),
            dayTime(end, isWeek),
            sendFitTime(startTime, endTime, FORMAT)
        )
    }

    private fun dayTime(date: java.util.Date, isWeek: Boolean): String =
        if (isWeek) "${TimeUtils.getChineseWeek(date)} ${TimeUtils.date2String(date, "HH:mm")}"
        else TimeUtils.date2String(date, "HH:mm")

    /**
     * The rental length between two times: whole days, plus the leftover hours ("2天", "2天3小时");
     * "0天" when the end is not after the start.
     */
    fun sendFitTime(startTime: String, endTime: String, format: String): String {
        val start = TimeUtils.string2Millis(startTime, format)
        val end = TimeUtils.string2Millis(endTime, format)
        val diff = end - start
        if (start == -1L || end == -1L || diff <= 0) return "0天"
        val hour = 60 * 60 * 1000L
        val totalHours = (diff + hour - 1) / hour
        val days = totalHours / 24
        val hours = totalHours % 24
        return if (hours > 0) "${days}天${hours}小时" else "${days}天"
    }

    /**
     * Re-formats a time; text that does not parse comes back unchanged.
     */
    fun convertTime(time: String, fromFormat: String, toFormat: String): String {
        val date = TimeUtils.string2Date(time, fromFormat) ?: return time
        return TimeUtils.date2String(date, toFormat)
    }

    /**
     * "MM月dd日 周X HH:mm" of a "yyyy-MM-dd HH:mm" time; other text comes back unchanged.
     */
    fun getDateAndWeek(time: String): String {
        val date = TimeUtils.string2Date(time, FORMAT) ?: return time
        return "${TimeUtils.date2String(date, "MM月dd日")} ${TimeUtils.getChineseWeek(date)} ${TimeUtils.date2String(date, "HH:mm")}"
    }

    /**
     * A name of at most four characters; longer ones are cut to four plus "…".
     */
    fun getShortName(name: String): String = if (name.length > 4) name.substring(0, 4) + "…" else name

    /** Baidu Map's route to a point. */
    fun goBaiduMap(context: Context, latitude: Double, longitude: Double, name: String) =
        openMap(context, BAIDU_MAP, "百度地图",
            "baidumap://map/direction?destination=latlng:$latitude,$longitude|name:${Uri.encode(name)}&coord_type=gcj02&mode=driving&src=${context.packageName}")

    /** Amap's route to a point. */
    fun goGaodeMap(context: Context, latitude: Double, longitude: Double, name: String) =
        openMap(context, GAODE_MAP, "高德地图",
            "amapuri://route/plan/?dlat=$latitude&dlon=$longitude&dname=${Uri.encode(name)}&dev=0&t=0&sourceApplication=${context.packageName}")

    /** Baidu Map's search for an address. */
    fun goBaiduMaker(context: Context, address: String) =
        openMap(context, BAIDU_MAP, "百度地图",
            "baidumap://map/geocoder?address=${Uri.encode(address)}&src=${context.packageName}")

    /** Amap's search for an address. */
    fun goGaoDeMaker(context: Context, address: String) =
        openMap(context, GAODE_MAP, "高德地图",
            "androidamap://poi?sourceApplication=${context.packageName}&keywords=${Uri.encode(address)}&dev=0")

    private fun openMap(context: Context, pkg: String, appName: String, uri: String) {
        if (!AppUtils.isAppInstalled(pkg)) {
            ToastUtils.showShort("请先安装$appName")
            return
        }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
            setPackage(pkg)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
