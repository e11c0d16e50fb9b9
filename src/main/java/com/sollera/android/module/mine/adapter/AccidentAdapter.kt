/*
 * Binds accident rows: the plate, the accident number, the date and a status.
 */
package com.sollera.android.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.AccidentData

class AccidentAdapter : BaseQuickAdapter<AccidentData, BaseViewHolder>(R.layout.recycle_item_accident) {
    override fun convert(holder: BaseViewHolder, item: AccidentData) {
        // car_no must have at least one character; "A1234" shows "A" here and "1234" in paiAtv.
        holder.setText(R.id.codeAtv,item.attributes.car_no.substring(0,1))
        holder.setText(R.id.paiAtv,item.attributes.car_no.substring(1,item.attributes.car_no.length))
        holder.setText(R.id.bhValue,item.attributes.number)
        holder.setText(R.id.timeValue,item.attributes.accident_date)
        holder.setText(R.id.statusAtv,item.attributes.data_status)
    }
}
