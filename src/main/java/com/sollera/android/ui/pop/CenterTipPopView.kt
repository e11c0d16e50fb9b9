/*
 * Shows a centered confirm dialog with a title, a message, a cancel button and a confirm button.
 * The text and callbacks come in through the constructor and are bound once in onCreate. Cancel
 * closes the dialog and then runs mOnCancel. Confirm does not close it; it passes the dialog to
 * mOnSuccess, which must call dismiss itself if the dialog should close.
 */
package com.sollera.android.ui.pop

import android.content.Context
import com.sollera.android.R
import com.sollera.android.databinding.DialogDeleteMachineConfirmBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.lxj.xpopup.core.CenterPopupView

class CenterTipPopView(
    context: Context,
    var mTitle: String,
    private var mSuccessColor: Int,
    var mContent: String,
    var mOnCancel: () -> Unit,
    var mOnSuccess: CenterTipPopView.() -> Unit
) : CenterPopupView(context) {

    lateinit var viewBinding: DialogDeleteMachineConfirmBinding

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogDeleteMachineConfirmBinding.bind(contentView)
        // A value of -1 keeps the layout's own confirm background. Any other value is set as the
        // background color, and the start and end colors are set to zero.
        if (mSuccessColor != -1) {
            viewBinding.tvConfirm.run {
                delegate.setRvbackgroundColor(mSuccessColor)
                delegate.setRvbackgroundStartColor(0x00)
                delegate.setRvbackgroundEndColor(0x00)
            }
        }
        // With an empty title, the title view is hidden, but its text is still set below.
        if (mTitle.isEmpty()) {
            viewBinding.tvTitle.setGone()
        }
        viewBinding.tvTitle.text = mTitle
        viewBinding.tvContent.text = mContent
        // The dialog is dismissed before mOnCancel runs.
        viewBinding.tvCancel.clicks {
            dismiss()
            mOnCancel.invoke()
        }
        viewBinding.tvConfirm.clicks {
            mOnSuccess.invoke(this)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_machine_confirm
    }

}
