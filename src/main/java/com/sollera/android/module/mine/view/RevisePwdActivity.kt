/*
 * Takes a verification code from `start`, then checks the two password fields before calling
 * `revisePwd` with the code and the new password. When `revise` emits, the user is logged out
 * locally. `MainActivity` and then `LoginActivity` are started, and `TUIKit` is logged out and
 * uninitialized once that logout succeeds.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityRevisePwdBinding
import com.sollera.android.module.login.view.LoginActivity
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.mine.model.PwdPhoneViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.createIntent
import com.sollera.android.util.ext.isNumAndLetter
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

class RevisePwdActivity : BaseActivity<PwdPhoneViewModel, ActivityRevisePwdBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, code: String) {
            val intent = Intent(context, RevisePwdActivity::class.java)
            intent.putExtra("code", code)
            context.startActivity(intent)
        }
    }

    /**
     * Defaults to "" when no code extra was passed; it is forwarded to `revisePwd` unchanged.
     */
    private var code: String = ""

    override fun init() {
        setToolbar("修改密码")
        code = intent.getStringExtra("code") ?: ""
    }

    override fun initListener() {
        mViewBinding.sendRbtn.clicks {
            val newPwd = mViewBinding.newAet.text.toString()
            val newPwdAgain = mViewBinding.againAet.text.toString()
            // Conditions are tested in order and the first failure shows its toast and stops. For
            // example, "ab12" typed twice passes the empty and match checks but fails at length 4
            // < 6. A 13-character entry also fails, while lengths 6 through 12 pass this check
            // only if `isNumAndLetter` holds.
            when {
                newPwd.isEmpty() -> {
                    showToast("请输入新密码")
                    return@clicks
                }
                newPwdAgain.isEmpty() -> {
                    showToast("请输入确认新密码")
                    return@clicks
                }
                newPwd != newPwdAgain -> {
                    showToast("两次输入密码不一致")
                    return@clicks
                }
                !newPwd.isNumAndLetter() || newPwd.length < 6 || newPwd.length > 12 -> {
                    showToast("请输入6-12位字母+数字密码")
                    return@clicks
                }
                else -> {
                    mViewModel.revisePwd(code, newPwd)
                }
            }
        }
    }

    override fun initObserve() {
        mViewModel.revise.observe(this) {
            showToast("修改成功,请重新登录")
            // Local login state is cleared before navigating, and `LoginActivity` is started after
            // `MainActivity`, so it opens on top of it.
            DataManager.instance.loginOut()
            MainActivity.start(this)
            startActivity(createIntent(this, LoginActivity::class.java))
            TUIKit.logout(object : IUIKitCallBack {
                // Logout errors are ignored, so `TUIKit.unInit()` runs only after a successful
                // logout.
                override fun onError(module: String?, errCode: Int, errMsg: String?) {}

                override fun onSuccess(data: Any?) {
                    TUIKit.unInit()
                }
            })
        }
    }
}
