/*
 * Binds each store record to a row of the recycle_item_store layout, filling its name, phone and
 * address text views.
 */
package com.sollera.android.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.StoreData

class StoreAdapter : BaseQuickAdapter<StoreData, BaseViewHolder>(R.layout.recycle_item_store) {
    override fun convert(holder: BaseViewHolder, item: StoreData) {
        // setText returns the holder, so the three calls chain.
        holder.setText(R.id.nameAtv, item.name)
            .setText(R.id.phoneAtv, item.tel)
            .setText(R.id.addressAtv, item.address)
    }
}
