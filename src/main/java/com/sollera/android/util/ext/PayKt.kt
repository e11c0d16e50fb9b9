package com.sollera.android.util.ext

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.data.bean.WechatPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Opens the Alipay pay sheet with the signed order string from the server (the top activity hosts
 * it when none is given). Runs the SDK call off the main thread; success (resultStatus 9000) or
 * failure is reported on the main thread.
 */
fun AliPay(
    activity: Activity = ActivityUtils.getTopActivity(),
    aliPayOrder: String,
    resultCallback: () -> Unit,
    fail: () -> Unit = {}
) {
    ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Map<String, String>>() {
        override fun doInBackground(): Map<String, String> = PayTask(activity).payV2(aliPayOrder, true)

        override fun onSuccess(result: Map<String, String>?) {
            if (result?.get("resultStatus") == "9000") resultCallback() else fail()
        }

        override fun onFail(t: Throwable?) {
            fail()
        }
    })
}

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
