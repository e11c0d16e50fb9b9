/*
 * Lists place search results with title and category, hiding the divider line under the last row
 * only.
 */
package com.sollera.android.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.SearchData

class PlaceSearchAdapter : BaseQuickAdapter<SearchData, BaseViewHolder>(R.layout.recycle_item_place_search) {
    override fun convert(holder: BaseViewHolder, item: SearchData) {
        holder.setText(R.id.nameAtv, item.title)
            .setText(R.id.addressAtv,item.category)
        // Both branches set the line, so a recycled row that was once last gets its divider back.
        if (holder.layoutPosition == data.size -1){
            holder.setGone(R.id.line,true)
        }else{
            holder.setVisible(R.id.line,true)
        }
    }
}
