/*
 * Binds the area list on the left and highlights the row whose position equals index. That row
 * gets a white background, a visible line and colorE3694B text. Every other row gets a transparent
 * background, a hidden line and color666666 text.
 */
package com.sollera.android.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.AreaData
import com.sollera.android.util.ext.getCompatColor

class StoresLeftAdapter : BaseQuickAdapter<AreaData, BaseViewHolder>(R.layout.recycle_item_stores_left) {

    /**
     * Position of the highlighted row. Only convert reads it, so the owner must refresh the rows
     * after changing it.
     */
    var index = 0

    override fun convert(holder: BaseViewHolder, item: AreaData) {
        holder.setText(R.id.leftAtv, item.area_name)
        if (holder.layoutPosition == index) {
            holder.setBackgroundColor(R.id.leftAtv, context.getCompatColor(R.color.white))
                    .setVisible(R.id.line, true)
                    .setTextColorRes(R.id.leftAtv, R.color.colorE3694B)
        } else {
            holder.setBackgroundColor(R.id.leftAtv, context.getCompatColor(R.color.transparent))
                    .setGone(R.id.line, true)
                    .setTextColorRes(R.id.leftAtv, R.color.color666666)
        }
    }
}
