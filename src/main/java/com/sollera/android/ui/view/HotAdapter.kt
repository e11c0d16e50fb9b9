/*
 * Puts each LocationCityData's area into the cityNameAtv of recycle_item_city, the same layout and
 * binding that HistoryAdapter uses.
 */
package com.sollera.android.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.LocationCityData

/**
 * The popular cities, as chips in a 3-column grid.
 */
class HotAdapter : BaseQuickAdapter<LocationCityData, BaseViewHolder>(R.layout.recycle_item_city) {
    override fun convert(holder: BaseViewHolder, item: LocationCityData) {
        holder.setText(R.id.cityNameAtv, item.area)
    }
}
