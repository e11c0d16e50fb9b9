package com.sollera.android.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.AppOrderCancelReasonData

/**
 * One feedback type per row: itemAtv shows the type's text; the value goes on with a tap.
 */
class OpinionAdapter : BaseQuickAdapter<AppOrderCancelReasonData, BaseViewHolder>(R.layout.recycle_item_opinion) {
    override fun convert(holder: BaseViewHolder, item: AppOrderCancelReasonData) {
        holder.setText(R.id.itemAtv, item.text)
    }
}
