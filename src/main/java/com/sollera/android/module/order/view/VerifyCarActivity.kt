/*
 * Shows the vehicle check groups for one order in a list. The order id comes from the intent,
 * initRequest asks OrderViewModel for the check data, and the observer hands vehicle_check_groups
 * to the adapter.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseRvActivity
import com.sollera.android.module.order.adapter.VerifyCarAdapter
import com.sollera.android.module.order.model.OrderViewModel
import com.sollera.android.util.ext.getCompatColor

class VerifyCarActivity : BaseRvActivity<OrderViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String) {
            context.startActivity(Intent(context, VerifyCarActivity::class.java).putExtra("orderId",orderId))
        }
    }

    /**
     * Stays empty when the intent has no "orderId", and the request is then sent with an empty id.
     */
    private var orderId: String = ""

    private val adapter by lazy {
        VerifyCarAdapter()
    }

    override fun init() {
        setToolbar("验车详情")

        intent.getStringExtra("orderId")?.let {
            orderId = it
        }

        // Pull-to-refresh and load-more are both off, so the list changes only when verifyCars
        // emits.
        mViewBinding.icBase.refresh.setEnableRefresh(false)
        mViewBinding.icBase.refresh.setEnableLoadMore(false)

        mViewBinding.icBase.recyclerView.setBackgroundColor(getCompatColor(R.color.colorF4F4F4))

        setRvAdapter(mViewBinding.icBase.recyclerView,LinearLayoutManager(this),adapter)

    }

    override fun initRequest() {
        mViewModel.sendVerifyCars(orderId)
    }

    override fun initObserve() {
        mViewModel.verifyCars.observe(this) {
            it?.let {
                // Each emission replaces the whole list; a null value leaves the current rows in
                // place.
                adapter.setNewInstance(it.vehicle_check_groups)
            }
        }
    }
}
