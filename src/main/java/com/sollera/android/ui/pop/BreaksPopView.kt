/*
 * Shows a bottom sheet of offset entries, each showing its own nested list of detail rows with
 * amount, name and reason. onCreate feeds mList to the outer shellAdapter. Each time a shell row
 * binds, it sets up that row's jmRv and gives it a new details adapter over the item's details, so
 * rows never share an inner adapter.
 */
package com.sollera.android.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.DetailsData
import com.sollera.android.data.bean.OffsetDetailData
import com.sollera.android.databinding.BreaksPopViewBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.toNullString
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BreaksPopView(
    context: Context,
    private var mList: MutableList<OffsetDetailData>
) : BottomPopupView(context) {

    private lateinit var viewBinding: BreaksPopViewBinding

    /**
     * Inner adapter; each outer row's nested list gets its own instance from newDetailsAdapter.
     */
    internal val adapter: BaseQuickAdapter<DetailsData, BaseViewHolder> by lazy { newDetailsAdapter() }

    private fun newDetailsAdapter(): BaseQuickAdapter<DetailsData, BaseViewHolder> =
        object : BaseQuickAdapter<DetailsData, BaseViewHolder>(R.layout.recycle_item_jm_view) {
            override fun convert(holder: BaseViewHolder, item: DetailsData) {
                holder.setText(R.id.priceAtv, "¥${item.money.format("#.##")}")
                    .setText(R.id.kmAtv, item.name.toNullString())
                    .setText(R.id.yyAtv, item.offset_reason.toNullString())

                // Holders are recycled, so both branches set the divider explicitly; with three
                // details the line shows under positions 0 and 1 and is gone under position 2.
                if (holder.layoutPosition == data.size - 1) {
                    holder.setGone(R.id.line, true)
                } else {
                    holder.setVisible(R.id.line, true)
                }
            }
        }

    private val shellAdapter: BaseQuickAdapter<OffsetDetailData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<OffsetDetailData, BaseViewHolder>(R.layout.recycle_item_shell_view) {
            override fun convert(holder: BaseViewHolder, item: OffsetDetailData) {
                holder.getView<RecyclerView>(R.id.jmRv).apply {
                    // Nested scrolling is off so the inner list does not take part in nested
                    // scrolling and the outer list handles the scroll.
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context)
                    // Each nested list gets its own adapter holding this outer item's details.
                    adapter = newDetailsAdapter().apply { setNewInstance(item.details) }
                }
            }
        }
    }

    override fun onCreate() {
        viewBinding = BreaksPopViewBinding.bind(bottomPopupContainer.getChildAt(0)).apply {
            jmRv.layoutManager = LinearLayoutManager(context)
            jmRv.adapter = shellAdapter
            // The outer list is bound after jmRv has its layout manager, and each row builds its
            // inner list in shellAdapter.convert.
            shellAdapter.setNewInstance(mList)
            closeAiv.clicks { dismiss() }
        }
    }

    override fun getImplLayoutId() = R.layout.breaks_pop_view

}
