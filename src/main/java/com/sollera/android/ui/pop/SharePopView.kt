/*
 * Bottom popup that only supplies the share_pop_view layout to BottomPopupView.
 */
package com.sollera.android.ui.pop

import android.content.Context
import com.sollera.android.R
import com.lxj.xpopup.core.BottomPopupView

class SharePopView(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.share_pop_view
}
