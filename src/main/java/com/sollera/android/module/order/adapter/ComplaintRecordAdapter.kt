/*
 * Renders complaint records with order number, member name and phone, store and status text, plus
 * a nested list of tracks. Each bind builds a fresh ScheduleAdapter for the inner list. Taps on
 * that list's reply buttons are routed to the onReply callback that the owner assigns.
 */
package com.sollera.android.module.order.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.ComplaintData

class ComplaintRecordAdapter : BaseQuickAdapter<ComplaintData, BaseViewHolder>(R.layout.recycle_item_complaint_record) {

    /**
     * Receives the record's order_id and either "ok" or "not_ok"; while it is null, button taps do
     * nothing.
     */
    var onReply: ((String, String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ComplaintData) {
        holder.setText(R.id.ddhAtv, "订单号：${item.order_no}")
        holder.setText(R.id.tsrValueAtv, item.member_name)
        holder.setText(R.id.phoneValueAtv, item.member_mobile)
        holder.setText(R.id.mdAtv, item.store_name)
        holder.setText(R.id.hfAtv, item.status_zh)

        // Only visibility depends on isShowTreat; the inner list below is filled even when it is
        // hidden.
        holder.setGone(R.id.scheduleRv, !item.isShowTreat)
        val scheduleRv = holder.getView<RecyclerView>(R.id.scheduleRv)
        val adapter = ScheduleAdapter()
        scheduleRv.layoutManager = LinearLayoutManager(context)
        scheduleRv.adapter = adapter
        adapter.setNewInstance(item.tracks)
        adapter.addChildClickViewIds(R.id.successAbtn, R.id.noAbtn)
        // The listener captures this bind's item, so a recycled row reports the order it currently
        // shows; successAbtn maps to "ok" and the other registered child, noAbtn, maps to
        // "not_ok".
        adapter.setOnItemChildClickListener { _, view, _ ->
            onReply?.invoke(item.order_id, if (view.id == R.id.successAbtn) "ok" else "not_ok")
        }
    }
}
