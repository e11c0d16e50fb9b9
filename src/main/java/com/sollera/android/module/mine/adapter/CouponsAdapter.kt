/*
 * Binds coupon rows in two looks that share one layout. "promotion" items show a banner with a
 * title and tip and use hdCheckAiv as their checkbox. All other items show the ticket look with
 * price, condition, name, expiry and collapsible rules, and use checkAiv. isShowCheck controls
 * whichever checkbox the branch uses, and each item's isCheck picks the icon. After the branch,
 * price and condition are always filled from discount_desc.
 */
package com.sollera.android.module.mine.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.CouponData
import com.sollera.android.util.ext.toPrice

class CouponsAdapter : BaseQuickAdapter<CouponData, BaseViewHolder>(R.layout.recycle_item_coupon) {
    /**
     * Read on every bind, so a change appears only on rows that are bound again.
     */
    var isShowCheck = false
    override fun convert(holder: BaseViewHolder, item: CouponData) {
        // An exact string match; any other promotion_type, including null, takes the ticket
        // branch.
        if (item.promotion_type == "promotion"){
            holder
                .setVisible(R.id.bgAiv,true)
                .setGone(R.id.leftAiv,true)
                .setGone(R.id.rightAiv,true)
                .setGone(R.id.datelAiv,true)
                .setVisible(R.id.titleAtv,true)
                .setVisible(R.id.tipAtv,true)
                .setVisible(R.id.hdCheckAiv,isShowCheck)
                .setGone(R.id.checkAiv,true)
                .setText(R.id.titleAtv,item.name)
                .setText(R.id.tipAtv,item.description)
                .setGone(R.id.priceAtv,true)
                .setGone(R.id.conditionAtv,true)
                .setGone(R.id.nameAtv,true)
                .setGone(R.id.timeAtv,true)
                .setGone(R.id.gzAtv,true)
                .setGone(R.id.gzAiv,true)
                .setGone(R.id.line,true)
                .setGone(R.id.gzLl,true)
                .setImageResource(R.id.hdCheckAiv,if (item.isCheck)R.mipmap.checkbox_sel else R.mipmap.checkbox)
        }else{
            // The expired badge shows only when the item is not available. In that case timeAtv
            // reads "已过期" instead of the end date, and the divider line appears only while the
            // rules are expanded.
            holder
                .setGone(R.id.bgAiv,true)
                .setVisible(R.id.leftAiv,true)
                .setVisible(R.id.rightAiv,true)
                .setGone(R.id.datelAiv,item.available)
                .setGone(R.id.titleAtv,true)
                .setGone(R.id.tipAtv,true)
                .setGone(R.id.hdCheckAiv,true)
                .setVisible(R.id.checkAiv,isShowCheck)
                .setVisible(R.id.priceAtv,true)
                .setVisible(R.id.conditionAtv,true)
                .setVisible(R.id.nameAtv,true)
                .setVisible(R.id.timeAtv,true)
                .setVisible(R.id.gzAtv,true)
                .setVisible(R.id.gzAiv,true)
                .setVisible(R.id.line,item.isOpen)
                .setGone(R.id.gzLl,item.isOpen.not())
                .setText(R.id.nameAtv,item.name)
                .setText(R.id.gzValueAtv,item.description)
                .setText(R.id.timeAtv,if(item.available)"有效期至："+item.effective_end_at else "已过期")
                .setImageResource(R.id.gzAiv,if (item.isOpen)R.mipmap.message_open else R.mipmap.message_close)
                .setImageResource(R.id.checkAiv,if (item.isCheck)R.mipmap.checkbox_sel else R.mipmap.checkbox)
        }
        // This runs for both looks, but promotion rows have hidden priceAtv and conditionAtv, so
        // only ticket rows show these values.
        toPrice(holder.getView<AppCompatTextView>(R.id.priceAtv), item.discount_desc.amount)
            val limitation = item.discount_desc.limitation
            // A null or empty limitation falls back to "无门槛"; a value such as "满100可用" is shown as
            // is.
            if (limitation.isNullOrEmpty()){
                holder.setText(R.id.conditionAtv,"无门槛")
            }else{
                holder.setText(R.id.conditionAtv,limitation)
            }
            if (item.available){
                holder.getView<ConstraintLayout>(R.id.itemCl).alpha = 1f
            }else{
                holder.getView<ConstraintLayout>(R.id.itemCl).alpha = 1f
            }
    }
}
