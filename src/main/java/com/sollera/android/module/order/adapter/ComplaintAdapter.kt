/*
 * Lists problem entries as rows showing the entry's human text and a checkbox image driven by
 * isSel, with a divider line under every row except the last.
 */
package com.sollera.android.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.ProblemData

class ComplaintAdapter : BaseQuickAdapter<ProblemData, BaseViewHolder>(R.layout.recycle_item_complaint) {

    override fun convert(holder: BaseViewHolder, item: ProblemData) {
        holder.setText(R.id.nameAtv, item.human)
        holder.setImageResource(R.id.checkAiv, if (item.isSel) R.mipmap.checkbox_sel else R.mipmap.checkbox)

        // Both branches are needed because holders are recycled: a holder that once hid its line
        // as the last row must show it again when reused. Example: with 3 items, position 2 hides
        // the line and positions 0 and 1 show it.
        if (holder.layoutPosition == data.size - 1) {
            holder.setGone(R.id.line, true)
        } else {
            holder.setVisible(R.id.line, true)
        }
    }
}
