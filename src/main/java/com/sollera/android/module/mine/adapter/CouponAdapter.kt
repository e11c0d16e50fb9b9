/*
 * Binds plain coupon rows with the price, the usage condition, the name, the expiry date and the
 * rule text. Both checkboxes are always hidden. The rule panel and its arrow icon follow each
 * item's isOpen flag.
 */
package com.sollera.android.module.mine.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.CouponData
import com.sollera.android.util.ext.toNullString
import com.sollera.android.util.ext.toPrice

class CouponAdapter : BaseQuickAdapter<CouponData, BaseViewHolder>(R.layout.recycle_item_coupon) {
    /**
     * Set by the caller for the whole list, and it shows the expired badge on every row. Rows
     * already on screen only change after they are bound again.
     */
    var isExpired = false
    override fun convert(holder: BaseViewHolder, item: CouponData) {
        holder.setGone(R.id.hdCheckAiv,true).setGone(R.id.checkAiv,true)
        toPrice(holder.getView<AppCompatTextView>(R.id.priceAtv), item.amount)
        holder.setText(R.id.conditionAtv,item.limitation.toNullString("无门槛"))
        holder.setText(R.id.nameAtv,item.ticket_type_name)
        holder.setText(R.id.timeAtv,"有效期至："+item.expiry_date)
        holder.setText(R.id.gzValueAtv,item.notice)

        holder.setGone(R.id.gzLl,item.isOpen.not())
        holder.setVisible(R.id.datelAiv,isExpired)
        holder.setImageResource(R.id.gzAiv,if (item.isOpen)R.mipmap.message_open else R.mipmap.message_close)
    }
}
