/*
 * Binds invoice title rows with the buyer name and tax code, plus a checkbox that is shown only
 * while isShowCheck is true.
 */
package com.sollera.android.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.InvoiceData

class InvoiveManageAdapter : BaseQuickAdapter<InvoiceData, BaseViewHolder>(R.layout.recycle_item_invoice_manage) {
    /**
     * Checked on each bind, so after toggling it the list must be refreshed for rows already
     * visible.
     */
    var isShowCheck = false
    override fun convert(holder: BaseViewHolder, item: InvoiceData) {
        holder
            .setGone(R.id.checkAiv,!isShowCheck)
            .setText(R.id.nameAtv,item.buyer)
            .setText(R.id.codeAtv,item.buyer_tax_code)
    }
}
