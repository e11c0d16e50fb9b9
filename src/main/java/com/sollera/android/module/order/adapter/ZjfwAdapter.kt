/*
 * Binds one rent fee row with its name and its money in yuan, and shows a tip icon only on the
 * merchant discount row when that row has offset details.
 */
package com.sollera.android.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.BillListData
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.isNotNull

/**
 * 租金费用
 */

class ZjfwAdapter : BaseQuickAdapter<BillListData, BaseViewHolder>(R.layout.recycle_item_order_zcfy) {
    override fun convert(holder: BaseViewHolder, item: BillListData) {
        holder.setText(R.id.keyAtv, item.name)
        // Money is shown with a ¥ prefix and the "#.##" pattern.
        holder.setText(R.id.valueAtv, "¥${item.money.format("#.##")}")

        // The icon needs the exact name "商家减免" and a non-empty offset_details. Otherwise it is
        // hidden, so a recycled row never keeps the icon.
        if (item.name == "商家减免" && item.offset_details.isNotNull() && item.offset_details!!.isNotEmpty()) {
            holder.setVisible(R.id.tipAiv, true)
        } else {
            holder.setGone(R.id.tipAiv, true)
        }
    }
}
