/*
 * Requests settle-in data from the view model and, whenever the observed value arrives non-null,
 * loads its guide image URL into the two image views through GlideEngine.
 */
package com.sollera.android.module.home.view

import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivitySettleInBinding
import com.sollera.android.module.home.model.SettleInViewModel
import com.sollera.android.util.GlideEngine

class SettleInActivity : BaseActivity<SettleInViewModel, ActivitySettleInBinding>() {

    override fun init() {
        setToolbar("商家入驻")
    }

    override fun initRequest() {
        mViewModel.sendSettleIn()
    }

    override fun initObserve() {
        mViewModel.settlenIn.observe(this) {
            // A null emission is skipped, so the image already on screen stays.
            it?.let {
                GlideEngine.INSTANCE.loadImage(this, it.franchsiee_register_guide.guide_image_url, mViewBinding.imageAiv, mViewBinding.longImage)
            }
        }
    }
}
