/*
 * Shows a centred consent popup that asks the user to accept the user agreement and privacy policy
 * before using the app. The layout from getImplLayoutId is inflated by the popup library and then
 * bound in onCreate, where the consent text is built with bold, theme-coloured segments that open
 * each document in WebActivity when tapped. Confirming runs the caller's callback, stores the
 * agreement in DataManager and closes the popup. Cancelling closes the popup and exits the app.
 */
package com.sollera.android.ui.pop

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.sollera.android.R
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.DealPopViewBinding
import com.sollera.android.module.main.WebActivity
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.lxj.xpopup.core.CenterPopupView
import kotlin.math.roundToInt

/**
 * The onSuccess callback receives this popup, so the caller can act on it.
 */
class DealPopupView(context: Context,
                    onSuccess: (DealPopupView) -> Unit
) : CenterPopupView(context) {

    private var mOnSuccess: (DealPopupView) -> Unit = onSuccess

    /**
     * Caps the popup at 80% of the screen width, rounded; for example, 1080 px gives 864.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth().times(0.8).roundToInt()

    /**
     * Caps the height the same way; for example, 2400 px gives 1920.
     */
    override fun getMaxHeight(): Int = ScreenUtils.getScreenHeight().times(0.8).roundToInt()

    override fun getImplLayoutId() = R.layout.deal_pop_view

    /**
     * Assigned only in onCreate, so reading it before the popup is created throws.
     */
    lateinit var viewBinding: DealPopViewBinding

    override fun onCreate() {
        viewBinding = DealPopViewBinding.bind(contentView)
        // setClickSpan and setBold style only the segment appended just before them, so each link
        // title must be appended before its styling calls.
        SpanUtils.with(viewBinding.contentAtv)
            .append("感谢您下载示例应用！我们非常重视您的隐私和个人信息保护。为了向你提供我们的产品与/或服务，我们需要您提供该产品与/或服务所必须的个人信息。为了更好的保障您的个人权益，请您认证阅读示例应用")
            .append("《用户协议》")
            .setClickSpan(context.getCompatColor(R.color.colorTheme), true){
                WebActivity.start(context, "用户协议", "https://docs.carrental.example/static_protocol/12b9f6f2-a55f-4a14-8bb2-f0907af49e42")

            }
            .setBold()
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(context.getCompatColor(R.color.colorTheme), true){
                WebActivity.start(context, "隐私政策", "https://docs.carrental.example/static_protocol/89726d37-ca55-43ba-99a5-28a312b448f9")

            }
            .setBold()
            .appendLine("的全部内容，着重关注：")
            .appendLine("1、我们如何收集您的个人信息")
            .appendLine("2、我们如何使用、共享、转让和披露您的个人信息 ")
            .appendLine("3、我们如何保持和保护您的个人信息 ")
            .appendLine("4、通知和修订")
            .append("关于您个人信息的相关问题请详见示例应用")
            .append("《用户协议》")
            .setClickSpan(context.getCompatColor(R.color.colorTheme), true){
                // Same two documents as the first links, repeated at the end of the text.
                WebActivity.start(context, "用户协议", "https://docs.carrental.example/static_protocol/12b9f6f2-a55f-4a14-8bb2-f0907af49e42")

            }
            .setBold()
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(context.getCompatColor(R.color.colorTheme), true){
                WebActivity.start(context, "隐私政策", "https://docs.carrental.example/static_protocol/89726d37-ca55-43ba-99a5-28a312b448f9")

            }
            .setBold()
            .append("全文内容，请您认真阅读并充分理解。我们会严格按照政策内容使用和保护您的个人信息。")
            .create()

        // Declining the agreement closes the app
        viewBinding.tvCancel.clicks {
            dismiss()
            AppUtils.exitApp()
        }
        viewBinding.tvConfirm.clicks {
            // The callback runs before isAgree is set, so it still sees the previous value.
            mOnSuccess(this)
            DataManager.instance.isAgree = true
            dismiss()
        }

    }

}
