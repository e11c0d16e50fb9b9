/*
 * Lists payment gateways as selectable rows, each with a logo, its name and a checkbox icon that
 * mirrors the item's check flag.
 */
package com.sollera.android.module.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.PayGateway
import com.sollera.android.util.ext.load

class OrderPayAdapter : BaseQuickAdapter<PayGateway, BaseViewHolder>(R.layout.recycle_item_order_pay) {
    override fun convert(holder: BaseViewHolder, item: PayGateway) {
        // The logo is chosen by substring match on the gateway name, WeChat checked first; a name
        // matching neither leaves the logo view unchanged.
        when {
            item.name.contains("微信") -> {
                holder.getView<ImageView>(R.id.keyAiv).load(item.logo_image,R.mipmap.wechat_pay,R.mipmap.wechat_pay)
            }
            item.name.contains("支付宝") -> {
                holder.getView<ImageView>(R.id.keyAiv).load(item.logo_image,R.mipmap.alipay,R.mipmap.alipay)
            }
        }
        holder.setText(R.id.keyAtv, item.name)
            .setImageResource(R.id.aliAiv, if (item.isCheck) R.mipmap.checkbox_sel else R.mipmap.checkbox)
    }
}
