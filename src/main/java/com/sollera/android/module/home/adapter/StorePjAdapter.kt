/*
 * Binds one review: author, time, text, a row of label chips and a display of up to five stars.
 * The chips are rebuilt from scratch in the FlexboxLayout on every bind. The stars are shown by
 * toggling five fixed star views according to overall_rating.
 */
package com.sollera.android.module.home.adapter

import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.sollera.android.R
import com.sollera.android.data.bean.Comment
import com.sollera.android.databinding.BoxItemViewBinding
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.getDimen
import kotlin.math.roundToInt

class StorePjAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.recycle_item_store_pj) {

    override fun convert(holder: BaseViewHolder, item: Comment) {
        //名字
        holder.setText(R.id.nameAtv, item.updated_by)
        //时间
        holder.setText(R.id.timeAtv, item.created_at)
        //显示内容
        holder.setText(R.id.contentAtv, item.desc)
        val labelBox = holder.getView<FlexboxLayout>(R.id.labelBox)
        // Holders are recycled, so the old chips are cleared first; without this, chips from
        // earlier reviews would pile up.
        labelBox.removeAllViews()
        // With no brand name there are no chips at all, even when is_buy_jwy is set.
        if (item.car_category_brand_name.isNullOrEmpty()) {
            holder.setGone(R.id.labelBox, true)
        } else {
            holder.setVisible(R.id.labelBox, true)
            val list = mutableListOf<String>(item.car_category_brand_name)
            if (item.is_buy_jwy) {
                // The 驾无忧 chip goes in front, so brand X with is_buy_jwy gives the chips 驾无忧 and
                // then X.
                list.add(0, "驾无忧")
            }
            for (label in list) {
                // Each chip is inflated with attachToRoot false and then added by addView below,
                // so every label gets its own view.
                val boxBinding = BoxItemViewBinding.inflate(LayoutInflater.from(context), labelBox, false)
                boxBinding.valyeAtv.text = label
                boxBinding.valyeAtv.setTextColor(context.getCompatColor(R.color.colorDDDDDE))
                (boxBinding.valyeAtv.layoutParams as FlexboxLayout.LayoutParams).height = context.getDimen(R.dimen.spacing_20).roundToInt()
                boxBinding.valyeAtv.delegate.setRvcornerRadius(context.getDimen(R.dimen.spacing_2).roundToInt())
                labelBox.addView(boxBinding.root)
            }
        }
        setStar(holder, item.overall_rating)
    }

    /**
     * The ranges share their end points and the first matching branch wins, so a boundary value
     * gets the lower count. A rating of 1.0 shows one star, 2.0 shows two, 2.5 shows three, and
     * anything above 4.0 shows five.
     */
    private fun setStar(holder: BaseViewHolder, rating: Double) {
        // A rating of exactly zero hides every star.
        if (rating == 0.0) {
            holder.setGone(R.id.star1, true)
            holder.setGone(R.id.star2, true)
            holder.setGone(R.id.star3, true)
            holder.setGone(R.id.star4, true)
            holder.setGone(R.id.star5, true)
        } else if (0.1 <= rating && rating <= 1.0) {
            holder.setVisible(R.id.star1, true)
            holder.setGone(R.id.star2, true)
            holder.setGone(R.id.star3, true)
            holder.setGone(R.id.star4, true)
            holder.setGone(R.id.star5, true)
        } else if (1.0 <= rating && rating <= 2.0) {
            holder.setVisible(R.id.star1, true)
            holder.setVisible(R.id.star2, true)
            holder.setGone(R.id.star3, true)
            holder.setGone(R.id.star4, true)
            holder.setGone(R.id.star5, true)
        } else if (2.0 <= rating && rating <= 3.0) {
            holder.setVisible(R.id.star1, true)
            holder.setVisible(R.id.star2, true)
            holder.setVisible(R.id.star3, true)
            holder.setGone(R.id.star4, true)
            holder.setGone(R.id.star5, true)
        } else if (3.0 <= rating && rating <= 4.0) {
            holder.setVisible(R.id.star1, true)
            holder.setVisible(R.id.star2, true)
            holder.setVisible(R.id.star3, true)
            holder.setVisible(R.id.star4, true)
            holder.setGone(R.id.star5, true)
        } else {
            holder.setVisible(R.id.star1, true)
            holder.setVisible(R.id.star2, true)
            holder.setVisible(R.id.star3, true)
            holder.setVisible(R.id.star4, true)
            holder.setVisible(R.id.star5, true)
        }
    }
}
