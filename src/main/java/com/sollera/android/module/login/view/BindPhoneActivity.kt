/*
 * Sets up the phone-binding screen. init titles the toolbar and turns its right-hand text into a
 * grey skip label. onDestroy cancels the countdown timer held in downTime, if one exists.
 */
package com.sollera.android.module.login.view

import android.os.CountDownTimer
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityBindPhoneBinding
import com.sollera.android.module.login.model.BindPhoneViewModel
import com.sollera.android.util.DownTimeUtils
import com.sollera.android.util.ext.getCompatColor

/**
 * 绑定手机页
 */
class BindPhoneActivity : BaseActivity<BindPhoneViewModel,ActivityBindPhoneBinding>(){

    /**
     * Holds the countdown returned by DownTimeUtils. It stays null until a countdown is started,
     * which is why onDestroy uses a safe call.
     */
    private var downTime:CountDownTimer?=null
    override fun init() {
        setToolbar("绑定手机号")
        // The toolbar's right-hand text view is reused as the skip label, coloured grey on the
        // next line.
        mBaseViewBinding.toolbar.viewBinding.tvRight.text = "跳过"
        mBaseViewBinding.toolbar.viewBinding.tvRight.setTextColor(getCompatColor(this,R.color.color666666))
    }

    private fun downTime(){
        downTime = DownTimeUtils.startSingleDownTime(60*1000, onTick = {timeLong,time->
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "${timeLong/1000}s"
                mViewBinding.sendCodeAtv.isEnabled = false
            }

        }, onFinish = {
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "获取验证码"
                mViewBinding.sendCodeAtv.isEnabled = true
            }
        })
    }

    override fun onDestroy() {
        // Cancelling before the base teardown stops countdown callbacks from touching views after
        // the screen is gone.
        downTime?.cancel()
        super.onDestroy()
    }
}
