/*
 * Shows one order document. The type extra picks the contract path for 0 and the sign-form path
 * otherwise, the view model downloads it into file, and the observer saves the body as a PDF in
 * the cache and pages it; onDestroy closes the PDF adapter.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.databinding.ActivityFileBinding
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import java.io.File

/**
 * @Description An order's document as PDF pages: type 0 the rental contract, type 1 the vehicle
 * inspection form. The file is downloaded into the cache, then paged.
 */
class FileActivity : BaseActivity<NoViewModel, ActivityFileBinding>() {

    private var pdfAdapter: PDFPagerAdapter? = null

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, orderId: String, type: Int) {
            context.startActivity(Intent(context, FileActivity::class.java).apply {
                putExtra("title", title)
                putExtra("orderId", orderId)
                putExtra("type", type)
            })
        }
    }

    override fun init() {
        setToolbar(intent.getStringExtra("title") ?: "")
    }

    override fun initRequest() {
        val orderId = intent.getStringExtra("orderId") ?: ""
        // A missing type defaults to 0 and so opens the contract; any value other than 0, not only
        // 1, opens the sign form.
        val path = if (intent.getIntExtra("type", 0) == 0) "contract" else "vehicle_examination_sign_form"
        mViewModel.downLaunch("/api/v1/orders/$orderId/$path", mViewModel.file)
    }

    override fun initObserve() {
        mViewModel.file.observe(this) { body ->
            val file = File(cacheDir, "order_file_${intent.getIntExtra("type", 0)}.pdf")
            // The file is named by type, so order_file_0.pdf is overwritten by every contract
            // load; use closes both streams even if the copy throws.
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            pdfAdapter = PDFPagerAdapter(this, file.absolutePath)
            mViewBinding.pdfView.adapter = pdfAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pdfAdapter?.close()
    }
}
