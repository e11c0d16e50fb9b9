/*
 * Collapsible list of text items. addFlows renders one inflated item per string into box, showing
 * only the first maxRow while collapsed, and wires the text and icon toggles to flip isCollapsed,
 * re-render, and update their label and icon through setMore. isCollapsed starts true and is
 * shared by the toggles, setMore and setBox. mFlowClick must be assigned before items are rendered
 * for their clicks to be wired.
 */
package com.sollera.android.ui.text

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sollera.android.R
import com.sollera.android.databinding.BoxItemViewBinding
import com.sollera.android.databinding.FlowTwoViewBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone

class FlowTwoView : FrameLayout {

    lateinit var mViewBinding: FlowTwoViewBinding


    constructor(context: Context) : super(context) { initView(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView(context) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }





    private fun initView(context: Context) {
        mViewBinding = FlowTwoViewBinding.inflate(LayoutInflater.from(context), this, true)

    }


    @SuppressLint("SetTextI18n")
    fun addFlows(list: List<String>, maxRow: Int = 3) {

        // The first render uses whatever collapsed state the view already holds.
        setBox(list, maxRow, isCollapsed)

        // The toggle hides when the list has no more than maxRow items, since there is nothing
        // more to show.
        if (list.size <= maxRow) {

            mViewBinding.moreAtv.setGone()

            mViewBinding.moreAiv.setGone()

        }

        // Both toggles run the same three steps in this order, so the rendered rows and the label
        // both reflect the new state.
        mViewBinding.moreAtv.clicks {

            isCollapsed = !isCollapsed

            setBox(list, maxRow, isCollapsed)

            setMore()

        }

        mViewBinding.moreAiv.clicks {

            isCollapsed = !isCollapsed

            setBox(list, maxRow, isCollapsed)

            setMore()

        }


    }

    @SuppressLint("SetTextI18n")
    private fun setMore() {

        // The collapsed state shows the expand label with the close icon; the expanded state shows
        // the collapse label with the open icon.
        if (isCollapsed) {

            mViewBinding.moreAtv.text = "查看更多"

            mViewBinding.moreAiv.setImageResource(R.mipmap.message_close)

        } else {

            mViewBinding.moreAtv.text = "收起更多"

            mViewBinding.moreAiv.setImageResource(R.mipmap.message_open)

        }

    }

    private var isCollapsed = true

    /**
     * Clears box and rebuilds it from the whole list on each call. Every item is inflated, but
     * while collapsed only indices below maxRow are added: with 5 items and maxRow 3, collapsed
     * shows 0 to 2 and expanded shows 0 to 4.
     */
    private fun setBox(list: List<String>, maxRow: Int = 3, isCollapsed: Boolean) {


        mViewBinding.box.removeAllViews()


        list.forEachIndexed { index, s ->

            var bind = BoxItemViewBinding.inflate(LayoutInflater.from(context), mViewBinding.box, false)

            bind.valyeAtv.text = s

            // The listener is checked on each render, so items built before mFlowClick is set stay
            // unclickable until the next setBox. The index passed is the position in the full
            // list.
            if (::mFlowClick.isInitialized){

                bind.valyeAtv.clicks {

                    mFlowClick.onClick(bind.valyeAtv, index, s)

                }

            }

            if (isCollapsed) {

                if (index < maxRow) mViewBinding.box.addView(bind.root)

            } else {

                mViewBinding.box.addView(bind.root)

            }

        }

    }


    fun interface OnFlowClick {

        fun onClick(view: View, index: Int, value: String)

    }



    lateinit var mFlowClick: OnFlowClick


}
