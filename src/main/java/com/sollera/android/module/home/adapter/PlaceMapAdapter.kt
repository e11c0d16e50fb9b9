/*
 * Lists map points of interest with name and address; the first row gets a location marker icon
 * and every other row a plain circle, so position 0 stands apart from the rest.
 */
package com.sollera.android.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.PoiData
import com.sollera.android.util.ext.toNullString

class PlaceMapAdapter : BaseQuickAdapter<PoiData, BaseViewHolder>(R.layout.recycle_item_place_map) {
    override fun convert(holder: BaseViewHolder, item: PoiData) {
        holder.setText(R.id.nameAtv,item.title)
            .setText(R.id.addressAtv,item.address.toNullString())
        if (holder.layoutPosition == 0){
            holder.setImageResource(R.id.selAiv,R.mipmap.location)
        }else{
            holder.setImageResource(R.id.selAiv,R.drawable.circle_dd_shape)
        }
    }
}
