/*
 * A screen that shows a web page or an HTML snippet, driven by the "name", "url" and "data" extras
 * that start() puts on the intent. init sets the toolbar title, then loads the URL, then loads the
 * HTML, so when both are given the HTML load is issued last.
 */
package com.sollera.android.module.main

import android.content.Context
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.databinding.ActivityWebBinding
import com.sollera.android.util.ext.htmlData

class WebActivity : BaseActivity<NoViewModel, ActivityWebBinding>() {

    override fun init() {
        intent.getStringExtra("name")?.let {
            setToolbar(it)
        }
        intent.getStringExtra("url")?.let {
            mViewBinding.webview.loadUrl(it)
        }
        intent.getStringExtra("data")?.let {
            // The HTML goes through htmlData() first and is loaded with no base URL.
            mViewBinding.webview.loadDataWithBaseURL(null,it.htmlData(), "text/html;charset=utf-8", "utf-8", null)
        }
    }
    companion object {
        @JvmStatic
        fun start(context: Context, name: String, url: String? = null,data: String? = null
        ) {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("name", name)
                putExtra("url", url)
                putExtra("data", data)
            })
        }

    }
}
