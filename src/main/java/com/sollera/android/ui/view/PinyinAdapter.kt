/*
 * Shows each string as a row of recycle_item_pinyin_view; BrandPopView also uses it for its letter
 * column and sets the click handling.
 */
package com.sollera.android.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R

/**
 * The letter index beside the city list.
 */
class PinyinAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_pinyin_view) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.valueAtv, item)
    }
}
