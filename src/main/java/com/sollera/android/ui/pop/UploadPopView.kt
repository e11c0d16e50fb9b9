/*
 * Shows a centered popup for an update, with the version prefixed by "V" and the description text.
 * When isForce is true the close icon is hidden, so the upload button is the only action left. The
 * upload button passes the popup itself to the callback.
 */
package com.sollera.android.ui.pop

import android.content.Context
import com.sollera.android.R
import com.sollera.android.databinding.UploadPopViewBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.lxj.xpopup.core.CenterPopupView

class UploadPopView(context: Context,
                    isForce:Boolean,
                    desc:String,
                    version:String,
                    onUpload:( UploadPopView)->Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.upload_pop_view

    lateinit var viewBinding:UploadPopViewBinding

    private var mDesc: String = desc
    private var mVersion: String = version
    private var mOnUpload: (UploadPopView) -> Unit = onUpload
    private var mIsForce: Boolean = isForce

    override fun onCreate() {
        super.onCreate()
        viewBinding = UploadPopViewBinding.bind(contentView)
        viewBinding.versionRtv.text = "V$mVersion"

        viewBinding.contentAtv.text = mDesc

        if (mIsForce) {
            viewBinding.closeAiv.setGone()
        }else{
            viewBinding.closeAiv.setVisible()
        }

        viewBinding.closeAiv.clicks {
            dismiss()
        }

        viewBinding.uploadRbtn.clicks {
            // The button does not dismiss the popup. The callback gets this popup so it can
            // dismiss it, or leave it open when the update is forced.
            mOnUpload(this)
        }

    }

}
