/*
 * Wraps third-party SDKs for sign-in and sharing. The three login methods hand their outcome to a
 * caller lambda, while every share method fires and forgets with no result callback. Image
 * arguments are typed Any and converted to UMImage by runtime type, with the launcher icon as
 * fallback. loginAuth installs its auth-page UI config globally before starting the login, so that
 * page uses it.
 */
package com.sollera.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings

import com.alipay.sdk.app.OpenAuthTask
import com.blankj.utilcode.util.LogUtils
import com.sollera.android.R
import com.sollera.android.util.ext.getCompatColor
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

import java.io.File

object JThirdUtils {

    /**
     * 三方登录
     */
    fun threeLogin(activity: Activity, name: SHARE_MEDIA, function: (Boolean, Map<String, String>) -> Unit) {
        // Fetches the user's profile for platform name; the listener decides what reaches
        // function.
        UMShareAPI.get(activity).getPlatformInfo(activity, name, object : UMAuthListener {
            // onStart and onCancel do nothing, so a cancelled login never calls function and the
            // caller gets no answer.
            override fun onStart(platform: SHARE_MEDIA?) {
            }

            override fun onComplete(platform: SHARE_MEDIA?, action: Int, map: MutableMap<String, String>?) {
                // Success passes the SDK's field map as is; map!! throws NullPointerException if
                // the SDK delivers null.
                function.invoke(true, map!!)
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            }

            override fun onError(media: SHARE_MEDIA?, code: Int, t: Throwable?) {
                LogUtils.e("onError:$media code:$code")
                // Failure yields false with an empty map; the error code only goes to the log.
                function.invoke(false, mutableMapOf())
            }

        })
    }

    /**
     * 支付宝授权登陆
     */
    fun aliLogin(activity: Activity, function: (Int, String, Bundle) -> Unit) {
        // The auth URL travels under the key "url" in this one-entry map.
        val map = mutableMapOf<String, String>()
        map["url"] = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        // The result code, message and data reach function unchanged (absent data as an empty Bundle).
        OpenAuthTask(activity).execute(
            "justgoandroid", OpenAuthTask.BizType.AccountAuth,
            map, { resultCode, resultMsg, data ->
                function.invoke(resultCode, resultMsg, data ?: Bundle())
            }, true
        )
    }

    /**
     * 号码登录授权
     */
    fun loginAuth(context: Context, function: (Int, String) -> Unit) {
        //界面相关
        val uiConfig = JVerifyUIConfig.Builder()
            .setNavColor(getCompatColor(context, R.color.white))
            .setNavText("账号登录")
            .setNavTextColor(getCompatColor(context, R.color.color333333))
            .setNavReturnImgPath("icon_back")
            .setNavReturnBtnWidth(11)
            .setNavReturnBtnHeight(18)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnImgPath("login_37_36_shape")
            .setLogBtnTextColor(getCompatColor(context, R.color.white))
            .setLogoImgPath("about_logo")
            .setNumberColor(getCompatColor(context, R.color.color333333))
            .setNumberTextBold(true)
            .setNumberSize(30)
            .setAppPrivacyColor(
                getCompatColor(context, R.color.color333333),
                getCompatColor(context, R.color.colorE3694B)
            )
            .setUncheckedImgPath("checkbox")
            .setCheckedImgPath("checkbox_sel")
            .setPrivacyOffsetX(38)
            .setPrivacyCheckboxSize(18)
            .setPrivacyTextSize(13)
            .enableHintToast(true, Toast.makeText(context, "请勾选并同意协议", Toast.LENGTH_SHORT))
            .build()
        // Set globally before loginAuth below so the auth page it opens uses this look; the toast
        // built above is the hint for an unticked agreement box.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
        //其他设置
        val settings = LoginSettings()
        // The auth page closes itself when login completes; timeout is 15 × 1000 = 15000
        // milliseconds.
        settings.isAutoFinish = true
        settings.timeout = 15 * 1000
        // Auth-page events are only logged; function hears only the final login result below.
        settings.authPageEventListener = object : AuthPageEventListener() {
            override fun onEvent(code: Int, message: String) {
                LogUtils.e("code:$code  message:$message")
            }
        }
        //授权登陆
        JVerificationInterface.loginAuth(context, settings) { code, content, operator ->
            LogUtils.e("code:$code  operator:$operator")
            // code and content pass through unchanged; operator is only logged.
            function.invoke(code, content)
        }
    }

