/*
 * Binds message rows: title and creation time are set as given, while the body comes from a JSON
 * string parsed into a content object, and an open flag on each item picks between a collapsed
 * one-line body and a fully expanded one with a matching arrow icon.
 */
package com.sollera.android.module.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.sollera.android.R
import com.sollera.android.base.BaseApp
import com.sollera.android.data.bean.ContentData
import com.sollera.android.data.bean.MessageData
import com.sollera.android.util.ext.isNotNullAndNotEmpty

class HomeMessageAdapter : BaseQuickAdapter<MessageData, BaseViewHolder>(R.layout.recycle_item_home_message) {
    override fun convert(holder: BaseViewHolder, item: MessageData) {
        //标题
        holder.setText(R.id.titleAtv, item.title)
            .setText(R.id.timeAtv, item.created_at)


        // content is a JSON string parsed on every bind; when it is empty or parses to null,
        // contentAtv and openAiv are cleared here, as in a new row.
        holder.setText(R.id.contentAtv, "")
        holder.getView<AppCompatImageView>(R.id.openAiv).setImageDrawable(null)
        if (item.content.isNotNullAndNotEmpty()){
            // The anonymous TypeToken subclass gives Gson the target type to build.
            val bean = BaseApp.gson.fromJson<ContentData>(item.content, object : TypeToken<ContentData>() {}.type)
            if (bean != null){
                holder.setText(R.id.contentAtv, bean.message_content)
                    .setImageResource(R.id.openAiv,if (item.isOpen) R.mipmap.message_open else R.mipmap.message_close)

                val contentTv = holder.getView<AppCompatTextView>(R.id.contentAtv)
                // Int.MAX_VALUE lifts the line limit so the whole message shows, while 1 keeps a
                // closed row to a single line.
                if (item.isOpen){
                    contentTv.maxLines = Int.MAX_VALUE
                }else{
                    contentTv.maxLines = 1
                }
            }
        }
    }

    /**
     * Maps a category label to an icon resource; any label not matched falls back to the launcher
     * icon.
     */
    private fun switchIcon(type:String):Int{
        return when(type){
            "系统" -> R.mipmap.system
            "优惠券" -> R.mipmap.activity
            "订单" -> R.mipmap.order
            else ->R.mipmap.ic_launcher
        }
    }
}
