/*
 * Attached popup whose whole content acts as a single button: tapping anywhere in it runs the
 * caller's callback once and then dismisses.
 */
package com.sollera.android.ui.pop

import android.content.Context
import com.sollera.android.R
import com.sollera.android.databinding.OrderMorePopViewBinding
import com.sollera.android.util.ext.clicks
import com.lxj.xpopup.core.AttachPopupView

/**
 * 订单更多操作弹窗
 */
class OrderMorePopView(
    context: Context,
    function: () -> Unit,
) :
    AttachPopupView(context) {
    private lateinit var viewBinding: OrderMorePopViewBinding

    private var mOnClick: () -> Unit = function

    override fun getImplLayoutId(): Int {
        return R.layout.order_more_pop_view
    }


    override fun onCreate() {
        viewBinding = OrderMorePopViewBinding.bind(attachPopupContainer.getChildAt(0))
        // The root of the inflated layout is the click target, so any tap inside the popup counts.
        viewBinding.root.clicks {
            mOnClick()
            dismiss()
        }
    }
}
