/*
 * A confirmation screen that shows the phone string passed to `start` in a fixed message and
 * closes when its button is tapped.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.databinding.ActivityReplaceStatusBinding
import com.sollera.android.util.ext.clicks

class ReplaceStatusActivity : BaseActivity<NoViewModel, ActivityReplaceStatusBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, phone: String) {
            val intent = Intent(context, ReplaceStatusActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    override fun init() {
        setToolbar("更换手机号")
        // Without a phone extra this is null and the text view keeps its layout text.
        val phone = intent.getStringExtra("phone")
        phone?.let {
            mViewBinding.phoneAtv.text = "您的吉客账号已更换为 $it"
        }
    }

    override fun initListener() {
        mViewBinding.nextRbtn.clicks {
            // Only finishes this screen, returning to whatever activity lies beneath it.
            finish()
        }
    }
}
