/*
 * Binds a vertical timeline of accident process steps. The row's layoutPosition decides the marker
 * and which extras are visible. Each row then fills in the step, its time and the remark, and
 * builds its own grid of pictures.
 */
package com.sollera.android.module.mine.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.AccidentFlow
import com.sollera.android.module.order.adapter.CyImageAdapter

class AccidentProcessAdapter : BaseQuickAdapter<AccidentFlow, BaseViewHolder>(R.layout.recycle_item_accident_process) {
    override fun convert(holder: BaseViewHolder, item: AccidentFlow) {
        // Every position gets its visibility set here; row 0 shows the icon in place of a
        // number.
        when (holder.layoutPosition) {
            0 -> {
                holder.setGone(R.id.itemAtv,true).setVisible(R.id.itemAiv,true).setGone(R.id.line,false)
                    .setGone(R.id.timeAtv,false).setGone(R.id.sgmsKey,false)
            }
            1 -> {
                // Row 1 also hides the connecting line, the time and the remark key, which row 0
                // and rows 2 and later keep. Rows 1 and up show their position number, so row 3
                // reads "3".
                holder.setGone(R.id.itemAiv,true).setVisible(R.id.itemAtv,true).setText(R.id.itemAtv,holder.layoutPosition.toString()).setGone(R.id.line,true)
                    .setGone(R.id.timeAtv,true).setGone(R.id.sgmsKey,true)
            }
            else -> {
                holder.setGone(R.id.itemAiv,true).setVisible(R.id.itemAtv,true).setText(R.id.itemAtv,holder.layoutPosition.toString()).setGone(R.id.line,false)
                    .setGone(R.id.timeAtv,false).setGone(R.id.sgmsKey,false)
            }
        }
        holder.setText(R.id.titleAtv,item.step)
        holder.setText(R.id.timeAtv,item.created_at)
        holder.setText(R.id.sgmsValue,item.remark)
        holder.getView<RecyclerView>(R.id.zlRv).apply {
            // A new three-column layout manager and CyImageAdapter are created on every bind. A
            // recycled row therefore never keeps the pictures from the item it showed before.
            layoutManager = GridLayoutManager(this@AccidentProcessAdapter.context,3)
            val cyImageAdapter = CyImageAdapter()
            adapter = cyImageAdapter
            cyImageAdapter.setNewInstance(item.pics)
        }
    }
}
