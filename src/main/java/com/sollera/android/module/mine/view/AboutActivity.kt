/*
 * Shows the about screen. The version label and logo are set up front. The contact email arrives
 * through MineViewModel's opinion LiveData after the about_us entry is requested, and tapping the
 * logo copies an account ID.
 */
package com.sollera.android.module.mine.view

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityAboutBinding
import com.sollera.android.module.mine.model.MineViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.load

/**
 * @Description 关于
 */
class AboutActivity : BaseActivity<MineViewModel, ActivityAboutBinding>() {
    override fun init() {
        setToolbar("关于我们")
        // Prefixes the installed app's version name with V.
        mViewBinding.codeRtv.setText("V${AppUtils.getAppVersionName()}")
        mViewBinding.codeAiv.load("https://assets.example/app/mp-logo.jpg")
    }

    override fun initRequest() {
        mViewModel.sendOpinion("about_us")
    }

    override fun initObserve() {
        mViewModel.opinion.observe(this) {
            // A null result leaves the email text unchanged.
            if (it != null) {
                mViewBinding.emailAtv.setText("联系邮箱：${it.about_us.email}")
            }
        }
    }

    override fun initListener() {
        mViewBinding.codeAiv.clicks {
            // Copies a fixed ID, then confirms with a toast.
            ClipboardUtils.copyText("demo_wechat01")
            showToast("微信号已复制到剪切板")
        }
    }
}
