/*
 * Binds one vehicle row: the plate text, a content area that a tap on carRcl collapses or expands,
 * and two tabs that pick which vehicle check fills that area. switchPick styles the two tabs and
 * then refills one shared set of views from either take_car_vehicle_check or
 * return_car_vehicle_check. It fills the description rows through addDesc, the inspection items
 * through a nested VerifyCarChildAdapter, and the mileage and remark texts. Each inspection item
 * shows its name and photo count above a three-column image grid, and tapping an image opens a
 * preview through XpopUtils. Every bind starts on the pick tab.
 */
package com.sollera.android.module.order.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.DescItemData
import com.sollera.android.data.bean.Item
import com.sollera.android.data.bean.VehicleData
import com.sollera.android.databinding.VerifyItemViewBinding
import com.sollera.android.ui.round.RoundConstraintLayout
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.sp2pxFloat
import com.sollera.android.util.ext.toNullString
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 车辆信息
 */
class VerifyCarAdapter : BaseQuickAdapter<VehicleData, BaseViewHolder>(R.layout.recycle_item_verify_car) {


    override fun convert(holder: BaseViewHolder, item: VehicleData) {
        // The plate text is set on every bind, so a recycled holder never keeps the previous
        // vehicle's car_no.
        holder.setText(R.id.nameAtv, item.car_no)

        val contentRcl: RoundConstraintLayout = holder.getView(R.id.contentRcl)

        val itemRv: RecyclerView = holder.getView(R.id.itemRv)
        itemRv.run {
            // Nested scrolling is off, so the inner list does not dispatch its own nested scroll
            // and moves together with the outer list.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@VerifyCarAdapter.context)
        }

        // A fresh child adapter is made on each bind, and the click lambdas below capture it with
        // this item, so a tab tap refills only this row with this vehicle's data.
        val adapter = VerifyCarChildAdapter()

        itemRv.adapter = adapter

        // 点击显示
        holder.getView<View>(R.id.carRcl).clicks {
            // The current visibility decides the toggle; the arrow icon is swapped to match,
            // car_packup after collapsing and close_an after expanding.
            if (contentRcl.visibility == View.VISIBLE) {
                contentRcl.setGone()
                holder.setImageResource(R.id.towardsAiv, R.mipmap.car_packup)
            } else {
                contentRcl.setVisible()
                holder.setImageResource(R.id.towardsAiv, R.mipmap.close_an)
            }
        }

        // 默认勾选取车检查
        switchPick(true, holder, item, adapter)

        // 取车检查点击
        holder.getView<View>(R.id.pickAtv).clicks {
            // This is the same call the bind makes by default, so tapping pick restores the row's
            // initial look.
            switchPick(true, holder, item, adapter)
        }

        // 还车检查点击
        holder.getView<View>(R.id.alsoAtv).clicks {
            switchPick(false, holder, item, adapter)
        }
    }

    /**
     * true 取车检查 false 还车检查
     */
    private fun switchPick(
        isPick: Boolean, holder: BaseViewHolder, item: VehicleData,
        adapter: VerifyCarChildAdapter
    ) {
        // The chosen tab gets 16sp text, colorE3694B and its underline, while the other gets 14sp,
        // color333333 and no underline; both views are fetched because both are restyled on every
        // switch.
        val pickView = holder.getView<AppCompatTextView>(R.id.pickAtv)
        val alsoView = holder.getView<AppCompatTextView>(R.id.alsoAtv)

        if (isPick) {
            // sp2pxFloat already converts to pixels, so the size is passed with COMPLEX_UNIT_PX to
            // avoid scaling twice.
            pickView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2pxFloat(16.0f))
            holder.setTextColorRes(R.id.pickAtv, R.color.colorE3694B)
            holder.setVisible(R.id.pickLine, true)

            alsoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2pxFloat(14.0f))
            holder.setTextColorRes(R.id.alsoAtv, R.color.color333333)
            holder.setGone(R.id.alsoLine, true)

            // 如果为空
            if (item.take_car_vehicle_check.isNull()) {
                // When isNull() holds, every shared view is cleared. Without this, switching from
                // a pick check with 12000 km to an empty return check would leave "12000km" and
                // the old items showing.
                holder.setVisible(R.id.line, false)
                addDesc(holder, mutableListOf())
                adapter.setNewInstance(mutableListOf())
                holder.setText(R.id.qsglsValueAtv, "")
                holder.setText(R.id.qtbzAtv, "其他备注：")
                holder.setGone(R.id.qsglsAtv, true)
                holder.setGone(R.id.qsglsValueAtv, true)
            }

