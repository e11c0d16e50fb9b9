/*
 * Binds SortKey rows with their name, a selection icon shown only at index, and a divider hidden
 * on the last row.
 */
package com.sollera.android.ui.pop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.SortKey

class RecommendAdapter : BaseQuickAdapter<SortKey, BaseViewHolder>(R.layout.recycle_item_recommend_view, null) {
    /**
     * Selected row position, 0 by default, read by convert for each row.
     */
    var index = 0
    override fun convert(holder: BaseViewHolder, item: SortKey) {
        holder.setText(R.id.valueAtv, item.name)
        // Both branches set visibility because recycled holders keep state from earlier rows.
        if (holder.layoutPosition == index){
            holder.setVisible(R.id.selAiv, true)
        }else {
            holder.setGone(R.id.selAiv, true)
        }
        if (holder.layoutPosition == data.size - 1) {
            holder.setGone(R.id.line, true)
        }else {
            holder.setVisible(R.id.line, true)
        }
    }
}
