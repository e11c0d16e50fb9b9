/*
 * Shows a list of image strings, loading each one into the row's cyImageRiv view through the
 * project's load extension on ImageView.
 */
package com.sollera.android.module.order.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.util.ext.load

class CyImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_cy_image) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.cyImageRiv).load(item)
    }
}
