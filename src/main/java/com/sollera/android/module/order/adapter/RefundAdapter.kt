/*
 * Draws refund details where each row shows the gateway with its amount and the refund_predict
 * text, and the row's position picks the styling. The first row shows statusAiv, hides topLine and
 * uses a 15dip title in color4891E8. The other rows hide statusAiv, show topLine and use a 12dip
 * title in color999999, and the last row also hides its bottom line.
 */
package com.sollera.android.module.order.adapter

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.RefundDetailsData
import com.sollera.android.util.ext.format

class RefundAdapter : BaseQuickAdapter<RefundDetailsData, BaseViewHolder>(R.layout.recycle_item_refund_view) {

    override fun convert(holder: BaseViewHolder, item: RefundDetailsData) {
        val titleAtv = holder.getView<AppCompatTextView>(R.id.titleAtv)
        holder.setText(R.id.titleAtv, "${item.gateway}：¥${format(item.amount, "#.##")}").setText(R.id.timeAtv, item.refund_predict)

        // Position 0 is checked first, so in a single-item list that row gets the first-row style
        // and keeps its bottom line. With 3 items, 0 is the first row, 2 the last, and 1 takes the
        // else branch.
        when (holder.layoutPosition) {
            0 -> {
                holder.setVisible(R.id.statusAiv, true)
                        .setGone(R.id.topLine, true)
                        .setVisible(R.id.line, true)
                        .setTextColorRes(R.id.titleAtv, R.color.color4891E8)
                titleAtv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }
            data.size - 1 -> {
                holder.setGone(R.id.statusAiv, true)
                        .setVisible(R.id.topLine, true)
                        .setGone(R.id.line, true)
                        .setTextColorRes(R.id.titleAtv, R.color.color999999)
                titleAtv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
            else -> {
                holder.setGone(R.id.statusAiv, true)
                        .setVisible(R.id.topLine, true)
                        .setVisible(R.id.line, true)
                        .setTextColorRes(R.id.titleAtv, R.color.color999999)
                titleAtv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }
    }
}
