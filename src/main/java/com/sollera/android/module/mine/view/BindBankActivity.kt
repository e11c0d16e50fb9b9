/*
 * Lets the user bind a bank card. It prefills the logged-in mobile number, marks three required
 * labels with a colored asterisk, validates four inputs and passes them to BindBankViewModel. A
 * send-code tap asks the view model for an SMS code, and when its code LiveData emits, a 60-second
 * countdown disables the button. When the bind LiveData emits, the screen posts a BIND_BANK event
 * and closes.
 */
package com.sollera.android.module.mine.view

import android.os.CountDownTimer
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityBindBankBinding
import com.sollera.android.module.mine.model.BindBankViewModel
import com.sollera.android.util.DownTimeUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.postEvent
import java.util.LinkedHashMap

class BindBankActivity : BaseActivity<BindBankViewModel, ActivityBindBankBinding>() {
    /**
     * Holds the running countdown so onDestroy can cancel it. It is null until the first code is
     * sent.
     */
    private var downTime: CountDownTimer? = null
    override fun init() {
        setToolbar("绑定银行卡")
        // getLogin may return null, and then the phone field stays empty.
        DataManager.instance.getLogin()?.let {
            mViewBinding.phoneAet.setText(it.mobile)
        }
        SpanUtils.with(mViewBinding.nameKey)
            .append("* ").setForegroundColor(getCompatColor(this, R.color.colorE3694B))
            .append("银行名称")
            .create()
        SpanUtils.with(mViewBinding.accountKey)
            .append("* ").setForegroundColor(getCompatColor(this, R.color.colorE3694B))
            .append("账户名称")
            .create()
        SpanUtils.with(mViewBinding.bankCodeKey)
            .append("* ").setForegroundColor(getCompatColor(this, R.color.colorE3694B))
            .append("银行卡号")
            .create()
    }

    override fun initListener() {
        mViewBinding.sendCodeAtv.clicks {
            mViewModel.sendCode()
        }
        mViewBinding.editRbtn.clicks {
            val name = mViewBinding.nameAet.text.toString()
            // Checks run in field order and stop at the first empty field, so each tap shows at
            // most one toast. A value made only of spaces counts as filled.
            if (name.isEmpty()) {
                showToast("请输入银行名称")
                return@clicks
            }
            val account = mViewBinding.accountAet.text.toString()
            if (account.isEmpty()) {
                showToast("请输入账户名称")
                return@clicks
            }
            val bankCode = mViewBinding.bankCodeAet.text.toString()
            if (bankCode.isEmpty()) {
                showToast("请输入银行卡号")
                return@clicks
            }

            val code = mViewBinding.codeAet.text.toString()
            if (code.isEmpty()) {
                showToast("请输入短信验证码")
                return@clicks
            }
            // The keys are the request field names handed to sendBindBank, and LinkedHashMap keeps
            // them in insertion order.
            val map = LinkedHashMap<String, String>()
            map["captcha"] = code
            map["account_name"] = name
            map["account_no"] = bankCode
            map["owner_name"] = account

            mViewModel.sendBindBank(map)
        }

    }

    override fun initObserve() {
        mViewModel.code.observe(this){
            downTime()
        }
        mViewModel.bind.observe(this){
            showToast("绑定成功")
            postEvent(EventMessage(EventCode.BIND_BANK))
            finish()
        }
    }

    private fun downTime() {
        // 60 * 1000L is 60000 ms. A tick with 42300 ms left shows "42s", because integer division
        // drops the remainder.
        downTime = DownTimeUtils.startSingleDownTime(60 * 1000L, onTick ={ millisUntilFinished, _ ->
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text="${millisUntilFinished / 1000}s"
                // Disabling the button on every tick keeps it off for the whole countdown, so a
                // new code cannot be requested early.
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
        // Cancelling here stops later ticks or the finish callback from writing to the views of a
        // destroyed activity.
        downTime?.cancel()
        super.onDestroy()
    }
}
