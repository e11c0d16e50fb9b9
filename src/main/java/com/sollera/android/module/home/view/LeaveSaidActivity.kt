/*
 * Edits a message and hands it back to the caller. start builds, but does not launch, an intent
 * that carries any earlier text as content. init puts that text in the field with the cursor at
 * its end, and the send button returns the field's text under value with RESULT_OK.
 */
package com.sollera.android.module.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.databinding.ActivityLeaveSaidBinding
import com.sollera.android.util.ext.clicks

// 留言
class LeaveSaidActivity : BaseActivity<NoViewModel, ActivityLeaveSaidBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context,content: String) =
            Intent(context, LeaveSaidActivity::class.java).putExtra("content", content)
    }

    override fun init() {
        setToolbar("留言")

        // If no content extra is present, the field starts empty.
        intent.getStringExtra("content")?.apply {
            mViewBinding.valueAet.setText(this)
            mViewBinding.valueAet.setSelection(this.length)
        }
    }

    override fun initListener() {

        mViewBinding.run {

            sendAbtn.clicks {
                val intent = Intent()
                intent.putExtra("value",valueAet.text.toString())
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }


    }
}
