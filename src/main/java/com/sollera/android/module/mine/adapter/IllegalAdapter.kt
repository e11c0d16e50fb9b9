/*
 * Binds traffic violation rows with the time, the address, a description, the points deducted and
 * the fine. is_processed switches between a status label and an action button.
 */
package com.sollera.android.module.mine.adapter

import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.PeccancieData

class IllegalAdapter : BaseQuickAdapter<PeccancieData, BaseViewHolder>(R.layout.recycle_item_illegal) {
    override fun convert(holder: BaseViewHolder, item: PeccancieData) {
        holder
            .setText(R.id.timeAtv,item.happen_time_formatted)
            .setText(R.id.titleAtv,item.address)
            .setText(R.id.contentAtv,item.description)
            .setText(R.id.kfValue,item.deduct_points)
            .setText(R.id.fkPrice,NumberUtils.format(item.fine,1))

            .setVisible(R.id.statusAtv,item.is_processed)
            .setGone(R.id.sendAbtn,item.is_processed)
    }
}
