/*
 * Shows the paid amount and a button that opens the order detail. start never puts a "title"
 * extra, so the toolbar title is set only when another caller supplies one.
 */
package com.sollera.android.module.home.view

import android.content.Context
import android.content.Intent

import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityOrderStatusBinding
import com.sollera.android.module.home.model.OrderStatusViewModel
import com.sollera.android.module.order.view.OrderDetailActivity
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.clicks

class OrderStatusActivity :
    BaseActivity<OrderStatusViewModel, ActivityOrderStatusBinding>() {
        var orderId=""
    companion object {
        @JvmStatic
        fun start(context: Context, id: String, price: Double) {
            val intent = Intent(context, OrderStatusActivity::class.java)
                .putExtra("id", id)
                .putExtra("price", price)
            context.startActivity(intent)
        }
    }

    override fun init() {
        intent.getStringExtra("title")?.let {
            setToolbar(it)
        }
        // A missing id becomes an empty string, which is what the detail screen then receives.
        orderId = intent.getStringExtra("id").orEmpty()
        val price = intent.getDoubleExtra("price", 0.0)

        mViewBinding.priceAtv.text = "金额：${price.format("#.##")}元"

        // Finishing after opening the detail keeps back navigation from returning to this status
        // screen.
        mViewBinding.lookAbtn.clicks {
            OrderDetailActivity.start(this,orderId)
            finish()
        }
    }

    override fun initRequest() {
    }
}
