/*
 * Shows a centered popup that loads the image at mUrl into codeAiv when it is created and closes
 * from a close button.
 */
package com.sollera.android.ui.pop

import android.content.Context
import com.sollera.android.R
import com.sollera.android.databinding.CodePopViewBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.load
import com.lxj.xpopup.core.CenterPopupView

class CodePopView(context: Context, private val mUrl: String) :
    CenterPopupView(context) {

    private lateinit var viewBinding: CodePopViewBinding


    override fun getImplLayoutId(): Int {
        return R.layout.code_pop_view
    }

    override fun onCreate() {
        viewBinding = CodePopViewBinding.bind(contentView)
        viewBinding.codeAiv.load(mUrl)
        viewBinding.close.clicks {
            dismiss()
        }
    }

}
