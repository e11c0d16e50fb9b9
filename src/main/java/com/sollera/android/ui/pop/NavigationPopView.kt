/*
 * Shows a bottom sheet with a fixed two-entry list and forwards a tap on either entry to the
 * caller's OnItemClickListener before closing. The cancel button only closes the sheet. The entry
 * text is set in onCreate, so the listener receives only the position, 0 or 1, and has to map it
 * to an entry itself.
 */
package com.sollera.android.ui.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.databinding.NavigationPopViewBinding
import com.sollera.android.util.ext.clicks
import com.lxj.xpopup.core.BottomPopupView

/**
 * 导航选择弹窗
 */
class NavigationPopView(context: Context, clickListener: OnItemClickListener) :
    BottomPopupView(context) {
    private lateinit var viewBinding: NavigationPopViewBinding

    private var onClickListener = clickListener

    private val adapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_navigation) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.valueAtv, item)
                // Hides the divider on the last row: with two entries, position 1 equals size
                // minus 1, so it has no line.
                if (holder.layoutPosition == data.size - 1) {
                    holder.setGone(R.id.line, true)
                } else {
                    holder.setVisible(R.id.line, true)
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.navigation_pop_view
    }

    override fun onCreate() {
        viewBinding = NavigationPopViewBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.itemRv.layoutManager = LinearLayoutManager(context)
        viewBinding.itemRv.adapter = adapter
        // Replaces the adapter data with exactly these two entries, in this order.
        adapter.setNewInstance(mutableListOf("百度地图", "高德地图"))
        viewBinding.cancelAtv.clicks {
            dismiss()
        }
        // The caller's listener runs before dismiss, so it still sees the popup's adapter and
        // view.
        adapter.setOnItemClickListener { adapter, view, position ->
            onClickListener.onItemClick(adapter, view, position)
            dismiss()
        }
    }

}
