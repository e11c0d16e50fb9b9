/*
 * Binds section rows, each kind with its own layout: header rows put the entity's name in headAtv,
 * and city rows put the city's area in valueAtv. It starts empty, with null data.
 */
package com.sollera.android.ui.view

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R

/**
 * The city list: letter headers and the cities filed under them.
 */
class CityAdapter : BaseSectionQuickAdapter<CityEntity, BaseViewHolder>(
    R.layout.recycle_item_city_child, R.layout.recycle_item_city_head, null
) {
    override fun convertHead(helper: BaseViewHolder, item: CityEntity) {
        helper.setText(R.id.headAtv, item.name)
    }

    override fun convert(holder: BaseViewHolder, item: CityEntity) {
        // A row whose city is null shows empty text.
        holder.setText(R.id.valueAtv, item.city?.area ?: "")
    }
}
