/*
 * Shows one refund's details: the car, the rental window and the order number come from the
 * launching intent, while the refund amount and progress steps are fetched through the view model
 * by refund id and arrive through refundDetail. The id read in init is what initRequest sends, so
 * init must run before the request. The companion start method writes the same extra keys that
 * init reads.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.CarCategory
import com.sollera.android.databinding.ActivityRefundDetailBinding
import com.sollera.android.module.order.adapter.RefundAdapter
import com.sollera.android.module.order.model.ChildOrderViewModel
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.toPrice

class RefundDetailActivity : BaseActivity<ChildOrderViewModel, ActivityRefundDetailBinding>() {
    /**
     * Refund id taken from the "id" extra; it stays empty when the extra is missing.
     */
    private var id = ""
    private val adapter by lazy { RefundAdapter() }

    override fun init() {
        isDarkFont = false
        hideToolBar()

        mViewBinding.run {
            id = intent.getStringExtra("id") ?: ""
            (intent.getSerializableExtra("item") as CarCategory?)?.also {
                urlRiv.load(it.preview_image_url, R.drawable.ic_car_icon, R.drawable.ic_car_icon)
                nameAtv.text = it.category_name
            }
            val start = intent.getStringExtra("startTime")
            val end = intent.getStringExtra("endTime")
            timeAtv.text = "$start - $end"

            // The order number view keeps its layout text when no "orderNo" extra was passed.
            intent.getStringExtra("orderNo")?.run {
                ddValue.text = this
            }

            progressRv.setRvAdapter(LinearLayoutManager(this@RefundDetailActivity), adapter)
        }
    }

    override fun initRequest() {
        mViewModel.sendRefundDetail(id)
    }

    override fun initObserve() {
        mViewModel.refundDetail.observe(this) {
            it?.also { detail ->
                mViewBinding.run {
                    tkValue.toPrice(detail.amount, 0.68F)

                    adapter.setNewInstance(detail.refund_details)
                    // The progress section is hidden when the step list is null or empty and shown
                    // otherwise, so each new result resets its visibility.
                    if (detail.refund_details.isNullOrEmpty()) {
                        progressRcl.setGone()
                    } else {
                        progressRcl.setVisible()
                    }

                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            item: CarCategory,
            id: String,
            startTime: String,
            endTime: String,
            orderNo: String
        ) {
            // These extra keys must match the ones init reads, or the screen shows defaults and
            // requests an empty id.
            val starter = Intent(context, RefundDetailActivity::class.java)
                .putExtra("item", item)
                .putExtra("id", id)
                .putExtra("startTime", startTime)
                .putExtra("endTime", endTime)
                .putExtra("orderNo", orderNo)
            context.startActivity(starter)
        }
    }
}
