package com.sollera.android.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.Date

/**
 * The week grid under a car of the store: one cell per day, its name over its date.
 */
class StoreCarTimeAdapter : BaseQuickAdapter<Date, BaseViewHolder>(R.layout.recycle_item_store_car_time) {
    override fun convert(holder: BaseViewHolder, item: Date) {
        holder.setText(R.id.dayAtv, item.day_name)
            .setText(R.id.priceAtv, item.date)
    }
}
