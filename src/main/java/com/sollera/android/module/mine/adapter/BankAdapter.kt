/*
 * Binds bank account rows by chaining setText calls, with account name to nameAtv, owner name to
 * mcValue and account number to codeValue.
 */
package com.sollera.android.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.BankData

class BankAdapter : BaseQuickAdapter<BankData, BaseViewHolder>(R.layout.recycle_item_bank) {
    override fun convert(holder: BaseViewHolder, item: BankData) {
        holder
            .setText(R.id.nameAtv,item.account_name)
            .setText(R.id.mcValue,item.owner_name)
            .setText(R.id.codeValue,item.account_no)
    }
}
