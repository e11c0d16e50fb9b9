/*
 * Shows a popup anchored with a partial shadow. It lists strings in a two-column grid for
 * multi-selection, where each tap toggles an item in the adapter's sel list. Confirm hands sel to
 * mFunction and closes the popup. Cancel only clears the selection and leaves the popup open.
 */
package com.sollera.android.ui.pop

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.databinding.CompanyPopViewBinding
import com.sollera.android.util.ext.clicks
import com.lxj.xpopup.impl.PartShadowPopupView

class CompanyPopView(
    context: Context,
    private val mStoreName: MutableList<String>,
    private val mList: MutableList<String>,
    private val mFunction: (List<String>) -> Unit
) :
    PartShadowPopupView(context) {

    private lateinit var viewBinding: CompanyPopViewBinding

    private val adapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_company_pop) {

            /**
             * This holds the selected strings. Items are matched by string equality, so duplicate
             * entries in mList show as selected or unselected together.
             */
            var sel = mutableListOf<String>()

            override fun convert(holder: BaseViewHolder, item: String) {
                if (sel.contains(item)) {
                    // A selected row shows the selAiv check icon and colorE3694B text. Any other
                    // row hides the icon and uses color333333.
                    holder.setVisible(R.id.selAiv, true).setTextColorRes(R.id.itemAtv, R.color.colorE3694B)
                } else {
                    holder.setGone(R.id.selAiv, true).setTextColorRes(R.id.itemAtv, R.color.color333333)
                }
                holder.setText(R.id.itemAtv, item)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.company_pop_view
    }

    override fun onCreate() {
        viewBinding = CompanyPopViewBinding.bind(attachPopupContainer.getChildAt(0))
        viewBinding.companyRv.layoutManager=GridLayoutManager(context,2)
        viewBinding.companyRv.adapter = adapter
        // sel points to the caller's mStoreName list itself, not a copy. Every later toggle or
        // clear also changes that list.
        adapter.sel = mStoreName
        adapter.setNewInstance(mList)
        // Example: if sel is ["A"], tapping "A" removes it and tapping "B" gives ["A","B"]. The
        // full refresh that follows rebinds every row, so convert shows the new state.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.sel.contains(adapter.getItem(position))) {
                adapter.sel.remove(adapter.getItem(position))
            } else {
                adapter.sel.add(adapter.getItem(position))
            }
            adapter.notifyDataSetChanged()
        }
        viewBinding.succendRabtn.clicks {
            mFunction(adapter.sel)
            dismiss()
        }
        viewBinding.cancelRabtn.clicks {
            adapter.sel.clear()
            adapter.notifyDataSetChanged()
        }
    }
}
