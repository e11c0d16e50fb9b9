package com.sollera.android.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.util.ext.format

/**
 * 名称与金额列表-适配
 */
class ZcfyAdapter : BaseQuickAdapter<ZcfyData, BaseViewHolder>(R.layout.recycle_item_order_zcfy) {
    /**
     * One row per fee: name on the left, the amount after "¥" formatted with pattern "#.##".
     */
    override fun convert(holder: BaseViewHolder, item: ZcfyData) {
        holder.setText(R.id.keyAtv, item.name)
            .setText(R.id.valueAtv, "¥" + (item.value.format("#.##")))
    }
}
