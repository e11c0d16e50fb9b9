/*
 * Fills each row from one welfare item: the icon is loaded from its URL through the load helper,
 * given the nearby drawable for both of its extra image arguments, and title, subtitle and button
 * label are set as text.
 */
package com.sollera.android.module.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.WelfarePageData
import com.sollera.android.util.ext.load

class NearByHdAdapter : BaseQuickAdapter<WelfarePageData, BaseViewHolder>(R.layout.recycle_item_nearby_hd) {
    override fun convert(holder: BaseViewHolder, item: WelfarePageData) {
        holder.getView<ImageView>(R.id.urlRiv).load(item.icon_url,R.drawable.ic_nearby,R.drawable.ic_nearby)
        holder.setText(R.id.nameAtv, item.title)
            .setText(R.id.nextAbtn,item.button_text)
            .setText(R.id.labelAtv,item.sub_title)
    }
}
