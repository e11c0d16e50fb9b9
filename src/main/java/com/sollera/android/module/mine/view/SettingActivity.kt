/*
 * Builds the settings screen: it fills account labels, wires each row to its screen or action, and
 * reacts to the version and bank-list results from SettingViewModel. A version request goes out
 * when the screen opens and again when the user taps the update row. The shared isShow flag tells
 * the version observer whether to update only the label or also show an update dialog or toast.
 * Bank-list results pick which bank screen to open.
 */
package com.sollera.android.module.mine.view

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.azhon.appupdate.manager.DownloadManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivitySettingBinding
import com.sollera.android.module.main.WebActivity
import com.sollera.android.module.mine.model.SettingViewModel
import com.sollera.android.util.IntentUtil
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.createIntent
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.postEvent

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {


    /**
     * Stays false for the request made in initRequest, so that first result only refreshes the
     * version label. It becomes true once the user taps the update row, and from then on each
     * version result also shows a dialog or a toast.
     */
    private var isShow: Boolean = false

    override fun init() {
        setToolbar("设置")
        // The password label and phone number are filled only when DataManager reports a login;
        // otherwise the layout's own text remains.
        if (DataManager.instance.isLogin) {
            mViewBinding.pwdStatus.text = "修改"
            DataManager.instance.getUser()?.run {
                mViewBinding.phoneAtv.text = mobile
            }
        }
    }

    override fun initRequest() {
        mViewModel.sendVersion()
    }

    override fun initListener() {
        mViewBinding.run {
            // The actions wrapped in isLogin() run only when it returns true. Here showLogin() is
            // called before the LOGOUT event is posted.
            logoutRbtn.clicks {
                if (isLogin()) {
                    showLogin()
                    postEvent(EventMessage(EventCode.LOGOUT))
                }
            }
            pwdAtv.clicks {
                if (isLogin()) {
                    startActivity(createIntent(PwdPhoneActivity::class.java))
                }
            }
            phoneKey.clicks {
                if (isLogin()) {
                    ReplacePhoneActivity.start(this@SettingActivity)
                }
            }
            // Only starts the request; the navigation happens in the bankList observer once the
            // result arrives.
            bindKey.clicks {
                if (isLogin()) {
                    mViewModel.sendBankList()
                }
            }
            pfAtv.clicks {
                IntentUtil.toMarket(this@SettingActivity)
            }
            // The flag is set before the request so the observer already sees it when the result
            // comes back.
            uploadKey.clicks {
                isShow = true
                mViewModel.sendVersion()
            }
            aboutAtv.clicks {
                startActivity(createIntent(AboutActivity::class.java))
            }
            ysKey.clicks {
                WebActivity.start(this@SettingActivity, "隐私保护声明", "https://docs.example/static_protocol/89726d37-ca55-43ba-99a5-28a312b448f9")
            }
            yhxyKey.clicks {
                WebActivity.start(this@SettingActivity, "用户协议", "https://docs.example/static_protocol/12b9f6f2-a55f-4a14-8bb2-f0907af49e42")
            }
            outAtv.clicks {
                if (isLogin()) {
                    startActivity(createIntent(LogoutActivity::class.java))
                }
            }
        }
    }

    override fun initObserve() {
        mViewModel.version.observe(this, {
            it?.run {
                // Compares the installed version code with the server's code. For example,
                // installed 5 and server 6 gives isNew false, so the label shows the server's
                // version name; 6 and 6 gives isNew true and the installed name.
                showUploadTv(AppUtils.getAppVersionCode() >= code, version)
                if (isShow) {
                    if (AppUtils.getAppVersionCode() < code) {
                        // The download runs from the dialog's confirm callback. A non-forced
                        // update closes the dialog first, while a forced update leaves it open.
                        XpopUtils.showUpload(this@SettingActivity, force_update, update_logs, version) { pop ->
                            if (!force_update) pop.dismiss()
                                // For example, version "2.1.0" gives the file name
                                // "Sollera-V2.1.0.apk".
                                val apkName = "Sollera-V$version.apk"
                                DownloadManager.getInstance(this@SettingActivity)
                                        .setApkVersionName(version)
                                        .setApkDescription(update_logs)
                                        .setShowNewerToast(true)
                                        .setApkName(apkName)
                                        .setApkUrl(url)
                                        .setSmallIcon(R.mipmap.ic_launcher)
                                        .download()
                        }
                    } else {
                        showToast("已经是最新版本了")
                    }
                }

            }
            // A null result is treated as already being on the newest version.
            if (isNull(it)) {
                showUploadTv(true, AppUtils.getAppVersionName())

            }
            if (isNull(it) && isShow) {
                showToast("已经是最新版本了")
            }
        })
        mViewModel.bankList.observe(this, {
            // A bank list with a non-null account_name opens the list screen; a null result or a
            // null name opens the bind screen.
            if (!isNull(it) && !isNull(it!!.account_name)) {
                BindBankListActivity.start(this, it)
            } else {
                startActivity(createIntent(BindBankActivity::class.java))
            }
        })
    }

    /**
     * When isNew is true, versionName is ignored and the installed version name is shown. The
     * version text is styled larger, bold and colored, while the prefix stays plain.
     */
    private fun showUploadTv(isNew: Boolean, versionName: String) {
        SpanUtils.with(mViewBinding.uploadAtv)
                .append(if (isNew) "已是最新版本" else "最新版本")
                .append("V${if (isNew) AppUtils.getAppVersionName() else versionName}")
                .setFontProportion(1.3f)
                .setForegroundColor(getCompatColor(R.color.colorE3694B))
                .setBold()
                .create()
    }

}
