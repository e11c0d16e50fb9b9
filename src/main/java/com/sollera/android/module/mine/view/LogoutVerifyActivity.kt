/*
 * Confirmation step of account cancellation. It shows the confirm notice from the Config passed in
 * by start and sends the log-off request when the user confirms. Cancel closes the screen.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.Config
import com.sollera.android.databinding.ActivityLogoutVerifyBinding
import com.sollera.android.module.mine.model.LogoutViewModel
import com.sollera.android.util.ext.clicks

class LogoutVerifyActivity : BaseActivity<LogoutViewModel, ActivityLogoutVerifyBinding>() {

    /**
     * Kept from the intent so the log-off observer can pass the same config on to the status
     * screen.
     */
    var item:Config? = null

    override fun init() {
        intent.getSerializableExtra("config")?.let {
            item = it as Config
            mViewBinding.tipAtv.text = item!!.confirm_notice
        }
    }

    override fun initListener() {
        mViewBinding.sendRbtn.clicks {
            mViewModel.sendLogoff()
        }
        mViewBinding.cancelRbtn.clicks {
            finish()
        }
    }

    override fun initObserve() {
        // A null emission is ignored. On is_ok the status screen opens with the stored config, and
        // only if one was received. Any other result shows a retry toast, and this screen stays
        // open either way.
        mViewModel.logoff.observe(this){
            it?.let {
                if(it.is_ok){
                    item?.let{
                        LogoutStatusActivity.start(this,it)
                    }
                }else showToast("申请失败，请重试")
            }
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context,config: Config){
            context.startActivity(Intent(context,LogoutVerifyActivity::class.java)
                .putExtra("config",config))
        }
    }
}
