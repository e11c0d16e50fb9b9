/*
 * First step of changing the password: shows the logged-in user's phone locked, requests an SMS
 * code through PwdPhoneViewModel, and hands the entered code to RevisePwdActivity. A successful
 * send starts a 60-second countdown on the send button, and onDestroy cancels that timer.
 */
package com.sollera.android.module.mine.view

import android.os.CountDownTimer
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityPwdPhoneBinding
import com.sollera.android.module.mine.model.PwdPhoneViewModel
import com.sollera.android.util.DownTimeUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.createIntent

class PwdPhoneActivity : BaseActivity<PwdPhoneViewModel,ActivityPwdPhoneBinding>() {
    /**
     * Held so onDestroy can cancel it; stays null until a code has been sent.
     */
    private var downTime : CountDownTimer? = null
    override fun init() {
        setToolbar("修改密码")
        mViewBinding.phoneAet.isEnabled = false
        DataManager.instance.getUser()?.let {
            mViewBinding.phoneAet.setText(it.mobile)
        }
    }

    override fun initListener() {
        // Only checks that a code was typed; the code is passed on without verification here.
        mViewBinding.nextAbtn.clicks {
            if( mViewBinding.codeAet.text.isNullOrEmpty()){
                showToast("请输入验证码")
                return@clicks
            }
            RevisePwdActivity.start(
                this@PwdPhoneActivity,
                mViewBinding.codeAet.text.toString()
            )
        }
        mViewBinding.sendCodeAtv.clicks {
            mViewModel.sendCode()
        }
    }

    override fun initObserve() {
        mViewModel.success.observe(this) {
            downTime()
        }
        mViewModel.check.observe(this) {
            startActivity(this@PwdPhoneActivity.createIntent(RevisePwdActivity::class.java))
        }
    }
    private fun downTime(){
        // Each tick shows the whole seconds left (59 500 ms shows "59s") and keeps the button
        // disabled. The finish callback restores the label and re-enables it. Both post to the UI
        // thread because they change views.
        downTime = DownTimeUtils.startSingleDownTime(
            60L * 1000,
            {
                    curMillis, _ ->
                ThreadUtils.runOnUiThread {
                    mViewBinding.sendCodeAtv.text = "${curMillis/1000}s"
                    mViewBinding.sendCodeAtv.isEnabled = false
                }
            }
        ) {
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "获取验证码"
                mViewBinding.sendCodeAtv.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        downTime?.cancel()
        super.onDestroy()
    }
}
