/*
 * Final screen of account cancellation. It shows the submit notice from the Config passed in by
 * start. Its button calls showLogin and then posts a LOGOUT event.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.bean.Config
import com.sollera.android.databinding.ActivityLogoutStatusBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.postEvent

class LogoutStatusActivity : BaseActivity<NoViewModel, ActivityLogoutStatusBinding>() {
    override fun init() {
        setToolbar("注销账户")

        // With no config extra, the tip keeps its layout text.
        intent.getSerializableExtra("config")?.let {
            val item = it as Config
            mViewBinding.tipAtv.text = item.submit_notice
        }

    }

    override fun initListener() {
        mViewBinding.nextRbtn.clicks {
            showLogin()
            postEvent(EventMessage(EventCode.LOGOUT))
        }
    }

    companion object{
        /**
         * The Config goes into the Intent as a Serializable extra, and init reads it back under
         * the same "config" key.
         */
        @JvmStatic
        fun start(context: Context,config: Config){
            context.startActivity(Intent(context,LogoutStatusActivity::class.java)
                .putExtra("config",config))
        }
    }

}
