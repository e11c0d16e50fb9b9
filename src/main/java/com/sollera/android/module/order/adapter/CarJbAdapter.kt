/*
 * Fills each row with an item's left and right strings. The second setText can be chained because
 * the holder's setText returns the holder itself.
 */
package com.sollera.android.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.CarInfoData

class CarJbAdapter : BaseQuickAdapter<CarInfoData, BaseViewHolder>(R.layout.recycle_item_jb_view) {

    override fun convert(holder: BaseViewHolder, item: CarInfoData) {
        holder.setText(R.id.leftAtv, item.left)
                .setText(R.id.rightAtv, item.right)
    }
}
