/*
 * Shows the logged-in user's mobile number read-only and lets the user request and enter an SMS
 * verification code. On submit, type 1 sends the code to the view model's `checkCode`, and any
 * other type opens `NewPhoneActivity` with the code. The view model's `success` data starts a
 * 60-second countdown on the send button. Its `check` data opens `LogoutVerifyActivity`, but only
 * when a `Config` came in through the intent. The timer is kept in a field so `onDestroy` can
 * cancel it.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.Config
import com.sollera.android.databinding.ActivityReplacePhoneBinding
import com.sollera.android.module.mine.model.ReplacePhoneViewModel
import com.sollera.android.util.DownTimeUtils
import com.sollera.android.util.ext.clicks

class ReplacePhoneActivity : BaseActivity<ReplacePhoneViewModel, ActivityReplacePhoneBinding>() {

    /**
     * Read from the intent in `init`; 0 and 1 change the button label, and on submit every value
     * except 1 takes the `NewPhoneActivity` path.
     */
    var type = 0
    /**
     * Non-null only when started through the three-argument `start`; while null, the `check`
     * observer does nothing.
     */
    var config: Config? = null

    private var downTime: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int = 0) {
            val intent = Intent(context, ReplacePhoneActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, type: Int, config: Config) {
            val intent = Intent(context, ReplacePhoneActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("config", config)
            context.startActivity(intent)
        }
    }

    override fun init() {
        type = intent.getIntExtra("type", 0)
        if (type == 0) {
            mViewBinding.nextAbtn.text = "下一步"
        } else if (type == 1) {
            mViewBinding.nextAbtn.text = "注销账户"
        }
        // Returns null when the config extra was never put, which leaves `config` null.
        val serializable = intent.getSerializableExtra("config")
        if (serializable != null) {
            config = serializable as Config?
        }

        // The number field is disabled and filled from the stored user; with no user it stays at
        // its layout value.
        mViewBinding.phoneAet.isEnabled = false
        val user = DataManager.instance.getUser()
        user?.let {
            mViewBinding.phoneAet.setText(it.mobile)
        }
    }

    override fun initListener() {
        mViewBinding.nextAbtn.clicks {
            val code = mViewBinding.codeAet.text.toString()
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return@clicks
            }
            // type 1: the code is verified before cancelling the account
            if (type == 1) {
                mViewModel.checkCode(code)
            }else{
                NewPhoneActivity.start(this,code)
            }
        }

        mViewBinding.sendCodeAtv.clicks {
            // The current `type` is forwarded so the same button serves both flows.
            mViewModel.sendCode(type)
        }
    }

    override fun initObserve() {
        // Each emission starts a new countdown; the emitted value is ignored.
        mViewModel.success.observe(this) {
            downTime()
        }

        mViewModel.check.observe(this) {
            config?.let {
                LogoutVerifyActivity.start(this,it)
            }
        }
    }

    private fun downTime() {
        // The countdown runs for 60 * 1000 = 60000 ms, and views are touched only inside
        // `runOnUiThread`. Each tick shows whole seconds left, so 45300 ms shows "45s", and keeps
        // the button disabled. When it finishes, the label is restored and the button is enabled
        // again.
        downTime = DownTimeUtils.startSingleDownTime(
            60 * 1000, { last: Long, _: String ->
                ThreadUtils.runOnUiThread(Runnable {
                    mViewBinding.sendCodeAtv.text = "${last / 1000}s"
                    mViewBinding.sendCodeAtv.isEnabled = false
                })
            }, { _: CountDownTimer ->
                ThreadUtils.runOnUiThread(Runnable {
                    mViewBinding.sendCodeAtv.text = "获取验证码"
                    mViewBinding.sendCodeAtv.isEnabled = true
                })
            })
    }

    override fun onDestroy() {
        // Cancelled before `super.onDestroy()` so no tick or finish callback updates the binding
        // after the screen is gone.
        downTime?.cancel()
        super.onDestroy()
    }
}
