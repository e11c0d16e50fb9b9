/*
 * Entry screen for cancelling the account. It shows the stored user's mobile number and asks the
 * view model for the cancellation config. The observer fills the notice title, body and footer
 * from that config. The button then either opens ReplacePhoneActivity with 1 and the config, or
 * shows the approval reason as a toast.
 */
package com.sollera.android.module.mine.view

import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityLogoutBinding
import com.sollera.android.module.mine.model.LogoutViewModel
import com.sollera.android.util.ext.clicks

class LogoutActivity : BaseActivity<LogoutViewModel, ActivityLogoutBinding>() {
    override fun init() {
        setToolbar("注销账户")
        DataManager.instance.getUser()?.let {
            mViewBinding.phoneAtv.text = "注销 ${it.mobile}"
        }
    }

    override fun initRequest() {
        mViewModel.sendLogout()
    }

    override fun initListener() {
        mViewBinding.sendRbtn.clicks {
            // Reads the latest LiveData value, so a tap before the response arrives does nothing.
            mViewModel.logout.value?.let {
                if (it.can_log_off)
                    ReplacePhoneActivity.start(this,1,it.config)
                else showToast(it.config.approval_reason)
            }
        }
    }

    override fun initObserve() {
        mViewModel.logout.observe(this){
            it?.let {
                mViewBinding.titleAtv.text = it.config.apply_nntice_title
                mViewBinding.contentAtv.text = it.config.apply_notice_body
                mViewBinding.footAtv.text = it.config.apply_notice_foot
            }
        }
    }
}
