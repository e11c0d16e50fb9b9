/*
 * Shows the brands in a part-shadow popup, sorted by pinyin, beside a column of their distinct
 * initial letters. onCreate binds the inflated layout, fills brands once and gives that list to
 * the brand adapter. It then builds the letter column from the same list with letter(), so a
 * letter tap can find the first brand with that letter. A brand tap passes the name to mFunction
 * and then dismisses the popup.
 */
package com.sollera.android.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.promeg.pinyinhelper.Pinyin
import com.lxj.xpopup.impl.PartShadowPopupView
import com.sollera.android.R
import com.sollera.android.databinding.BrandPopViewBinding
import com.sollera.android.ui.view.PinyinAdapter

/**
 * The brand filter of the car list: the brands sorted by pinyin with the current one ticked, and
 * a letter index that scrolls to the first brand of a letter. Picking a brand reports it and
 * closes the popup.
 */
@SuppressLint("ViewConstructor")
class BrandPopView(
    context: Context,
    private var mBrandName: String,
    private var mList: MutableList<String>,
    private var mFunction: (String) -> Unit
) : PartShadowPopupView(context) {

    private lateinit var viewBinding: BrandPopViewBinding

    /**
     * Holds the sorted names in the order the brand list shows them, so an index found here is the
     * row to scroll to.
     */
    private val brands = mutableListOf<String>()

    private val adapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_recommend_view) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // The tick (selAiv) shows only on the row whose text equals mBrandName, and the
                // divider is hidden on the last row.
                holder.setText(R.id.valueAtv, item)
                    .setGone(R.id.selAiv, item != mBrandName)
                    .setGone(R.id.line, holder.layoutPosition == data.size - 1)
            }
        }
    }

    private val pinyinAdapter by lazy { PinyinAdapter() }

    override fun getImplLayoutId() = R.layout.brand_pop_view

    /**
     * The first character of the name's pinyin, upper-cased; an empty pinyin gives "", which the
     * letter column leaves out.
     */
    private fun letter(name: String) = Pinyin.toPinyin(name, ",").firstOrNull()?.uppercaseChar()?.toString() ?: ""

    override fun onCreate() {
        viewBinding = BrandPopViewBinding.bind(attachPopupContainer.getChildAt(0))
        // Sorting on the joined pinyin puts brands with the same first letter together, in the
        // same order as the letter column.
        brands.addAll(mList.sortedBy { Pinyin.toPinyin(it, "") })
        viewBinding.brandRv.layoutManager = LinearLayoutManager(context)
        viewBinding.brandRv.adapter = adapter
        adapter.setNewInstance(brands)
        viewBinding.pinyinRv.layoutManager = LinearLayoutManager(context)
        viewBinding.pinyinRv.adapter = pinyinAdapter
        // distinct keeps the first-seen order, so the letters follow the sorted brands.
        pinyinAdapter.setNewInstance(brands.map { letter(it) }.filter { it.isNotEmpty() }.distinct().toMutableList())

        adapter.setOnItemClickListener { _, _, position ->
            mFunction.invoke(adapter.getItem(position))
            dismiss()
        }
        pinyinAdapter.setOnItemClickListener { _, _, position ->
            val index = brands.indexOfFirst { letter(it) == pinyinAdapter.getItem(position) }
            // indexOfFirst gives -1 when no brand has the letter, and then nothing scrolls; offset
            // 0 puts the match at the top.
            if (index >= 0) {
                (viewBinding.brandRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
            }
        }
    }
}
