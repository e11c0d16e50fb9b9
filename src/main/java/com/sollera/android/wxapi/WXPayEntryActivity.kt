/*
 * Receives WeChat SDK callbacks in this activity and turns payment-style results into app events.
 * Each intent, from onCreate or onNewIntent, goes to an IWXAPI built with this activity, whose
 * handleIntent calls back onReq or onResp on this handler. onResp posts an EventMessage chosen by
 * the response's error code and then always closes the activity.
 */
package com.sollera.android.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.util.ext.postEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // handleIntent parses the launching intent and calls onReq or onResp synchronously on this
        // handler.
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance gets later results here, so the new intent, not the one from onCreate,
        // must be handled.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api!!.handleIntent(intent, this)
    }

    override fun onReq(basereq: BaseReq?) {

    }

    override fun onResp(baseResp: BaseResp?) {

        if (baseResp != null) {
            if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                //小程序回调结果
                val responseData = (baseResp as WXLaunchMiniProgram.Resp).extMsg
            }
            // ERR_OK posts WECHAT_TRUE; user cancel and common error both post WECHAT_FALSE; any
            // other code posts nothing.
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> EventMessage(EventCode.WECHAT_TRUE).postEvent()
                BaseResp.ErrCode.ERR_USER_CANCEL -> EventMessage(EventCode.WECHAT_FALSE).postEvent()
                BaseResp.ErrCode.ERR_COMM -> EventMessage(EventCode.WECHAT_FALSE).postEvent()


            }
        }
        // Runs for every response, null included, so the activity never stays open after a
        // callback.
        finish()
    }
}
