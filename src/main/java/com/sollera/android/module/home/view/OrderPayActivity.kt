/*
 * Shows an order's amount and a list of payment gateways, and pays the order through the gateway
 * the user picks. initRequest loads the gateways, and the first one is preselected. The send
 * button stores the chosen gateway code in pay_type and asks the view model to check the order;
 * only a positive check starts the actual payment request. The WeChat or Alipay result then hands
 * off to the matching SDK helper. On success the activity posts ORDER_PAY and FINISH_CONFIRM,
 * opens OrderStatusActivity after 500 ms and finishes itself.
 */
package com.sollera.android.module.home.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.databinding.ActivityOrderPayBinding
import com.sollera.android.module.home.adapter.OrderPayAdapter
import com.sollera.android.module.home.model.OrderPayViewModel
import com.sollera.android.module.order.view.OrderDetailActivity
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.toPrice
import com.sollera.android.util.ext.wxPay
import com.sollera.android.util.ext.AliPay
import com.sollera.android.util.ext.clicks

class OrderPayActivity :
    BaseActivity<OrderPayViewModel, ActivityOrderPayBinding>() {
    /**
     * True when the caller came from the order detail screen; the toolbar buttons then just finish
     * instead of opening the detail screen again.
     */
    private var isDetail = false

    var price = 0.0
    /**
     * Written by the send button before sendCheckPay and read once the check result arrives, so it
     * must be set before that call.
     */
    private var pay_type = ""
    var id=""

    private val adapter: OrderPayAdapter by lazy { OrderPayAdapter() }

    companion object {
        @JvmStatic
        fun start(context: Context, price: Double, id: String, isDetail: Boolean = false) {
            val intent = Intent(context, OrderPayActivity::class.java)
                .putExtra("price", price)
                .putExtra("id", id)
                .putExtra("isDetail", isDetail)
            context.startActivity(intent)
        }
    }

    override fun init() {
        setToolbar("订单支付")
        isDetail=intent.getBooleanExtra("isDetail",false)
        mBaseViewBinding.toolbar.viewBinding.tvRight.text = "查看订单"
        mBaseViewBinding.toolbar.viewBinding.tvRight.setTextColor(
            getCompatColor(
                R.color.colorE3694B
            )
        )
        mBaseViewBinding.toolbar.viewBinding.tvRight.typeface = Typeface.DEFAULT_BOLD

        mViewBinding.payRv.setRvAdapter(
            LinearLayoutManager(this),
            adapter
        )

        // A missing price falls back to 0.0 and a missing id falls back to an empty string.
        price = intent.getDoubleExtra("price", 0.0)
        id=intent.getStringExtra("id").orEmpty()

        mViewBinding.priceAtv.toPrice(price, 0.5f)
        mViewBinding.sendAbtn.text = "确认支付 ${price.format("#.##")}元"
    }

    override fun initRequest() {
        mViewModel.sendPayThree()
    }

    override fun initObserve() {
        mViewModel.three.observe(this, Observer {
            it?.let {
                // Preselecting the first gateway lets the send button pay without any tap on the
                // list.
                it.pay_gateways.first().isCheck = true
                adapter.setNewInstance(it.pay_gateways)
            }
        })

        mViewModel.check.observe(this, {
            it?.let {
                // Payment is requested only when the server reports can_pay; otherwise a toast is
                // shown instead.
                if (it.can_pay)
                //调接口
                    mViewModel.sendOrderPay(pay_type, id)
                else
                    showToast("订单异常，不能支付，请联系平台客服")
            }
        })

        mViewModel.wechatPay.observe(this, {
            it?.let {
                // WeChat completion arrives later as a WECHAT_TRUE event in handleEvent, not
                // through a callback here.
                wxPay(activity = this, bean = it.result)
            }
        })

        mViewModel.aliPay.observe(this, {
            it?.let {
                AliPay(
                    aliPayOrder = it.result,
                    resultCallback = {
                        postEvent(EventMessage(EventCode.ORDER_PAY))
                        ThreadUtils.runOnUiThreadDelayed({
                            // ORDER_PAY goes out immediately, while FINISH_CONFIRM and the
                            // navigation wait 500 ms.
                            postEvent(EventMessage(EventCode.FINISH_CONFIRM))
                            OrderStatusActivity.start(
                                this,
                                id = id,
                                price = price
                            )
                            finish()
                        }, 500L)
                    }
                )
            }
        })
    }

    override fun initListener() {
        // Only taps on the aliAiv child change the selection.
        adapter.addChildClickViewIds(R.id.aliAiv)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            if (view.id == R.id.aliAiv) {
                // Keeps exactly one gateway checked; for example, tapping position 2 of three
                // gives false, false, true.
                this.adapter.data.forEachIndexed { index, orderPayThreeBean ->
                    orderPayThreeBean.isCheck = index == position
                }
                this.adapter.notifyDataSetChanged()
            }
        }

        mBaseViewBinding.toolbar.viewBinding.titleBar.setNavigationOnClickListener {
            // When not opened from the detail screen, back opens the detail before closing so the
            // user lands on the order.
            if (!isDetail)
                OrderDetailActivity.start(this, id)
            finish()

        }

        mBaseViewBinding.toolbar.viewBinding.tvRight.clicks {
            if (isDetail)
                finish()
            else
                OrderDetailActivity.start(this, id)
        }

        mViewBinding.sendAbtn.clicks {
            val filter = adapter.data.filter { it.isCheck }
            // The filter yields an empty list when nothing is checked, which stops the flow here.
            if (filter.isNullOrEmpty()) {
                showToast("请选择第三方支付方式")
                return@clicks
            }
            // If several were checked, the first one's code wins.
            pay_type = filter.first().code
            mViewModel.sendCheckPay(id)
        }


    }

    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            // Unlike the Alipay path, both events are posted right away and only the navigation is
            // delayed.
            EventCode.WECHAT_TRUE -> {
                postEvent(EventMessage(EventCode.ORDER_PAY))
                postEvent(EventMessage(EventCode.FINISH_CONFIRM))
                ThreadUtils.runOnUiThreadDelayed({
                    OrderStatusActivity.start(
                        this,
                        id = id,
                        price = price
                    )
                    finish()
                }, 500L)
            }
            else -> {}
        }
    }
}
