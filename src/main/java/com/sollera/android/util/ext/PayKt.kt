package com.sollera.android.util.ext

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.data.bean.WechatPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Opens the Alipay pay sheet with the signed order string from the server. Runs the SDK call off
 * the main thread; success (resultStatus 9000) or failure is reported on the main thread.
 */
fun AliPay(activity: Activity, orderInfo: String, success: () -> Unit, fail: () -> Unit) {
    ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Map<String, String>>() {
        override fun doInBackground(): Map<String, String> = PayTask(activity).payV2(orderInfo, true)

        override fun onSuccess(result: Map<String, String>?) {
            if (result?.get("resultStatus") == "9000") success() else fail()
        }

        override fun onFail(t: Throwable?) {
            fail()
        }
    })
}

fun AliPay(activity: Activity, orderInfo: String, success: () -> Unit) = AliPay(activity, orderInfo, success, {})

@JvmName("aliPayFrom")
fun Activity.AliPay(aliPayOrder: String, resultCallback: () -> Unit) = AliPay(this, aliPayOrder, resultCallback, {})

/**
 * Hands the server's prepay data to the WeChat app; the result comes back to WXPayEntryActivity.
 */
fun wxPay(activity: Activity, bean: WechatPay) {
    val api = WXAPIFactory.createWXAPI(activity, bean.appid)
    api.registerApp(bean.appid)
    api.sendReq(PayReq().apply {
        appId = bean.appid
        partnerId = bean.partnerid
        prepayId = bean.prepayid
        packageValue = bean.`package`
        nonceStr = bean.noncestr
        timeStamp = bean.timestamp
        sign = bean.sign
    })
}
