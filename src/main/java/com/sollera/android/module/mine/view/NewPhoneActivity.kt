/*
 * Lets the user bind a new phone number using the code passed in by start, a new number and an SMS
 * code. The send button asks the view model for an SMS code, and each value on success starts a
 * 60-second countdown on that button. Confirming calls changePhone. When change emits, the screen
 * opens ReplaceStatusActivity, posts a CHANGE_PHONE event, and after 500 ms closes
 * ReplacePhoneActivity and itself.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.databinding.ActivityNewPhoneBinding
import com.sollera.android.module.mine.model.NewPhoneViewModel
import com.sollera.android.util.DownTimeUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isMobilSimple
import com.sollera.android.util.ext.postEvent

/**
 * 更改手机号码
 */
class NewPhoneActivity :BaseActivity<NewPhoneViewModel,ActivityNewPhoneBinding>(){
    /**
     * Filled in init from the "code" extra that start puts on the intent; it stays empty if the
     * extra is missing, and is sent as the first argument of changePhone.
     */
    var code = ""
    private var downTime: CountDownTimer? = null

    override fun init() {
        intent.getStringExtra("code")?.apply {
            code = this
        }
    }

    override fun initListener() {
        mViewBinding.nextAbtn.clicks {
            val phone = mViewBinding.phoneAet.text.toString()
            if (!phone.isMobilSimple()){
                showToast("请正确输入手机号")
                return@clicks
            }
            val newCode = mViewBinding.codeAet.text.toString()
            // Only emptiness is checked here; length and format of the SMS code are left to the
            // view model call.
            if (newCode.isEmpty()){
                showToast("请输入验证码")
                return@clicks
            }
            // this.code is the code from the intent, while newCode is the SMS code just typed.
            mViewModel.changePhone(this.code,phone,newCode)
        }
        mViewBinding.sendCodeAtv.clicks {
            val phone = mViewBinding.phoneAet.text.toString()
            if (!phone.isMobilSimple()){
                showToast("请正确输入手机号")
                return@clicks
            }
            mViewModel.sendCode(phone)
        }

    }

    override fun initObserve() {
        mViewModel.success.observe(this){
            downTime()
        }
        mViewModel.change.observe(this){
            // The number is read from the input when change emits, so it is whatever the field
            // holds at that moment.
            ReplaceStatusActivity.start(this,mViewBinding.phoneAet.text.toString())
            postEvent(EventMessage(EventCode.CHANGE_PHONE))
            // Closing waits 500 ms. ReplacePhoneActivity is finished only if it is still in the
            // stack.
            ThreadUtils.runOnUiThreadDelayed({
                if (ActivityUtils.isActivityExistsInStack(ReplacePhoneActivity::class.java)){
                    ActivityUtils.finishActivity(ReplacePhoneActivity::class.java)
                }
                finish()
            },500)

        }
    }
    private fun downTime(){
        // The tick callback shows whole seconds left, so 59500 ms becomes "59s", and keeps the
        // button disabled. The finish callback restores the label and enables the button. Both are
        // posted to the UI thread because they touch views.
        downTime = DownTimeUtils.startSingleDownTime(60000, { millisUntilFinished, _ ->
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "${millisUntilFinished / 1000}s"
                mViewBinding.sendCodeAtv.isEnabled = false
            }
        },  {
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text ="获取验证码"
                mViewBinding.sendCodeAtv.isEnabled = true
            }
        })
    }
    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so its callbacks stop touching this
        // screen's views once it is destroyed.
        downTime?.cancel()
        super.onDestroy()
    }

    companion object{
        @JvmStatic
        fun start(context: Context,code:String){
            val intent = Intent(context, NewPhoneActivity::class.java).putExtra("code",code)
            context.startActivity(intent)
        }
    }
}