            // 数据不为空
            item.take_car_vehicle_check?.let {
                // The divider is shown only when there is at least one inspection item to
                // separate.
                if (it.items.isNullOrEmpty()) {
                    holder.setVisible(R.id.line, false)
                } else {
                    holder.setVisible(R.id.line, true)
                }

                addDesc(holder, it.desc_items)
                adapter.setNewInstance(it.items)
                // The mileage gets a "km" suffix, so current_km 12000 displays as "12000km".
                holder.setText(R.id.qsglsValueAtv, "${it.current_km}km")
                // The remark prefix stays even when comment is absent; the comment is passed
                // through toNullString first.
                holder.setText(R.id.qtbzAtv, "其他备注：${it.comment.toNullString()}")
                holder.setVisible(R.id.qsglsAtv, true)
                holder.setVisible(R.id.qsglsValueAtv, true)
            }
        } else {
            // This branch mirrors the pick branch exactly, reading return_car_vehicle_check and
            // swapping the tab styles.
            alsoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2pxFloat(16.0f))
            holder.setTextColorRes(R.id.alsoAtv, R.color.colorE3694B)
            holder.setVisible(R.id.alsoLine, true)

            pickView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2pxFloat(14.0f))
            holder.setTextColorRes(R.id.pickAtv, R.color.color333333)
            holder.setGone(R.id.pickLine, true)

            // 如果为空
            if (item.return_car_vehicle_check.isNull()) {
                // The return check's empty case clears the same views for the same reason as the
                // pick case.
                holder.setVisible(R.id.line, false)
                addDesc(holder, mutableListOf())
                adapter.setNewInstance(mutableListOf())
                holder.setText(R.id.qsglsValueAtv, "")
                holder.setText(R.id.qtbzAtv, "其他备注：")
                holder.setGone(R.id.qsglsAtv, true)
                holder.setGone(R.id.qsglsValueAtv, true)
            }

            // 数据不为空
            item.return_car_vehicle_check?.let {
                if (it.items.isNullOrEmpty()) {
                    holder.setVisible(R.id.line, false)
                } else {
                    holder.setVisible(R.id.line, true)
                }

                // The description rows, items, mileage and remark all go into the same views the
                // pick tab uses.
                addDesc(holder, it.desc_items)
                adapter.setNewInstance(it.items)
                holder.setText(R.id.qsglsValueAtv, "${it.current_km}km")
                holder.setText(R.id.qtbzAtv, "其他备注：${it.comment.toNullString()}")
                holder.setVisible(R.id.qsglsAtv, true)
                holder.setVisible(R.id.qsglsValueAtv, true)
            }
        }
    }

    /**
     * 添加列表
     */
    private fun addDesc(holder: BaseViewHolder, descs: List<DescItemData>) {
        // Existing rows are removed first, so each tab switch or rebind replaces the rows rather
        // than appending to them. An empty list leaves the container empty.
        val itemLl = holder.getView<LinearLayout>(R.id.itemLl)
        itemLl.removeAllViews()
        descs.forEach {
            val binding =
                VerifyItemViewBinding.inflate(LayoutInflater.from(context), itemLl, true)
            // The key text joins label and value_cn with a colon, so label A and value_cn B show
            // as "A:B".
            binding.keyAtv.text = "${it.label}:${it.value_cn}"
            binding.bzAtv.text = "备注:${it.description}"
        }
    }


    /**
     * 检查项及图片适配器
     */
    class VerifyCarChildAdapter :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.recycle_item_verify_car_child_view) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            // setForegroundColor applies only to the last append, so only the "(共N张)" count is
            // grey; three URLs give "(共3张)".
            SpanUtils.with(holder.getView(R.id.nameAtv))
                .append(item.name)
                .append("(共${item.pic_urls.size}张)")
                .setForegroundColor(getCompatColor(context, R.color.color999999))
                .create()

            val imageRv: RecyclerView = holder.getView(R.id.imageRv)
            imageRv.run {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                // The grid has three columns, so seven images fill three rows.
                layoutManager = GridLayoutManager(this@VerifyCarChildAdapter.context, 3)
            }

            val adapter = CyImageAdapter()

            imageRv.adapter = adapter
            // The image list is the item's own pic_urls, the same list that is handed to the
            // preview below.
            adapter.setNewInstance(item.pic_urls)


            // The child click listener fires only for view ids registered here. The position it
            // gets indexes pic_urls, so the preview opens at the tapped image.
            adapter.addChildClickViewIds(R.id.cyImageRiv)
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.cyImageRiv) {
                    //预览
                    XpopUtils.showImage(
                        context,
                        view as RoundedImageView,
                        position, item.pic_urls
                    )
                }
            }


        }
    }
}
