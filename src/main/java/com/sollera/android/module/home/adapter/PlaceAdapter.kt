/*
 * Shows place groups, each as a titled row whose places are laid out as tappable chips in a
 * flexbox, with an icon chosen from the group's type name. Taps do nothing until the host sets
 * onClick; each chip then reports the row's layout position and its own place entry.
 */
package com.sollera.android.module.home.adapter

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.sollera.android.R
import com.sollera.android.data.bean.Area
import com.sollera.android.data.bean.DdDate
import com.sollera.android.databinding.BoxItemViewBinding
import com.sollera.android.util.ext.clicks

class PlaceAdapter : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.recycle_item_place) {
    lateinit var onClick: (position:Int,data:DdDate) -> Unit

    override fun convert(holder: BaseViewHolder, item: Area) {
        holder.setText(R.id.titleAtv, item.area_type_name)
        val boxView = holder.getView<View>(R.id.itemBox) as FlexboxLayout
        // Rows are recycled, so old chips are cleared before this group's places are added;
        // without it a reused row would show chips from both groups.
        boxView.removeAllViews()
        for (data in item.list){
            val boxBinding = BoxItemViewBinding.inflate(LayoutInflater.from(context),boxView, false)
            boxBinding.valyeAtv.text = data.area
            boxView.addView(boxBinding.root)
            boxBinding.root.clicks {
                // Taps before onClick is assigned are ignored instead of throwing on the
                // uninitialized lateinit.
                if (this::onClick.isInitialized){
                    onClick(holder.layoutPosition, data)
                }
            }
        }
        //右边图标
        switchIcon(holder, item)
    }

    /**
     * Only the five known group names show the icon; any other name hides it.
     */
    private fun switchIcon(holder: BaseViewHolder,item: Area){
        when(item.area_type_name){
            "热门地区" -> holder.setImageResource(R.id.iconAiv,R.drawable.ic_choose_place_hot).setVisible(R.id.iconAiv,true)
            "火车站" -> holder.setImageResource(R.id.iconAiv,R.drawable.ic_choose_place_railway_station).setVisible(R.id.iconAiv,true)
            "汽车站" -> holder.setImageResource(R.id.iconAiv,R.drawable.ic_choose_place_bus_station).setVisible(R.id.iconAiv,true)
            "机场" -> holder.setImageResource(R.id.iconAiv,R.drawable.ic_choose_place_airport).setVisible(R.id.iconAiv,true)
            "行政区" -> holder.setImageResource(R.id.iconAiv,R.drawable.ic_choose_place_administrative_region).setVisible(R.id.iconAiv,true)
            else -> holder.setGone(R.id.iconAiv,true)
        }
    }
}
