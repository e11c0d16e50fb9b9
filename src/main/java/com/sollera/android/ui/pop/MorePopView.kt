/*
 * Shows the given option strings as tappable chips in a flex layout inside a part-shadow popup and
 * keeps a multi-choice selection in the list passed in as moreName. Each tap adds or removes one
 * string in that list and recolours only that chip. The reset button empties the list and redraws
 * every chip. The confirm button hands the same list object to the callback and closes the popup.
 * Because the list is shared rather than copied, the caller's list changes as soon as a chip is
 * tapped, even if confirm is never pressed.
 */
package com.sollera.android.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.sollera.android.R
import com.sollera.android.databinding.FlexItemMoreBinding
import com.sollera.android.databinding.MorePopViewBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 更多条件多选弹窗
 */
class MorePopView(
    context: Context,
    moreName: MutableList<String>,
    list: List<String>,
    function: (moreName: MutableList<String>) -> Unit,
) :
    PartShadowPopupView(context) {
    /**
     * Assigned in onCreate; addView reads it, so it must not run before onCreate.
     */
    private lateinit var viewBinding: MorePopViewBinding

    /**
     * Row adapter that sets the item as the title and fills the row's flex box with one chip for
     * each of four fixed feature labels, whatever the item is.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_more_pop) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: String) {

                holder.setText(R.id.titleAtv, item)
                val box = holder.getView<View>(R.id.itemBox)
                val featureNames = mutableListOf(
                    "倒车雷达", "倒车影像",
                    "行车记录仪", "雪地胎"
                )
                featureNames.forEach {
                    val moreItem = FlexItemMoreBinding.inflate(
                        LayoutInflater.from(context),
                        box as ViewGroup,
                        false
                    )
                    moreItem.root.text = it
                    (box as FlexboxLayout).addView(moreItem.root)
                }
            }
        }
    }
    private var mFunction: (moreName: MutableList<String>) -> Unit = function
    /**
     * Holds a reference to the caller's list, so clear, add and remove below change that list
     * directly.
     */
    private var sels = moreName
    private var mList = list


    override fun getImplLayoutId(): Int {
        return R.layout.more_pop_view
    }


    override fun onCreate() {
        // Child 0 of the container is the layout from getImplLayoutId; this binding has to come
        // before addView.
        viewBinding = MorePopViewBinding.bind(attachPopupContainer.getChildAt(0))
        addView()
        viewBinding.closeRatv.clicks {
            // Colours are set only when chips are built or tapped, so after clearing the chips are
            // rebuilt to show them all as unselected.
            sels.clear()
            addView()
        }

        viewBinding.sendRatv.clicks {
            mFunction(sels)
            dismiss()
        }
    }

    private fun addView() {
        // Clears the old chips first so that repeated calls rebuild the set instead of appending a
        // second copy.
        viewBinding.moreFbl.removeAllViews()
        mList.forEach {
            val moreItem = FlexItemMoreBinding.inflate(
                LayoutInflater.from(context),
                viewBinding.moreFbl,
                false
            )

            moreItem.root.text = it
            // The starting colour comes from membership by string equality: with sels ["A"] and
            // options ["A", "B"], A is highlighted and B is grey.
            when (sels.contains(it)) {
                true -> {
                    moreItem.root.delegate.setRvbackgroundColor(
                        context.getCompatColor(R.color.colorFFF3F0)
                    )
                    moreItem.root.setTextColor(
                        context.getCompatColor(R.color.colorE3694B)
                    )
                }
                else -> {
                    moreItem.root.delegate.setRvbackgroundColor(
                        context.getCompatColor(R.color.colorF4F4F4)
                    )
                    moreItem.root.setTextColor(
                        context.getCompatColor(R.color.color666666)
                    )
                }
            }
            viewBinding.moreFbl.addView(moreItem.root)
            // The click parameter is ignored; it is the option string captured from forEach, so
            // each chip toggles only its own string.
            moreItem.root.setOnClickListener { _ ->
                if (sels.contains(it)) {
                    sels.remove(it)
                    moreItem.root.delegate.setRvbackgroundColor(
                        context.getCompatColor(R.color.colorF4F4F4)
                    )
                    moreItem.root.setTextColor(
                        context.getCompatColor(R.color.color666666)
                    )
                } else {
                    sels.add(it)
                    moreItem.root.delegate.setRvbackgroundColor(
                        context.getCompatColor(R.color.colorFFF3F0)
                    )
                    moreItem.root.setTextColor(
                        context.getCompatColor(R.color.colorE3694B)
                    )
                }
            }
        }
    }
}
