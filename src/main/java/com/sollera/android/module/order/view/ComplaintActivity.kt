/*
 * The view model's complaint form fills the adapter with its categories. Taps keep one category
 * selected, and send checks the choice and the text before createComplaint gets orderId, the
 * category name, the text and the image view's pictures. Any createComplaint result shows a toast
 * and closes the screen.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityComplaintBinding
import com.sollera.android.module.order.adapter.ComplaintAdapter
import com.sollera.android.module.order.model.OrderViewModel
import com.sollera.android.util.ext.clicks

/**
 * @Description 投诉: pick one of the server's complaint categories (GET /api/v1/complaints/form),
 * describe it, add pictures and submit (POST /api/v1/complaints) for the order.
 */
class ComplaintActivity : BaseActivity<OrderViewModel, ActivityComplaintBinding>() {

    private val adapter by lazy { ComplaintAdapter() }

    private var orderId = ""

    /**
     * Registered in the property initializer, so registration happens at construction, before the
     * activity starts, as the result API requires; a cancelled capture yields null and adds
     * nothing.
     */
    private val takePhotoLauncher: ActivityResultLauncher<Void?> = registerForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { result ->
        result?.let { mViewBinding.jtImage.addBitmap(it) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String) {
            context.startActivity(Intent(context, ComplaintActivity::class.java).putExtra("orderId", orderId))
        }
    }

    override fun init() {
        setToolbar("投诉")
        // A launch without the extra leaves orderId empty rather than null.
        orderId = intent.getStringExtra("orderId") ?: ""
        setRvAdapter(mViewBinding.wtRv, LinearLayoutManager(this), adapter)
        mViewBinding.jtImage.initActivity(this, takePhotoLauncher)
        mViewBinding.jtImage.maxSelectNum = 4
    }

    override fun initRequest() {
        mViewModel.sendComplaints()
    }

    override fun initObserve() {
        mViewModel.complaints.observe(this) {
            // toMutableList hands the adapter a new list, so the adapter can change its list
            // without touching the view model's; the category objects themselves are shared.
            it?.let { data -> adapter.setNewInstance(data.category.toMutableList()) }
        }
        mViewModel.createComplaint.observe(this) {
            showToast("投诉已提交")
            finish()
        }
    }

    override fun initListener() {
        // Single choice: only the tapped category stays selected.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, problem -> problem.isSel = index == position }
            // The whole list is redrawn because the row losing its selection changes too: tapping
            // row 2 after row 0 clears 0 and sets 2.
            adapter.notifyDataSetChanged()
        }
        mViewBinding.sendAbtn.clicks {
            val category = adapter.data.firstOrNull { it.isSel }
            val content = mViewBinding.bcAet.text.toString()
            when {
                // Checked in this order, so with no category and no text only the category message
                // shows; content passes once it is not an empty string.
                category == null -> showToast("请选择投诉问题")
                content.isEmpty() -> showToast("请填写投诉内容")
                else -> mViewModel.createComplaint(orderId, category.name, content, mViewBinding.jtImage.selList)
            }
        }
    }
}