    /**
     * 分享网页
     */
    fun shareWeb(
        activity: Activity,
        name: SHARE_MEDIA,
        url: String,
        title: String,
        des: String,
        imageUrl: Any = R.mipmap.ic_launcher
    ) {
        // Picks the UMImage constructor by runtime type: String, File, resource id Int or Bitmap;
        // anything else, such as a Uri, falls back to the launcher icon.
        val umImage = when (imageUrl) {
            is String -> UMImage(activity, imageUrl)
            is File -> UMImage(activity, imageUrl)
            is Int -> UMImage(activity, imageUrl)
            is Bitmap -> UMImage(activity, imageUrl)
            else -> UMImage(activity, R.mipmap.ic_launcher)
        }
        // The link card carries the title, this thumbnail and des as its description.
        val umWeb = UMWeb(url)
        umWeb.title = title
        umWeb.setThumb(umImage)
        umWeb.description = des
        // No callback is set, so success or failure of the share is not reported.
        ShareAction(activity).setPlatform(name).withMedia(umWeb).share()
    }

    /**
     * 分享小程序
     */
    fun shareWhactMin(
        activity: Activity,
        url: String,
        title: String,
        des: String,
        path: String,
        imageUrl: Any = R.mipmap.ic_launcher
    ) {
        // Same type mapping as shareWeb; here it builds the mini program's thumbnail.
        val umImage = when (imageUrl) {
            is String -> UMImage(activity, imageUrl)
            is File -> UMImage(activity, imageUrl)
            is Int -> UMImage(activity, imageUrl)
            is Bitmap -> UMImage(activity, imageUrl)
            else -> UMImage(activity, R.mipmap.ic_launcher)
        }
        // url, title, des and path fill the mini program card; unlike shareWeb there is no
        // platform parameter, the platform is fixed to WEIXIN below.
        val weixin = UMMin(url)
        weixin.thumb = umImage
        weixin.title = title
        weixin.description = des
        weixin.path = path
        //小程序原始id   在微信平台查询
        weixin.userName = ""
        // With a null callback the share result goes nowhere.
        ShareAction(activity).withMedia(weixin)
            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
            .setCallback(null)//回调监听器
            .share()
    }

    /**
     * 分享图片
     */
    fun shareImage(
        activity: Activity, name: SHARE_MEDIA, url: Any = R.mipmap.ic_launcher, title: String,
        imageUrl: Any = R.mipmap.ic_launcher
    ) {
        val umImage = when (imageUrl) {
            is String -> UMImage(activity, imageUrl)
            is File -> UMImage(activity, imageUrl)
            is Int -> UMImage(activity, imageUrl)
            is Bitmap -> UMImage(activity, imageUrl)
            else -> UMImage(activity, R.mipmap.ic_launcher)
        }
        // url is the image actually shared, converted by the same rules; with both defaults the
        // launcher icon is shared with itself as thumbnail.
        val source = when (url) {
            is String -> UMImage(activity, url)
            is File -> UMImage(activity, url)
            is Int -> UMImage(activity, url)
            is Bitmap -> UMImage(activity, url)
            else -> UMImage(activity, R.mipmap.ic_launcher)
        }
        // imageUrl only becomes the preview of the shared image.
        source.thumb = umImage
        // title travels as accompanying text next to the image.
        ShareAction(activity).setPlatform(name)
            .withText(title)//标题
            .withMedia(source)//分享图片
            .share()
    }

    /**
     * 文字分享
     */
    fun shareText(activity: Activity, name: SHARE_MEDIA, title: String) {
        // Plain text share to platform name, with no media and no callback.
        ShareAction(activity)
            .setPlatform(name)
            .withText(title)
            .share()
    }


}
