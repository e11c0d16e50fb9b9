/*
 * Binds each prompt string to valueAtv of recycle_item_prompt; it has no click logic of its own,
 * so the owner attaches listeners.
 */
package com.sollera.android.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R

/**
 * The prompt rows under the search box.
 */
class PromptAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_prompt) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.valueAtv, item)
    }
}
