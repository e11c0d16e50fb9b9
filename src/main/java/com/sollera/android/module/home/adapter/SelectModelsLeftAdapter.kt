/*
 * Shows vehicle types in a left-hand list with name and starting price, highlighting the row whose
 * layout position equals index.
 */
package com.sollera.android.module.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.VehicleTypeInfo

class SelectModelsLeftAdapter : BaseQuickAdapter<VehicleTypeInfo, BaseViewHolder>(R.layout.recycle_item_select_models_left) {
    //当前索引
    var index = 0
    override fun convert(holder: BaseViewHolder, item: VehicleTypeInfo) {
        holder.setText(R.id.valueAtv, item.name)
        holder.setText(R.id.priceAtv,"¥${item.min_price}起")
        // The host must change index and refresh rows itself; setting it alone redraws nothing.
        // Every style is set in both branches, so a recycled row never keeps a previous highlight.
        if (holder.layoutPosition == index){
            holder.setVisible(R.id.line,true)
            holder.itemView.setBackgroundColor(Color.WHITE)
            holder.setTextColorRes(R.id.valueAtv, R.color.colorE3694B)
            holder.setTextColorRes(R.id.priceAtv, R.color.colorE3694B)
        }else{
            holder.setGone(R.id.line,true)
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.setTextColorRes(R.id.valueAtv, R.color.color666666)
            holder.setTextColorRes(R.id.priceAtv, R.color.color666666)
        }
    }
}
