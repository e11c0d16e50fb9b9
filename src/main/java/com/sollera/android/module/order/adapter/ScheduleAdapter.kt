/*
 * Binds a vertical timeline of TrackData entries. Row 0 shows the submitted entry's title, text
 * and image grid. Later rows show a numbered reply with its own image grid and optional evaluation
 * buttons. Connector lines depend on position: the top line is transparent on the first row, and
 * the vertical line is hidden on the last. Thumbnails built by addImage open a preview of the
 * entry's whole picture list, starting at the tapped index.
 */
package com.sollera.android.module.order.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.sollera.android.R
import com.sollera.android.data.bean.TrackData
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.getDimen
import com.sollera.android.util.ext.load
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.math.roundToInt

class ScheduleAdapter :
    BaseQuickAdapter<TrackData, BaseViewHolder>(R.layout.recycle_item_schedule) {

    /**
     * convert also runs on recycled holders, so each branch sets every toggled view both ways.
     * Without that, a reply row reused at position 0 would keep its reply views visible.
     */
    override fun convert(holder: BaseViewHolder, item: TrackData) {
        // The first entry is the submitted complaint, later entries are replies
        if (holder.layoutPosition == 0) {
            holder.setVisible(R.id.serialAiv,true)
            holder.setGone(R.id.serialAtv,true)
            holder.setVisible(R.id.title2Key,true)
            holder.setVisible(R.id.title2Value,true)
            holder.setVisible(R.id.contentKey,true)
            holder.setVisible(R.id.contentValue,true)
            holder.setVisible(R.id.fileKey,true)
            holder.setVisible(R.id.fileLl,true)
            holder.setGone(R.id.replyAtv,true)
            holder.setGone(R.id.successAbtn,true)
            holder.setGone(R.id.noAbtn,true)
            holder.setGone(R.id.file2Ll,true)
            holder.setText(R.id.title2Value, item.title)
            holder.setText(R.id.titleAtv, "投诉已提交")
            holder.setText(R.id.contentValue, item.content.content)
            val file =  holder.getView<FlexboxLayout>(R.id.fileLl)
            // Rows are recycled, so old thumbnails are cleared before new ones are added.
            // Otherwise images from an earlier binding would pile up.
            file.removeAllViews()
            item.content.pics.forEachIndexed { index, url ->
                addImage(url, file,index,item.content.pics)
            }
        } else {
            holder.setGone(R.id.serialAiv, true)
            holder.setVisible(R.id.serialAtv,true)
            holder.setGone(R.id.title2Key,true)
            holder.setGone(R.id.title2Value,true)
            holder.setGone(R.id.contentKey,true)
            holder.setGone(R.id.contentValue,true)
            holder.setGone(R.id.fileKey,true)
            holder.setGone(R.id.fileLl,true)
            holder.setVisible(R.id.replyAtv,true)
            // Both evaluation buttons show only when can_evaluate is true. When it is false, they
            // are hidden.
            holder.setGone(R.id.successAbtn,!item.can_evaluate)
            holder.setGone(R.id.noAbtn,!item.can_evaluate)
            holder.setVisible(R.id.file2Ll,true)
            // The serial number is the position itself. The first reply, at position 1, shows "1",
            // because position 0 is the submitted entry.
            holder.setText(R.id.serialAtv, "${holder.layoutPosition}")
            holder.setText(R.id.titleAtv, item.title)
            holder.setText(R.id.replyAtv, item.content.content)
            val file =  holder.getView<FlexboxLayout>(R.id.file2Ll)
            file.removeAllViews()
            item.content.pics.forEachIndexed { index, url ->
                addImage(url, file,index,item.content.pics)
            }

        }
        val topView = holder.getView<View>(R.id.topline)
        if (holder.layoutPosition == 0) {
            topView.setBackgroundColor(context.getCompatColor(R.color.transparent))
        } else {
            topView.setBackgroundColor(context.getCompatColor(R.color.colorDDDDDE))
        }
        // On the last row the vertical line is hidden so the timeline ends there. With three
        // items, position 2 hides it and positions 0 and 1 show it.
        if (holder.layoutPosition == data.size - 1) {
            holder.setGone(R.id.Vline,true)
        } else {
            holder.setVisible(R.id.Vline,true)
        }
    }


    /**
     * Builds one square, rounded, center-cropped thumbnail sized by spacing_74, loads url into it
     * and appends it to viewGroup. Tapping it calls XpopUtils.showImage with the full pics list
     * and this index, so the preview starts at the tapped picture.
     */
    private fun addImage(url:String,viewGroup: ViewGroup,index:Int,pics:List<String>){
        val imageView = RoundedImageView(context)
        // 设置圆角半径
        imageView.cornerRadius = context.getDimen(R.dimen.spacing_5)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Dimension values are floats, so they are rounded to whole pixels for the LayoutParams.
        val lp = FlexboxLayout.LayoutParams(
            context.getDimen(R.dimen.spacing_74).roundToInt(),
            context.getDimen(R.dimen.spacing_74).roundToInt()
        ).apply {
            rightMargin = context.getDimen(R.dimen.spacing_7).roundToInt()
            bottomMargin = context.getDimen(R.dimen.spacing_8).roundToInt()
        }
        imageView.layoutParams = lp
        imageView.load(url)
        viewGroup.addView(imageView)
        imageView.clicks {
            XpopUtils.showImage(
                context,imageView,index,pics
            ) { _, position ->

            }
        }
    }

    /**
     * Works like addImage, but with spacing_84 for the size and spacing_10 for both margins.
     */
    private fun addImage2(url:String,viewGroup: ViewGroup,index:Int,pics:List<String>){
        val imageView = RoundedImageView(context)
        // 设置圆角半径
        imageView.cornerRadius = context.getDimen(R.dimen.spacing_5)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val lp = FlexboxLayout.LayoutParams(
            context.getDimen(R.dimen.spacing_84).roundToInt(),
            context.getDimen(R.dimen.spacing_84).roundToInt()
        ).apply {
            rightMargin = context.getDimen(R.dimen.spacing_10).roundToInt()
            bottomMargin = context.getDimen(R.dimen.spacing_10).roundToInt()
        }
        imageView.layoutParams = lp
        imageView.load(url)
        viewGroup.addView(imageView)
        imageView.clicks {
            XpopUtils.showImage(
                context,imageView,index,pics
            ) { _, position ->

            }
        }
    }

}
