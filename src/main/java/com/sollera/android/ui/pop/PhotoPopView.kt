/*
 * Bottom sheet offering two choices plus cancel; choosing reports a fixed index to the caller's
 * callback and then closes. Cancel closes without calling back.
 */
package com.sollera.android.ui.pop

import android.content.Context
import com.sollera.android.R
import com.sollera.android.databinding.PhotoPopViewBinding
import com.sollera.android.util.ext.clicks
import com.lxj.xpopup.core.BottomPopupView

/**
 * 拍照选择弹窗
 */
class PhotoPopView(context: Context, onClick: (index: Int) -> Unit) : BottomPopupView(context) {
    private lateinit var viewBinding: PhotoPopViewBinding
    private val mOnClick: (index: Int) -> Unit = onClick

    override fun getImplLayoutId(): Int {
        return R.layout.photo_pop_view
    }

    override fun onCreate() {
        viewBinding = PhotoPopViewBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.cancelAtv.clicks {
            dismiss()
        }
        viewBinding.patAtv.clicks {
            // patAtv reports 0 and photoAtv reports 1; the callback runs before dismiss.
            mOnClick(0)
            dismiss()
        }

        viewBinding.photoAtv.clicks {
            mOnClick(1)
            dismiss()
        }
    }
}
