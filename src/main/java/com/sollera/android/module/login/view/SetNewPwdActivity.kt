/*
 * Final step of password recovery. It reads the phone and code passed through
 * SetNewPwdActivity.start, validates the new password typed twice, and asks the view model to
 * submit phone, code and new password. When the view model's newpwd value is observed, it closes
 * ForgetPwdActivity if that screen is still alive, then finishes itself, so neither recovery
 * screen is left behind.
 */
package com.sollera.android.module.login.view

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivitySetNewPwdBinding
import com.sollera.android.module.login.model.SetNewPwdViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isNumAndLetter

class SetNewPwdActivity :
    BaseActivity<SetNewPwdViewModel, ActivitySetNewPwdBinding>() {

    var phone: String = ""
    var code: String = ""

    override fun init() {
        // Missing extras fall back to empty strings, so phone and code are never null when handed
        // to sendNewPwd.
        phone = intent.getStringExtra("phone") ?: ""
        code = intent.getStringExtra("code") ?: ""
    }

    override fun initListener() {
        mViewBinding.run {
            clicks(nextAbtn) {
                // The layout reuses the phone and code field ids: phoneAet holds the new password
                // and codeAet the confirmation.
                val newPwd = phoneAet.text.toString()

                val anewPwd = codeAet.text.toString()

                if (newPwd.isEmpty()) {
                    showToast("请输入新密码")
                    return@clicks
                }
                if (anewPwd.isEmpty()) {
                    showToast("请输入确认新密码")
                    return@clicks
                }
                if (newPwd != anewPwd) {
                    showToast("两次输入密码不一致")
                    return@clicks
                }
                // Checks run in the order empty, mismatch, then format, so only the first failure
                // is shown. Under the length bound "abc123" (6 characters) passes, while 13
                // characters are rejected.
                if (!newPwd.isNumAndLetter() || newPwd.length < 6 || newPwd.length > 12) {
                    showToast("请输入6-12位字母+数字密码")
                    return@clicks
                }
                mViewModel.sendNewPwd(phone, code, newPwd)//发送新密码
            }
        }
    }

    override fun initObserve() {
        mViewModel.newpwd.observe(this){
            // ForgetPwdActivity is finished only when ActivityUtils finds it running in this app's
            // package.
            if (ActivityUtils.isActivityExists(
                    AppUtils.getAppPackageName(),
                    ForgetPwdActivity::class.java.name
                )
            ) {
                ActivityUtils.finishActivity(ForgetPwdActivity::class.java)
            }
            finish()
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context, phone: String, code: String) {
            // The extra keys "phone" and "code" must match the ones read in init, or both values
            // arrive empty.
            val intent = Intent(context, SetNewPwdActivity::class.java).putExtra("phone", phone)
                .putExtra("code", code)
            context.startActivity(intent)
        }
    }
}
