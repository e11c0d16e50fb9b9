/*
 * Binds a store row with the store's name, address, distance text from showDistance, and phone
 * number.
 */
package com.sollera.android.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.Store
import com.sollera.android.util.ext.showDistance

class StoresRightAdapter :BaseQuickAdapter<Store, BaseViewHolder>(R.layout.recycle_item_stores_right){
    override fun convert(holder: BaseViewHolder, item: Store) {
        // The address joins city, area and street with no separator. A null or empty tel shows as
        // an empty string.
        holder.setText(R.id.nameAtv,item.name)
                .setText(R.id.addressAtv,item.city_name + item.area_name+item.address)
                .setText(R.id.distanceAtv,item.distance.showDistance())
                .setText(R.id.phoneAtv,if (item.tel.isNullOrEmpty()){""} else{item.tel})
    }
}
