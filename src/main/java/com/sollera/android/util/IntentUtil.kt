package com.sollera.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * @Description: 跳转帮助类
 */
object IntentUtil {

    fun toMarket(context: Context) {
        try {
            val marketUri = Uri.parse("market://details?id=${AppUtils.getAppPackageName()}")
            val intent = Intent(Intent.ACTION_VIEW, marketUri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // NEW_TASK lets a non-Activity context start it; if no app handles the URI, the thrown
            // exception ends in the toast.
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("您的手机没有安装Android应用市场,无法评分")
        }
    }

}
