/*
 * Drives a login screen that offers phone login by verification code or by password, one-key login
 * and third-party authorization. init lays out the screen and shows the one-key controls only when
 * verification is supported, prefetching the number in that case. initListener checks the
 * agreement checkbox and the phone format before sending a code or logging in, then hands the
 * request to LoginViewModel. initObserve finishes the flow: a success emission starts the
 * 60-second resend countdown, and a non-null login result is saved in DataManager before
 * MainActivity opens. onDestroy cancels any running countdown.
 */
package com.sollera.android.module.login.view

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.InputType
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityLoginBinding
import com.sollera.android.module.login.model.LoginViewModel
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.main.WebActivity
import com.sollera.android.util.DownTimeUtils
import com.sollera.android.util.JThirdUtils
import com.sollera.android.util.ext.addClick
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isMobilSimple
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * Agreement state, false until the user taps checkAiv. The code-send, login and one-key
     * handlers all refuse to proceed while it is false.
     */
    private var isCheck = false

    /**
     * True means code mode. It starts true, so the layout must begin with codeGroup visible. The
     * login handler reads it to choose "CODE" or "PWD".
     */
    private var isCode = true

    override fun init() {
        hideToolBar()
        // The toolbar is hidden, so the back button's top margin is set to the status bar height
        // to keep it clear of the bar.
        val paramsBack = mViewBinding.backAiv.layoutParams as ConstraintLayout.LayoutParams
        paramsBack.topMargin = BarUtils.getStatusBarHeight()

        // Builds the agreement line with two clickable spans, each opening WebActivity with its
        // own title and page.
        SpanUtils.with(mViewBinding.xyAtv)
            .append("阅读并同意")
            .append("《示例应用隐私政策》")
            .setClickSpan(getCompatColor(R.color.colorE3694B), false) {
                WebActivity.start(this, "示例应用隐私政策", "https://mm.site.example/static_protocol/89726d37-ca55-43ba-99a5-28a312b448f9")
            }
            .append("《注册协议》")
            .setClickSpan(getCompatColor(R.color.colorE3694B), false) {
                WebActivity.start(this, "注册协议", "https://mm.site.example/static_protocol/12b9f6f2-a55f-4a14-8bb2-f0907af49e42")
            }.create()

        // When checkVerifyEnable fails, all four one-key views are gone, so phoneAiv cannot be
        // tapped and pre-login never runs.
        if (JVerificationInterface.checkVerifyEnable(this)) {
            //判断当前网络环境是否支持认证
            mViewBinding.phoneAiv.setVisible()
            mViewBinding.leftLine.setVisible()
            mViewBinding.threeAtv.setVisible()
            mViewBinding.rightLine.setVisible()
            initJgPre()
        } else {
            mViewBinding.phoneAiv.setGone()
            mViewBinding.leftLine.setGone()
            mViewBinding.threeAtv.setGone()
            mViewBinding.rightLine.setGone()
        }
    }

    /**
     * 预登录
     */
    private fun initJgPre() {
        // Pre-login runs only after the SDK has initialized, with 5000 passed as its timeout. Its
        // result is only logged here.
        if (JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.preLogin(
                this,
                5000
            ) { code, message ->
                LogUtils.e("预取号:code:$code  content:$message")
            }
        }
    }

    override fun initListener() {
        mViewBinding.backAiv.clicks {
            finish()
        }

        mViewBinding.checkAiv.clicks {
            // The checkbox icon follows isCheck on every tap.
            isCheck = !isCheck
            if (isCheck)
                mViewBinding.checkAiv.setImageResource(R.mipmap.checkbox_sel)
            else
                mViewBinding.checkAiv.setImageResource(R.mipmap.checkbox)
        }

        mViewBinding.pwdHideAiv.clicks {
            showOrHidePassword()
        }

        mViewBinding.sendCodeAtv.clicks {
            // Agreement is checked before the phone number, so with both missing only the
            // agreement toast appears. Nothing is sent unless both pass.
            if (!isCheck) {
                showToast("请勾选并同意协议")
                return@clicks
            }

            if (!mViewBinding.phoneAet.text.toString().isMobilSimple()) {
                showToast("请正确填写手机号")
                return@clicks
            }
            mViewModel.sendCode(mViewBinding.phoneAet.text.toString())
        }

        mViewBinding.typeAtv.addClick(5f) {
            // Each tap flips the mode and swaps the visible input group. forgetAtv is visible only
            // in password mode.
            isCode = !isCode
            if (isCode) {
                mViewBinding.pwdGroup.setGone()
                mViewBinding.codeGroup.setVisible()
                mViewBinding.typeAtv.text = "账号密码登录"
                mViewBinding.forgetAtv.setGone()
            } else {
                mViewBinding.pwdGroup.setVisible()
                mViewBinding.codeGroup.setGone()
                mViewBinding.typeAtv.text = "验证码登录"
                mViewBinding.forgetAtv.setVisible()
            }
        }

        mViewBinding.loginAbtn.clicks {
            val phone = mViewBinding.phoneAet.text.toString()

            if (!isCheck) {
                showToast("请勾选并同意协议")
                return@clicks
            }

            if (!phone.isMobilSimple()) {
                showToast("请正确填写手机号")
                return@clicks
            }

            // Only the field for the current mode is checked. For example, in code mode an empty
            // codeAet shows a toast, while any text in pwdAet is ignored.
            if (isCode) {
                if (mViewBinding.codeAet.text.isNullOrEmpty()) {
                    showToast("请填写验证码")
                    return@clicks
                }
                mViewModel.sendLogin(phone, mViewBinding.codeAet.text.toString(), "CODE")
            } else {
                if (mViewBinding.pwdAet.text.isNullOrEmpty()) {
                    showToast("请填写密码")
                    return@clicks
                }
                mViewModel.sendLogin(phone, mViewBinding.pwdAet.text.toString(), "PWD")
            }
        }

        mViewBinding.phoneAiv.clicks {
            if (!isCheck) {
                showToast("请勾选并同意协议")
                return@clicks
            }
            // Only code 6000 passes the token on to loginPhone. Code 6002 ends silently, and every
            // other code shows a retry toast.
            JThirdUtils.loginAuth(this) { code, loginToken ->
                when (code) {
                    6000 -> { //一键登录成功
                        mViewModel.loginPhone(loginToken)
                    }
                    6002 -> { //用户取消，不提示
                    }
                    else -> {
                        showToast("登录失败，请重试")
                    }
                }
            }
        }

        mViewBinding.aLiAiv.clicks {
            JThirdUtils.aliLogin(this) { resultCode, memo, result ->
                when (resultCode) {
                    // For 9000 the result bundle is dumped to the log, and a toast appears only
                    // when authStatus is USER_CANCEL. Result codes outside the four listed get no
                    // response.
                    9000 -> {
                        val sb = StringBuilder()
                        for (key in result.keySet()) {
                            sb.append(key)
                            sb.append("-->")
                            sb.append(result.get(key))
                            sb.append("\n")
                        }
                        LogUtils.e(sb.toString())
                        when (result.getString("authStatus")) {
                            "USER_CANCEL" -> {
                                showToast("用户取消支付宝授权登录")
                            }
                        }
                    }
                    4000 -> {
                        showToast("未知异常，请联系客服")
                    }
                    4001 -> { //用户未安装客户端
                        showToast("用户未安装支付宝 App")
                    }
                    5000 -> {
                        showToast("3 s 内快速发起了多次支付 / 授权调用。稍后重试即可。")
                    }
                }
            }
        }

        mViewBinding.wechatAiv.clicks {
            // The success flag and result map are only logged; no login request follows.
            JThirdUtils.threeLogin(this, SHARE_MEDIA.WEIXIN) { success, map ->
                LogUtils.e(map.toString())
            }
        }

        mViewBinding.forgetAtv.clicks {
            ForgetPwdActivity.start(this)
        }

    }

    override fun initObserve() {
        mViewModel.success.observe(this) {
            // Each success emission starts a new countdown.
            downTime()
        }

        mViewModel.login.observe(this) {
            // A null login value is ignored. The result is saved before toMain so the stored login
            // exists before the LOGIN event is posted.
            if (it != null) {
                DataManager.instance.saveLogin(it)
                toMain()
            }
        }
    }

    private fun toMain() {
        DataManager.instance.isLogin = true
        // The event is posted at once, while MainActivity starts 500 ms later on the UI thread.
        EventMessage(EventCode.LOGIN).postEvent()

        ThreadUtils.runOnUiThreadDelayed({
            MainActivity.start(this)
        }, 500)
    }

    /**
     * 显示或隐藏输入框里面的密码
     */
    private fun showOrHidePassword() {
        // Visibility is found by comparing the whole inputType with the visible-password
        // variation. The else branch sets exactly that value, so the next tap finds a match and
        // hides the password again.
        val isPasswordVisible = mViewBinding.pwdAet.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        mViewBinding.pwdHideAiv.setImageResource(
            if (isPasswordVisible) {
                mViewBinding.pwdAet.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // The bold typeface is set in both branches so the font looks the same in either
                // mode.
                mViewBinding.pwdAet.typeface = Typeface.DEFAULT_BOLD

                R.mipmap.login_icon_hidden
            } else {
                mViewBinding.pwdAet.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mViewBinding.pwdAet.typeface = Typeface.DEFAULT_BOLD
                R.mipmap.login_icon_visible
            }
        )
        // Moves the cursor back to the end of the text after the inputType change.
        mViewBinding.pwdAet.setSelection(mViewBinding.pwdAet.text.toString().length)
    }

    /**
     * Kept so that onDestroy can cancel the countdown.
     */
    private var downTime: CountDownTimer? = null

    private fun downTime() {
        // Counts down from 60000 ms. Each tick shows whole seconds and keeps the button disabled;
        // for example, 42500 ms left shows "42s". When it finishes, the label is restored and the
        // button is enabled again.
        downTime = DownTimeUtils.startSingleDownTime(60000, { millisUntilFinished, interval ->
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = (millisUntilFinished / 1000).toString() + "s"
                mViewBinding.sendCodeAtv.isEnabled = false
            }
        }, {
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "获取验证码"
                mViewBinding.sendCodeAtv.isEnabled = true
            }
        })
    }

    override fun onDestroy() {
        // Cancelled before super so no tick or finish callback touches views after the activity is
        // destroyed.
        downTime?.cancel()
        super.onDestroy()
    }
}
