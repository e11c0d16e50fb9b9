/*
 * Binds a store's car category row: an image with ic_car_icon as both placeholder and error image,
 * the name, a spec line and the average price, plus a seven-column grid holding a
 * StoreCarTimeAdapter.
 */
package com.sollera.android.module.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.CarCategory
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.load

class StoreCarAdapter : BaseQuickAdapter<CarCategory, BaseViewHolder>(R.layout.recycle_item_store_car) {

    /**
     * The spec line joins the seat count to sedan_name with 座 and no separator, giving for example
     * gear|sedan5座|vehicle.
     */
    override fun convert(holder: BaseViewHolder, item: CarCategory) {
        //图片
        holder.getView<ImageView>(R.id.urlRiv).load(item.preview_image_url, R.drawable.ic_car_icon, R.drawable.ic_car_icon)
        //型号
        holder.setText(R.id.nameAtv, item.category_name)
                //变速箱类型 |座位数量 |车辆所属车型 =  |座位数量 |SUV
                .setText(R.id.formatAtv,
                        "${item.gear_name}|${item.sedan_name}${item.seat_qty}座|${item.vehicle_name}")
                //均价
                .setText(R.id.priceAtv, item.average_price.format("#.#"))

        val timeRv: RecyclerView = holder.getView(R.id.timeRv)
        // The time adapter is attached but given no data here, and a new one is created on every
        // bind.
        val storeCarTimeAdapter = StoreCarTimeAdapter()
        timeRv.layoutManager = GridLayoutManager(context, 7)
        timeRv.adapter = storeCarTimeAdapter
    }
}
