/*
 * Binds add-on goods as rows: name, a mark label hidden when null or empty, a checkbox icon that
 * mirrors the item's check flag, and a price formatted with the "#.#" pattern and shown per day in
 * yuan.
 */
package com.sollera.android.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.AddedData
import com.sollera.android.util.ext.format

class SecurityAdapter : BaseQuickAdapter<AddedData, BaseViewHolder>(R.layout.recycle_item_security) {
    override fun convert(holder: BaseViewHolder, item: AddedData) {
        holder.setText(R.id.securityAtv, item.good_name)
            .setText(R.id.securityLabelAtv, item.mark)
            .setGone(R.id.securityLabelAtv, item.mark.isNullOrEmpty())
            .setImageResource(R.id.bzCheckAiv, if (item.isCheck) R.mipmap.checkbox_sel else R.mipmap.checkbox)
            .setText(R.id.priceAtv,format(item.price,"#.#")+"元/天")
    }
}
