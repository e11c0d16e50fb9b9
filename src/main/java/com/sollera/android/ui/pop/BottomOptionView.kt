/*
 * Shows a bottom wheel picker over mList with mIndex preselected; confirming passes the wheel's
 * current position and text to mOnSuccess and then closes, while cancelling closes without calling
 * it.
 */
package com.sollera.android.ui.pop

import android.content.Context
import android.graphics.Typeface
import androidx.core.view.get
import com.sollera.android.R
import com.sollera.android.databinding.BottomOptionViewBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.lxj.xpopup.core.BottomPopupView

/**
 * @description BottomOptionView.class 自定义选项弹窗
 */
class BottomOptionView(
    context: Context,
    private var mIndex: Int,
    private val mList: MutableList<String>,
    private var mOnSuccess: (Int, String) -> Unit
) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        BottomOptionViewBinding.bind(bottomPopupContainer[0]).apply {
            wheelOption.setData(mList)
            wheelOption.selectedTextColor = context.getCompatColor(R.color.color333333)
            wheelOption.textColor = context.getCompatColor(R.color.color999999)
            wheelOption.typeface = Typeface.DEFAULT_BOLD
            wheelOption.setDefaultPosition(mIndex)
            tvCancel.clicks { dismiss() }
            tvSuccess.clicks {
                // currentItem is cast to String because the wheel was filled from mList; with
                // mIndex 2 left unchanged this reports (2, mList[2]).
                mOnSuccess(wheelOption.currentPosition, wheelOption.currentItem as String)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId() = R.layout.bottom_option_view
}
