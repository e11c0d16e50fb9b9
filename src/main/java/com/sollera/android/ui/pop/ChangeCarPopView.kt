/*
 * Shows a bottom sheet with a title, a close button and a vertical list of key/value rows, one row
 * for each ChangeCar in mList.
 */
package com.sollera.android.ui.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.databinding.ChangeCarPopViewBinding
import com.sollera.android.util.ext.clicks
import com.lxj.xpopup.core.BottomPopupView

class ChangeCarPopView(context: Context, private val mTitle: String, private val mList: MutableList<ChangeCar>) :
    BottomPopupView(context) {

    /**
     * This is bound to the first child of bottomPopupContainer, which holds the inflated
     * change_car_pop_view layout.
     */
    private lateinit var viewBinding: ChangeCarPopViewBinding

    /**
     * The adapter is created lazily the first time onCreate reads it. Each row shows key in
     * itemAtv and value in item2Atv.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<ChangeCar, BaseViewHolder>(R.layout.recycle_item_change_car) {
            override fun convert(holder: BaseViewHolder, item: ChangeCar) {
                holder.setText(R.id.itemAtv, item.key)
                holder.setText(R.id.item2Atv, item.value)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.change_car_pop_view
    }

    override fun onCreate() {
        viewBinding = ChangeCarPopViewBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.titleAtv.text = mTitle
        viewBinding.closeAiv.clicks {
            dismiss()
        }
        viewBinding.changeRv.layoutManager = LinearLayoutManager(context)
        viewBinding.changeRv.adapter = adapter
        // Rows appear in the same order as mList.
        adapter.setNewInstance(mList)
    }

    /**
     * This holds one row as a plain label/value pair of strings.
     */
    data class ChangeCar(var key: String, var value: String)
}
