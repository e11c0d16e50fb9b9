/*
 * Binds one car model row: image, name, a spec line, average and total price, and an expandable
 * nested list of quotes. The quotes shown are item.list filtered by the storeNames and labels the
 * owner sets before binding, and the size of the filtered list goes into moreAtv. Taps on a quote,
 * or on its collarAtv view, are passed to onChildClick with this row's Info and the tapped quote,
 * tagged GO_ORDER or COLLAR_COUPON.
 */
package com.sollera.android.module.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.Info
import com.sollera.android.data.bean.InfoChildData
import com.sollera.android.data.bean.VehicleTagValue
import com.sollera.android.data.enum_.SelectType
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.load

class SelectModelsRightAdapter :
    BaseQuickAdapter<Info, BaseViewHolder>(R.layout.recycle_item_select_models_right) {

    /**
     * The owner must assign this. Both click handlers check isInitialized first, so taps before it
     * is assigned are ignored instead of throwing.
     */
    lateinit var onChildClick: ((type: SelectType, info: Info, child: InfoChildData) -> Unit)
    /**
     * These filters are read at bind time, so changing them affects a row only when it is rebound.
     * An empty list means no filtering by that criterion.
     */
    var storeNames = listOf<String>()
    var labels = listOf<String>()

    override fun convert(holder: BaseViewHolder, item: Info) {
        //图片
        holder.getView<ImageView>(R.id.urlRiv).load(
            item.preview_image_url,
            R.drawable.ic_car_icon,
            R.drawable.ic_car_icon
        )
        //型号
        holder.setText(R.id.nameAtv, item.category_name)
        //变速箱类型 |座位数量 |车辆所属车型 =  |座位数量 |SUV
        holder.setText(
            R.id.formatAtv,
            item.gear_name + " | " + item.sedan_name + " | " + item.vehicle_name
        )
        //均价
        holder.setText(R.id.priceAtv, item.average_price.format("#.#"))
        holder.setText(R.id.totalAtv, "总价：${item.total_money.format("#.#")}元")
        //更多
        holder.setImageResource(R.id.moreAiv, if (item.isOpen) R.mipmap.price_more else R.mipmap.price_more_d)
        //报价
        val carRv = holder.getView<RecyclerView>(R.id.carRv)
        // A collapsed row only hides the quote list, so the count and the child adapter below are
        // still built.
        holder.setGone(R.id.carRv, !item.isOpen)
        var list: MutableList<InfoChildData> = mutableListOf()
        // With both filters empty, the row shows item.list itself.
        if (storeNames.isEmpty() && labels.isEmpty()) {
            list = item.list
        } else if (storeNames.isNotEmpty()) {
            // Example: storeNames [A], labels [x], and quotes q1 (store A, tag x), q2 (store A,
            // tag y), q3 (store B, tag x). The store pass keeps q1 and q2, and the tag pass keeps
            // only q1, so moreAtv reads 1个报价.
            if (labels.isNotEmpty()) {
                for (quote: InfoChildData in item.list) {
                    for (storeName: String in storeNames) {
                        // A quote matches when its take_car_store.name equals any of storeNames.
                        // The contains() check stops a quote from being added twice, and the order
                        // follows item.list.
                        if (storeName == quote.take_car_store.name && !list.contains(quote)) {
                            list.add(quote)
                        }
                    }
                }
                // of those, keep the quotes that also carry one of the tags
                list.retainAll { quote -> quote.vehicle_tag_values.any { it.tag_value in labels } }
            } else {
                for (quote: InfoChildData in item.list) {
                    for (storeName: String in storeNames) {
                        if (storeName == quote.take_car_store.name && !list.contains(quote)) {
                            list.add(quote)
                        }
                    }
                }
            }
        } else if (labels.isNotEmpty()) {
            for (quote: InfoChildData in item.list) {
                for (tag: VehicleTagValue in quote.vehicle_tag_values) {
                    for (label: String in labels) {
                        // With only labels set, a quote is kept when any of its tag values equals
                        // any label. It is added once even if several tags match.
                        if (label == tag.tag_value && !list.contains(quote)) {
                            list.add(quote)
                        }
                    }
                }
            }
        }
        holder.setText(R.id.moreAtv, list.size.toString() + "个报价")
        carRv.setHasFixedSize(true)
        carRv.layoutManager = LinearLayoutManager(context)
        // A new layout manager and child adapter are made on every bind, so a recycled holder does
        // not keep the previous row's quotes or listeners.
        val quotedPriceAdapter = QuotedPriceAdapter()
        carRv.adapter = quotedPriceAdapter
        quotedPriceAdapter.setNewInstance(list)
        quotedPriceAdapter.setOnItemClickListener { _, _, position ->
            if (this::onChildClick.isInitialized) {
                // position indexes the filtered list given to the child adapter, not item.list.
                onChildClick.invoke(SelectType.GO_ORDER, item, quotedPriceAdapter.getItem(position))
            }
        }
        //领取优惠券
        quotedPriceAdapter.addChildClickViewIds(R.id.collarAtv)
        quotedPriceAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.collarAtv -> if (this::onChildClick.isInitialized) {
                    onChildClick.invoke(
                        SelectType.COLLAR_COUPON,
                        item,
                        quotedPriceAdapter.getItem(position)
                    )
                }
            }
        }
    }
}
