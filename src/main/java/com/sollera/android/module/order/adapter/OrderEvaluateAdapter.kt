/*
 * Shows purpose options as bordered rows in which only the row at position index gets the
 * highlight fill, stroke and text colors. Every other row gets a transparent fill, the colorDDDDDE
 * stroke and color333333 text.
 */
package com.sollera.android.module.order.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.RentPurposeData
import com.sollera.android.ui.round.RoundLinearLayout
import com.sollera.android.util.ext.getCompatColor

class OrderEvaluateAdapter : BaseQuickAdapter<RentPurposeData, BaseViewHolder>(R.layout.recycle_item_order_evaluate_view) {
    /**
     * Position of the highlighted row; the starting value of -1 matches no row, so nothing is
     * highlighted. A new value appears only on rows that are rebound afterwards.
     */
    var index = -1

    override fun convert(holder: BaseViewHolder, item: RentPurposeData) {
        holder.setText(R.id.nameAtv, item.text)
        val itemRll = holder.getView<RoundLinearLayout>(R.id.itemRll)
        // The check uses layoutPosition, so index must hold the row's position in the list, not an
        // item id.
        if (index == holder.layoutPosition) {
            itemRll.delegate.setRvbackgroundColor(getCompatColor(context,R.color.colorFFF3F0))
            itemRll.delegate.setRvstrokeColor(getCompatColor(context, R.color.colorE3694B))
            holder.setTextColorRes(R.id.nameAtv, R.color.colorE3694B)
        } else {
            itemRll.delegate.setRvbackgroundColor(Color.TRANSPARENT)
            itemRll.delegate.setRvstrokeColor(getCompatColor(context, R.color.colorDDDDDE))
            holder.setTextColorRes(R.id.nameAtv, R.color.color333333)
        }
    }
}
