/*
 * Binds each cancel-reason entry to a row showing its name and a checkbox image. The image is the
 * selected one when the entry's isSel flag is true and the plain one otherwise.
 */
package com.sollera.android.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.CancenOrderData

class CancelOrderAdapter : BaseQuickAdapter<CancenOrderData, BaseViewHolder>(R.layout.recycle_item_cancenl_order) {

    override fun convert(holder: BaseViewHolder, item: CancenOrderData) {
        holder.setText(R.id.valueAtv, item.name)
        holder.setImageResource(R.id.checkAiv, if (item.isSel) R.mipmap.checkbox_sel else R.mipmap.checkbox)
    }
}
