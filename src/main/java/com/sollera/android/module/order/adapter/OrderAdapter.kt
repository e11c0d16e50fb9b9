/*
 * Binds each order to a card showing the order number, car category name and spec line, total,
 * pickup and return stores and times, renter, rental days, amount due and preview image. After
 * these common fields are set, swithUi chooses from order_status_code which action views appear
 * and which label background statusAtv gets. Rows are recycled, so each status branch, including
 * the fallback, sets all six toggled views (codeAiv, againRbtn, pjAtv, hLine2, moreAiv and
 * payAbtn) explicitly instead of relying on the layout's defaults.
 */
package com.sollera.android.module.order.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.Order
import com.sollera.android.util.Utils
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.isNotNullAndNotEmpty
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.toPrice

class OrderAdapter : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.recycle_item_order) {

    override fun convert(holder: BaseViewHolder, item: Order) {
        holder.setText(R.id.codeAtv, "订单号：${item.order_no}")
        holder.setText(R.id.nameAtv, item.car_category.category_name.toString())
        // The spec line joins the gear name, then the sedan name with the seat count and 座, then
        // the vehicle name, using "|" separators; for example, gear A, sedan B, 5 seats and
        // vehicle C give "A|B5座|C".
        holder.setText(R.id.ggAtv, "${item.car_category.gear_name}|${item.car_category.sedan_name}${item.car_category.seat_qty}座|${item.car_category.vehicle_name}")
        // The total is prefixed with 总额：¥ and passed through the project's format helper with the
        // "#.##" pattern.
        holder.setText(R.id.totalPriceAtv, "总额：¥${format(item.total_price, "#.##")}")
        // Store names are set when present; with a null store the field is cleared.
        holder.setText(R.id.takeAtv, item.store?.name ?: "")
        holder.setText(R.id.alsoAtv, item.return_car_store?.name ?: "")
        holder.setText(R.id.orderNameAtv, "承租人：${item.renting_by}")
        // order_status is only the displayed text; the visibility logic in swithUi reads
        // order_status_code instead, so the two fields are used separately.
        holder.setText(R.id.statusAtv, item.order_status)
        // Times arrive as "yyyy-MM-dd HH:mm" and display as month, day and time; empty values
        // clear the field.
        if (isNotNullAndNotEmpty(item.expected_take_at)) {
            holder.setText(R.id.takeTimeAtv, Utils.convertTime(item.expected_take_at, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm"))
        } else {
            holder.setText(R.id.takeTimeAtv, "")
        }
        if (isNotNullAndNotEmpty(item.expected_return_at)) {
            holder.setText(R.id.alsoTimeAtv, Utils.convertTime(item.expected_return_at, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm"))
        } else {
            holder.setText(R.id.alsoTimeAtv, "")
        }
        // A positive due_in is labelled 待收 (to collect); zero or negative is labelled 待退 (to
        // refund), so a balance of exactly 0 shows 待退.
        holder.setText(R.id.priceKeyAtv, if (item.due_in > 0) "待收" else "待退")
        holder.setText(R.id.totalDayAtv, "${item.rent_day}天")
        holder.getView<AppCompatTextView>(R.id.priceAtv).toPrice(item.due_in, 0.68f)
        // The same ic_car_icon drawable is given for both extra image arguments of load.
        holder.getView<ImageView>(R.id.urlRiv).load(item.car_category.preview_image_url, R.drawable.ic_car_icon, R.drawable.ic_car_icon)

        // Status-driven visibility runs after all text is set; it also sets the background of
        // statusAtv for known codes.
        swithUi(holder, item)
    }

    /**
     * Codes 0, 5 and 9 show codeAiv; code 2 offers againRbtn as 续租 (renew); codes 3 to 6 offer it
     * as 再次预定 (book again). For codes 0, 2, 3, 6 and 9, payAbtn shows only when due_in is
     * positive; for example, 120 shows it while 0 or -30 hides it. Codes 4 and 5 always hide
     * payAbtn.
     */
    private fun swithUi(holder: BaseViewHolder, item: Order) {
        when (item.order_status_code) {
            0 -> {
                holder.setVisible(R.id.codeAiv, true)
                holder.setGone(R.id.againRbtn, true)
                holder.setGone(R.id.pjAtv, true)
                holder.setGone(R.id.hLine2, true)
                holder.setGone(R.id.moreAiv, true)
                holder.setGone(R.id.payAbtn, (item.due_in <= 0))
                holder.setBackgroundResource(R.id.statusAtv, R.mipmap.lable_red)
            }
            9 -> {
                holder.setVisible(R.id.codeAiv, true)
                holder.setGone(R.id.againRbtn, true)
                holder.setGone(R.id.pjAtv, true)
                holder.setGone(R.id.hLine2, true)
                holder.setGone(R.id.payAbtn, (item.due_in <= 0))
                holder.setBackgroundResource(R.id.statusAtv, R.mipmap.lable_cyan)
                holder.setGone(R.id.moreAiv, true)
            }
            // The againRbtn text is set in every branch that shows the button, because a recycled
            // holder keeps whatever text an earlier order gave it.
            2 -> {
                holder.setGone(R.id.codeAiv, true)
                holder.setVisible(R.id.againRbtn, true)
                holder.setText(R.id.againRbtn, "续租")
                holder.setGone(R.id.pjAtv, true)
                holder.setGone(R.id.hLine2, true)
                holder.setGone(R.id.moreAiv, true)
                holder.setGone(R.id.payAbtn, (item.due_in <= 0))
                holder.setBackgroundResource(R.id.statusAtv, R.mipmap.lable_brown)
            }
            3 -> {
                holder.setGone(R.id.codeAiv, true)
                holder.setVisible(R.id.againRbtn, true)
                holder.setText(R.id.againRbtn, "再次预定")

                // Without a comment_id, a positive due_in hides pjAtv and shows hLine2 and
                // moreAiv, while zero or negative shows pjAtv and hides the other two. For
                // example, due_in 50 leaves only the line and the more icon; due_in 0 leaves only
                // pjAtv. With a comment_id, all three are hidden.
                if (item.comment_id.isNullOrEmpty()){
                    holder.setGone(R.id.pjAtv,  (item.due_in > 0))
                    holder.setGone(R.id.hLine2, (item.due_in <= 0))
                    holder.setGone(R.id.moreAiv,(item.due_in <= 0))
                }else{
                    holder.setGone(R.id.pjAtv, true)
                    holder.setGone(R.id.hLine2, true)
                    holder.setGone(R.id.moreAiv, true)
                }

                holder.setGone(R.id.payAbtn, (item.due_in <= 0))
                holder.setBackgroundResource(R.id.statusAtv, R.mipmap.lable_gay)
            }
            // Code 4 hides payAbtn regardless of due_in.
            4 -> {
                holder.setGone(R.id.codeAiv, true)
                holder.setVisible(R.id.againRbtn, true)
                holder.setText(R.id.againRbtn, "再次预定")
                holder.setGone(R.id.pjAtv, true)
                holder.setGone(R.id.hLine2, true)
                holder.setGone(R.id.payAbtn, true)
                holder.setGone(R.id.moreAiv, true)
                holder.setBackgroundResource(R.id.statusAtv, R.mipmap.lable_yellow)
            }
            // Code 5 is the only 再次预定 status that keeps codeAiv visible.
            5 -> {
                holder.setVisible(R.id.codeAiv, true)
                holder.setVisible(R.id.againRbtn, true)
                holder.setText(R.id.againRbtn, "再次预定")
                holder.setGone(R.id.pjAtv, true)
                holder.setGone(R.id.hLine2, true)
                holder.setGone(R.id.payAbtn, true)
                holder.setGone(R.id.moreAiv, true)
                holder.setBackgroundResource(R.id.statusAtv, R.mipmap.lable_orange)
            }
            6 -> {
                holder.setGone(R.id.codeAiv, true)
                holder.setVisible(R.id.againRbtn, true)
                holder.setText(R.id.againRbtn, "再次预定")
                holder.setGone(R.id.pjAtv, true)
                holder.setGone(R.id.hLine2, true)
                holder.setGone(R.id.moreAiv, true)
                holder.setGone(R.id.payAbtn, (item.due_in <= 0))
                holder.setBackgroundResource(R.id.statusAtv, R.mipmap.lable_gay)
            }
            else -> {
                // Any other code hides all six toggled views.
                holder.setGone(R.id.codeAiv, true)
                holder.setGone(R.id.againRbtn, true)
                holder.setGone(R.id.pjAtv, true)
                holder.setGone(R.id.hLine2, true)
                holder.setGone(R.id.payAbtn, true)
                holder.setGone(R.id.moreAiv, true)
            }
        }
    }

}
