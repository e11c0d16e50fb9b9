/*
 * Lists refund records with order number, car preview image, category name, rental period, a
 * labelled amount and a status text. swithStatus sets that status text and picks its color from
 * status_code.
 */
package com.sollera.android.module.order.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.RefundListData
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.load

class RefundsAdapter : BaseQuickAdapter<RefundListData, BaseViewHolder>(R.layout.recycle_item_refunds_view) {

    override fun convert(holder: BaseViewHolder, item: RefundListData) {
        holder.setText(R.id.codeAtv, "订单号：${item.order_no}")
        holder.getView<ImageView>(R.id.urlRiv).load(item.car_category.preview_image_url, R.drawable.ic_car_icon, R.drawable.ic_car_icon)
        holder.setText(R.id.nameAtv, item.car_category.category_name)
        // The period joins the two raw time strings with "-" without reformatting them.
        holder.setText(R.id.timeAtv, "${item.expected_take_at}-${item.expected_return_at}")
        // Shows the category label before the amount, which is formatted with the "#.##" pattern.
        holder.setText(R.id.priceAtv,"${item.category_cn}：¥${format(item.amount,"#.##")}")
        swithStatus(holder,item)
    }

    private fun swithStatus(holder: BaseViewHolder, item: RefundListData) {
        holder.setText(R.id.startAtv,item.status)
        // "completed" and "verifying" get their own colors; any other status_code falls back to
        // colorE3694B. The displayed text always comes from status, not status_code.
        when(item.status_code){
            "completed"->{
                holder.setTextColorRes(R.id.startAtv,R.color.color4891E8)
            }
            "verifying"->{
                holder.setTextColorRes(R.id.startAtv,R.color.colorF59E38)
            }else->{
            holder.setTextColorRes(R.id.startAtv,R.color.colorE3694B)
        }
        }
    }
}
