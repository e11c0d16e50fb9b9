/*
 * Shows a bottom sheet with a title, a body text and a close button that dismisses it, capped at
 * half the screen height.
 */
package com.sollera.android.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.sollera.android.R
import com.sollera.android.databinding.BottomStatePopViewBinding
import com.sollera.android.util.ext.clicks
import com.lxj.xpopup.core.BottomPopupView
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class BottomStatePopView(
    context: Context,
    private var mTitle: String,
    private var mContent: String
) : BottomPopupView(context) {

    private lateinit var viewBinding: BottomStatePopViewBinding

    override fun onCreate() {
        viewBinding = BottomStatePopViewBinding.bind(bottomPopupContainer.getChildAt(0)).apply {
            titleAtv.text = mTitle
            contentAtv.text = mContent
            closeAiv.clicks { dismiss() }
        }
    }

    /**
     * Half the screen height, rounded to the nearest pixel: a 2341 px screen gives 1170.5, which
     * roundToInt turns into 1171.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.5).roundToInt()
    }

    override fun getImplLayoutId() = R.layout.bottom_state_pop_view
}
