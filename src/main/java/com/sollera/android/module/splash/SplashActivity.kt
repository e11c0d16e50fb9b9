/*
 * Shows a splash image, then opens MainActivity after a 2000 ms delay. When the user has not yet
 * agreed, the delay starts only after the XpopUtils dialog callback has initialised libraries and
 * the permission request has returned. The view model fetches the startup page config, whose image
 * URL replaces the splash picture.
 */
package com.sollera.android.module.splash

import com.blankj.utilcode.util.ThreadUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivitySplashBinding
import com.sollera.android.module.main.MainActivity
import com.sollera.android.util.LibraryHelp
import com.sollera.android.util.PermissionUtil
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.createIntent
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.toNullString

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    override fun init() {
        hideToolBar()
        if (DataManager.instance.isAgree) {
            toMainActivity(2000)
        } else {
            XpopUtils.showDeal(this
            ) {
                LibraryHelp.init(this@SplashActivity)
                PermissionUtil.request(this@SplashActivity) {
                    toMainActivity(2000)
                }
            }
        }
    }

    override fun initRequest() {
        mViewModel.sendSplash("app_startup_page")
    }

    override fun initObserve() {
        mViewModel.splash.observe(this) {
            // A null result or a missing app_startup_page leaves the splash image unchanged.
            it?.let { data ->
                data.app_startup_page?.let { startupPage ->
                    mViewBinding.splayAiv.load(
                        startupPage.image_url.toNullString(),
                        R.mipmap.splash,
                        R.mipmap.splash
                    )
                }
            }
        }
    }

    /**
     * Held as one instance so that onDestroy can remove exactly this callback from the main
     * handler.
     */
    private val toMainTask = Runnable {
        startActivity(createIntent(this, MainActivity::class.java, emptyArray()))
        finish()
    }

    private fun toMainActivity(time: Long) {
        ThreadUtils.runOnUiThreadDelayed(toMainTask,
            time
        )
    }

    override fun onDestroy() {
        // Cancels a pending switch, so leaving the screen early does not start MainActivity from a
        // destroyed activity.
        ThreadUtils.getMainHandler().removeCallbacks(toMainTask)
        super.onDestroy()
    }
}
