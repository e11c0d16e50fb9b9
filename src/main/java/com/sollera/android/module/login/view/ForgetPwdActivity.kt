/*
 * Runs the first step of password recovery: the user enters a phone number, requests a
 * verification code, then moves on with phone and code to SetNewPwdActivity. Tapping the send
 * button checks the number and asks the view model to send a code. The 60-second countdown starts
 * only when the view model's success value is observed; it disables the button and shows the
 * remaining seconds until it re-enables. The running countdown is kept in downTime and cancelled
 * in onDestroy.
 */
package com.sollera.android.module.login.view

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityForgetPwdBinding
import com.sollera.android.module.login.model.ForgetPwdViewModel
import com.sollera.android.util.DownTimeUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isMobilSimple

class ForgetPwdActivity :
    BaseActivity<ForgetPwdViewModel, ActivityForgetPwdBinding>() {

    private var downTime: CountDownTimer? = null

    override fun init() {

    }

    override fun initObserve() {
        // Each emission of success restarts the countdown, so the button locks after the view
        // model reports success rather than on the tap itself.
        mViewModel.success.observe(this) {
            downTime()
        }
    }

    override fun initListener() {

        mViewBinding.run {
            clicks(nextAbtn) {
                val phone = phoneAet.text.toString()
                // The phone is checked first, so an invalid number stops the flow before the code
                // field is read.
                if (!phone.isMobilSimple()) {
                    showToast("请正确填写手机号")
                    return@clicks
                }
                val code = codeAet.text.toString()
                if (code.isEmpty()) {
                    showToast("请输入验证码")
                    return@clicks
                }
                // Phone and code are not submitted here; SetNewPwdActivity passes them into its
                // own request together with the new password.
                SetNewPwdActivity.start(this@ForgetPwdActivity,phone, code)
            }

            clicks(sendCodeAtv) {//发送验证码
                if (!phoneAet.text.toString().isMobilSimple()) {
                    showToast("请正确填写手机号")
                    return@clicks
                }
                mViewModel.sendCode(phoneAet.text.toString())
            }

        }
    }


    private fun downTime() {
        // 60 * 1000 is the length in milliseconds. onTick receives the remaining time as timeLong,
        // so 45000 ms left shows "45s". Both callbacks post to the UI thread before changing
        // views.
        downTime = DownTimeUtils.startSingleDownTime(60 * 1000, onTick = { timeLong, time ->
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "${timeLong / 1000}s"
                mViewBinding.sendCodeAtv.isEnabled = false
            }

        }, onFinish = {
            ThreadUtils.runOnUiThread {
                // When the countdown finishes, the prompt text comes back and the button is
                // enabled for another request.
                mViewBinding.sendCodeAtv.text = "获取验证码"
                mViewBinding.sendCodeAtv.isEnabled = true
            }
        })
    }

    override fun onDestroy() {
        downTime?.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ForgetPwdActivity::class.java)
            context.startActivity(intent)
        }
    }
}
