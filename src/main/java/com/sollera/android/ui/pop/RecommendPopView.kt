/*
 * Shows a partial-shadow popup listing sort options, marks the option whose sort_key equals
 * mSortKey, and passes the tapped option to mFunction before closing. onCreate binds the inflated
 * layout, attaches a RecommendAdapter to the RecyclerView, sets the selected index, then hands the
 * list to the adapter.
 */
package com.sollera.android.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.data.bean.SortKey
import com.sollera.android.databinding.RecommendPopViewBinding
import com.lxj.xpopup.impl.PartShadowPopupView

@SuppressLint("ViewConstructor")
class RecommendPopView(context: Context,private var mSortKey: String,private var mList: MutableList<SortKey>,private var mFunction: ((SortKey) -> Unit)) : PartShadowPopupView(context) {

    private lateinit var viewBinding: RecommendPopViewBinding

    private val adapter: RecommendAdapter by lazy { RecommendAdapter() }

    override fun getImplLayoutId() = R.layout.recommend_pop_view

    override fun onCreate() {
        viewBinding = RecommendPopViewBinding.bind(attachPopupContainer.getChildAt(0))
        viewBinding.popRv.layoutManager = LinearLayoutManager(context)
        viewBinding.popRv.adapter = adapter

        // Mark the entry matching the current sort key as selected
        mList.forEachIndexed { index, sortKey ->
            if (mSortKey == sortKey.sort_key) {
                // If nothing matches, index stays 0 and the first row shows as selected; with
                // duplicate keys the last match wins.
                adapter.index = index
            }
        }
        adapter.setNewInstance(mList)

        adapter.setOnItemClickListener { _, _, position ->
            mFunction.invoke(adapter.getItem(position))
            dismiss()
        }
    }


}
