/*
 * Shows a bottom sheet that lists coupons, each row with its amount, condition, name, expiry and
 * claim status. onCreate binds the inflated layout and hands the constructor list to the adapter.
 * Taps on each row's sendV view go to mFunction with the item and its position. The caller can
 * then pass an updated item back through setData at that same position to redraw the row.
 */
package com.sollera.android.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.TicketData
import com.sollera.android.databinding.BottomCouponPopViewBinding
import com.sollera.android.util.ext.toPrice
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BottomCouponPopView(
    context: Context,
    private var mList: MutableList<TicketData>,
    private var mFunction: (TicketData, Int) -> Unit
) : BottomPopupView(context) {

    private lateinit var viewBinding: BottomCouponPopViewBinding

    /**
     * Rows are drawn from the list given in onCreate; status true shows the claimed label in
     * colorAAAAAA, and false shows the claim label in colorE3694B.
     */
    private val adapter: BaseQuickAdapter<TicketData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TicketData, BaseViewHolder>(R.layout.recycle_item_pop_coupon) {
            override fun convert(holder: BaseViewHolder, item: TicketData) {
                holder.getView<AppCompatTextView>(R.id.priceAtv).toPrice(item.discount_desc.amount)
                holder.setText(R.id.conditionAtv, item.discount_desc.limitation)
                holder.setText(R.id.nameAtv, item.name)
                holder.setText(R.id.timeAtv, "有效期至：${item.end_at}")
                if (item.status) {
                    holder.setText(R.id.statusAtv, "已领取")
                    holder.setTextColorRes(R.id.statusAtv, R.color.colorAAAAAA)
                } else {
                    holder.setText(R.id.statusAtv, "立即领取")
                    holder.setTextColorRes(R.id.statusAtv, R.color.colorE3694B)
                }
            }
        }
    }

    override fun onCreate() {
        viewBinding = BottomCouponPopViewBinding.bind(bottomPopupContainer.getChildAt(0)).apply {
            couponRv.layoutManager = LinearLayoutManager(context)
            couponRv.adapter = adapter
            adapter.setNewInstance(mList)
            // Only sendV is registered, so taps on other child views never reach the listener
            // below.
            adapter.addChildClickViewIds(R.id.sendV)
            adapter.setOnItemChildClickListener { _, view, position ->
                val item = adapter.getItem(position)
                when (view.id) {
                    R.id.sendV -> {
                        mFunction(item, position)
                    }
                }
            }
        }
    }

    /**
     * Replaces the row at index and redraws it; index should be a position the adapter holds after
     * onCreate, such as the one passed to mFunction.
     */
    fun setData(item: TicketData, index: Int) {
        adapter.setData(index, item)
    }

    override fun getImplLayoutId() = R.layout.bottom_coupon_pop_view

}
