/*
 * Shows a bottom sheet that lists phone numbers. Tapping a row opens the dialer with that number
 * through PhoneUtils.dial and then closes the sheet. The cancel button closes the sheet without
 * dialing. The layout is bound in onCreate, and then the adapter gets the list passed to the
 * constructor.
 */
package com.sollera.android.ui.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.databinding.ToPhonePopViewBinding
import com.sollera.android.util.ext.clicks
import com.lxj.xpopup.core.BottomPopupView

class ToPhonePopView(context: Context, phones: MutableList<String>) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.to_phone_pop_view
    }

    private var mPhones: MutableList<String> = phones

    private lateinit var viewBinding: ToPhonePopViewBinding

    private val adapter by lazy {
        object : BaseQuickAdapter<String , BaseViewHolder>(R.layout.recycle_item_to_phone) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.valueAtv,item)
                // The last row hides its separator line. Every other row sets the line visible
                // again, because a reused holder may still have it gone.
                if (holder.layoutPosition == data.size - 1) {
                    holder.setGone(R.id.line,true)
                }else{
                    holder.setVisible(R.id.line,true)
                }
            }
        }
    }

    override fun onCreate() {

        // viewBinding is lateinit, so it must be set here before the cancel and item listeners
        // below can use it.
        viewBinding = ToPhonePopViewBinding.bind(bottomPopupContainer.getChildAt(0))

        viewBinding.phoneRv.layoutManager = LinearLayoutManager(context)
        viewBinding.phoneRv.adapter = adapter
        adapter.setNewInstance(mPhones)

        viewBinding.cancelAtv.clicks {
           dismiss()
        }

        adapter.setOnItemClickListener { _, _, position ->
            PhoneUtils.dial(adapter.getItem(position))
            dismiss()
        }

    }
}
