/*
 * Binds store price quotes: brand, rating, comment count, distance, store name and prices come
 * from the item and its pickup store, numbers passed through format with the "#.#" pattern, then a
 * coupon hint and vehicle tag labels are added below.
 */
package com.sollera.android.module.home.adapter

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.sollera.android.R
import com.sollera.android.data.bean.InfoChildData
import com.sollera.android.databinding.FlexBoxLabelViewBinding
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.toNullString

class QuotedPriceAdapter : BaseQuickAdapter<InfoChildData, BaseViewHolder>(R.layout.recycle_item_quoted_price_view) {
    override fun convert(holder: BaseViewHolder, item: InfoChildData) {
        holder.setText(R.id.titleAtv, item.take_car_store.booking_brand_name)
            .setText(R.id.fractionAtv, format(item.take_car_store.ave_overall_rating,"#.#"))
            .setText(R.id.plNumAtv, item.take_car_store.comment_count.toString() +"条评论")
            .setText(R.id.distanceAtv, item.distance_zh)
            .setText(R.id.addressAtv, item.take_car_store.booking_store_name)
            .setText(R.id.priceAtv, format(item.average_price,"#.#"))
            .setText(R.id.totalAtv,"总价: " + format(item.total_money,"#.#") +"元")
        // Coupon views are hidden when the ticket list is null or empty; otherwise the tip shows
        // the first ticket's limitation, with 无门槛 handed to toNullString.
        holder.setGone(R.id.collarAtv,item.ticket_list.isNullOrEmpty())
            .setGone(R.id.tipAtv,item.ticket_list.isNullOrEmpty())
        if (item.ticket_list.isNotNull()&& item.ticket_list!!.isNotEmpty()){
            holder.setText(R.id.tipAtv,item.ticket_list!!.first().discount_desc.limitation.toNullString("无门槛"))
        }
        val flb = holder.getView<View>(R.id.childLabelBox) as FlexboxLayout
        // Old tags are cleared first; inflating with attach set to true adds each label to the
        // flexbox directly, so no addView call is needed.
        flb.removeAllViews()
        for (value in item.vehicle_tag_values){
            val flBinding = FlexBoxLabelViewBinding.inflate(LayoutInflater.from(context), flb, true)
            flBinding.root.text = value.tag_value
        }
    }
}
