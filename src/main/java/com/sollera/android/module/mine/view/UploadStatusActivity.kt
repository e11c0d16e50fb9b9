/*
 * Shows a confirmation screen after an upload, opened by UploadActivity with its type. The type
 * chooses the toolbar title and, for accidents, the tip text.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.databinding.ActivityUploadStatusBinding
import com.sollera.android.util.ext.clicks

class UploadStatusActivity : BaseActivity<NoViewModel, ActivityUploadStatusBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context,type:Int) {
            context.startActivity(
                Intent(
                    context,
                    UploadStatusActivity::class.java
                ).putExtra("type", type)
            )
        }
    }

    override fun init() {
        // A missing extra reads as 0, which is UPLOAD_ACCIDENT; a value other than the two upload
        // types sets no toolbar title.
        when (intent.getIntExtra("type", 0)) {
            UploadActivity.UPLOAD_ACCIDENT -> {
                setToolbar("事故办理凭证")
                mViewBinding.tipAtv.text = "您的上传的凭证我们已收到。"

            }
            UploadActivity.UPLOAD_ILLEGAL -> {
                setToolbar("违章办理凭证")
            }
        }
    }

    override fun initListener() {
        // UploadActivity finishes itself right after starting this screen, so closing here does
        // not go back to the upload form.
        mViewBinding.sendAbtn.clicks {
            finish()
        }
    }
}
