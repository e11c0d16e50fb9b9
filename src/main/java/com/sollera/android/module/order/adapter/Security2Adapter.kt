/*
 * Binds each AddedData to a row showing its name and a per-day price. A button shows only when
 * isPay is true, and an explanation icon is hidden when comment is null or empty.
 */
package com.sollera.android.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.AddedData
import com.sollera.android.util.ext.toNullString

class Security2Adapter : BaseQuickAdapter<AddedData, BaseViewHolder>(R.layout.recycle_item_security_view){
    override fun convert(holder: BaseViewHolder, item: AddedData) {
        holder.setText(R.id.securityAtv, item.good_name.toNullString())
        holder.setText(R.id.securityPriceAtv, "${item.price}元/天")
        holder.setGone(R.id.securityAbtn,!item.isPay)
        holder.setGone(R.id.explanAiv, item.comment.isNullOrEmpty())
    }
}
