/*
 * Shows the list of order-cancellation reasons and sends the one the user picks, together with the
 * order id, to the view model. The screen reads the order id from its intent and asks the view
 * model for reasons. When they arrive they are sorted by value, copied into CancenOrderData rows
 * and handed to the adapter. The child-click listener keeps at most one row selected, using
 * oldItem and oldPostion as shared state. The send button submits the selected row's value, and a
 * successful result posts a CANCEL_ORDER event and closes the screen.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.bean.CancenOrderData
import com.sollera.android.databinding.ActivityCancelOrderBinding
import com.sollera.android.module.order.adapter.CancelOrderAdapter
import com.sollera.android.module.order.model.OrderViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.postEvent

class CancelOrderActivity : BaseActivity<OrderViewModel, ActivityCancelOrderBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String) {
            // The extra key must match the "orderId" key read back in init; a mismatch leaves
            // orderId empty.
            val intent = Intent(context, CancelOrderActivity::class.java)
                .putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    private val adapter: CancelOrderAdapter by lazy { CancelOrderAdapter() }
    private var orderId: String = ""
    /**
     * oldItem and oldPostion hold the last tapped row, so a new tap only needs to rebind two
     * positions.
     */
    private var oldItem: CancenOrderData? = null//记录选择的原因
    private var oldPostion = 0 //记录位置


    override fun init() {
        setToolbar("取消订单")
        mBaseViewBinding.toolbar.setBack(true, R.mipmap.close)
        orderId = intent.getStringExtra("orderId") ?: ""
        (mViewBinding.reasonRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false //去除item更新动画
        mViewBinding.reasonRv.setRvAdapter(LinearLayoutManager(this), adapter)
    }

    override fun initRequest() {
        mViewModel.sendCancels("app_order_cancel_reason")
    }

    override fun initObserve() {
        mViewModel.cancels.observe(this) {
            it?.run {
                // sortBy reorders the received list in place, ascending by value.
                if(app_order_cancel_reason.size>1){
                    app_order_cancel_reason.sortBy { it.value }
                }
                // Each reason is copied into a new CancenOrderData, and only its text and value
                // are taken.
                val list = ArrayList<CancenOrderData>()
                app_order_cancel_reason.forEach {
                    list.add(CancenOrderData(it.text,it.value))
                }
                adapter.setNewInstance(list)
            }
        }
        mViewModel.cancelResult.observe(this) {
            showToast("取消订单成功")
            postEvent(EventMessage(EventCode.CANCEL_ORDER))
            finish()
        }
    }

    override fun initListener() {
        adapter.addChildClickViewIds(R.id.checkAiv)
        adapter.setOnItemChildClickListener { _, view, position ->
            val itemData: CancenOrderData = adapter.getItem(position)
            if (view.id == R.id.checkAiv) {
                //移除上一次数据的选中状态,并刷新
                oldItem?.run {
                    // Inside run, this is oldItem. Tapping the same row again toggles it off or
                    // on. Tapping another row clears the old one and selects the new one. For
                    // example, with row 0 selected, tapping row 2 sets row 0 false and row 2 true,
                    // rebinds both, and oldPostion becomes 2.
                    if (itemData == oldItem) {
                        oldItem!!.isSel = !oldItem!!.isSel
                    } else {
                        oldItem!!.isSel = false
                        itemData.isSel = true
                    }
                    adapter.setData(oldPostion, this)
                    adapter.setData(position, itemData)
                    oldPostion = position
                    oldItem = itemData
                }
                //补录第一次保存的数据
                if (oldItem.isNull()) {
                    itemData.isSel = !itemData.isSel
                    adapter.setData(position, itemData)
                    oldPostion = position
                    oldItem = itemData
                }
            }
        }

        mViewBinding.sendRbtn.clicks {
            //拿到选择item.没有则提示不能为空
            val selected: List<CancenOrderData> = adapter.data.filter { it.isSel == true }
            if(selected.isEmpty()){
                showToast("请选择取消订单原因")
            }else{
                mViewModel.sendCancelOrder(orderId, selected[0].value)
            }
        }
    }
}
