package com.sollera.android.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.AppOrderCancelReasonData

/**
 * The feedback types (base value AppFeedbackType), one row each.
 */
class OpinionAdapter : BaseQuickAdapter<AppOrderCancelReasonData, BaseViewHolder>(R.layout.recycle_item_opinion) {
    override fun convert(holder: BaseViewHolder, item: AppOrderCancelReasonData) {
        holder.setText(R.id.nameAtv, item.text)
    }
}
