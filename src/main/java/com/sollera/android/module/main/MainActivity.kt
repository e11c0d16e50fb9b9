/*
 * Hosts a four-tab screen (home, order, welfare, mine), with one fragment per tab stacked in
 * flMain and only the selected one shown. switchFragment() is the single path for changing tabs:
 * it updates the bottom bar through switchView(), hides every fragment, sets the status-bar font,
 * then shows or adds the chosen fragment under its class simpleName tag. Those tags let
 * initCreate() find the restored instances again after recreation. MainViewModel results feed
 * three observers: an update prompt, an IM login, and caching of the user in DataManager. Login
 * events re-run the same IM and user requests.
 */
package com.sollera.android.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityMainBinding
import com.sollera.android.module.home.view.HomeFragment
import com.sollera.android.module.main.model.MainViewModel
import com.sollera.android.module.mine.view.MineFragment
import com.sollera.android.module.order.view.OrderFragment
import com.sollera.android.module.welfare.view.WelfareFragment
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCurrentTimeMillis
import com.sollera.android.util.ext.isNull
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

class MainActivity:BaseActivity<MainViewModel,ActivityMainBinding>() {
    /**
     * Each tab fragment is assigned exactly once in initCreate(), either restored by tag or newly
     * created, so switchFragment() and hideFragment() can use all four without checks.
     */
    private lateinit var homeFragment:HomeFragment
    private lateinit var orderFragment: OrderFragment
    private lateinit var welfareFragment: WelfareFragment
    private lateinit var mineFragment: MineFragment
    /**
     * Starts at -1, outside the 0..3 tab range, so the first switchFragment() from init() is not
     * skipped by the same-tab check.
     */
    private var currentTabPosition = -1
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always passes the two-second check and only shows the toast.
     */
    private var firstBackTime=0L

    companion object {
        @JvmStatic
        fun start(context: Context, index:Int=0) {
            // The "Index" extra selects the starting tab (0 home, 1 order, 2 welfare, 3 mine).
            // init() and onNewIntent() read it back, with 0 as the default when it is missing.
            val intent = Intent(context, MainActivity::class.java).putExtra("Index",index)
            context.startActivity(intent)
        }
    }

    /**
     * Fills the four fragment fields before any tab switch runs. A restored state reuses the
     * existing instances, and a fresh start creates new ones.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        // Reuse fragments the FragmentManager restored, looked up by the tags they were added with
        if(!savedInstanceState.isNull()) {
            homeFragment = if (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
                    .isNull()
            ) {
                HomeFragment.newInstance()
            } else {
                supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment
            }
            orderFragment =
                if (supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName)
                        .isNull()
                ) {
                    OrderFragment.newInstance()
                } else {
                    supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName) as OrderFragment
                }
            welfareFragment =
                if (supportFragmentManager.findFragmentByTag(WelfareFragment::class.java.simpleName)
                        .isNull()
                ) {
                    WelfareFragment.newInstance()
                } else {
                    supportFragmentManager.findFragmentByTag(WelfareFragment::class.java.simpleName) as WelfareFragment
                }
            mineFragment =
                if (supportFragmentManager.findFragmentByTag(MineFragment::class.java.simpleName)
                        .isNull()
                ) {
                    MineFragment.newInstance()
                } else {
                    supportFragmentManager.findFragmentByTag(MineFragment::class.java.simpleName) as MineFragment
                }
            // Restored fragments are all hidden here. The requested tab is then shown by init(), so two
            // restored tabs never overlap in flMain.
            hideFragment()
        }

        // With no saved state no fragment has been added yet, so new instances are enough. They
        // are attached to flMain lazily the first time their tab is selected.
        if (savedInstanceState.isNull()){
            homeFragment=HomeFragment.newInstance()
            orderFragment= OrderFragment.newInstance()
            welfareFragment=WelfareFragment.newInstance()
            mineFragment= MineFragment.newInstance()
        }

    }

    override fun init() {
        hideToolBar()
        // Because currentTabPosition is still -1, this call always shows a tab, the one from the
        // launching intent.
        switchFragment(intent.getIntExtra("Index",0))
    }

    override fun initRequest() {
        // The version request always runs. The IM and user requests run only when logged in, via
        // loginSuccess().
        mViewModel.sendVersion()
        loginSuccess()
    }

    /**
     * Shared by startup and the LOGIN event. It asks for IM credentials, and asks for the user
     * only when none is cached, because the user observer saves the result so later calls skip
     * that request.
     */
    private fun loginSuccess(){
        if (DataManager.instance.isLogin){
            mViewModel.sendIm()
            if (DataManager.instance.getUser().isNull()){
                mViewModel.sendUser()
            }
        }
    }

    override fun initListener() {
        mViewBinding.apply {
            homeAtv.clicks { switchFragment(0) }
            // The order tab opens only when isLogin() returns true, and the other three tabs have
            // no such gate.
            orderAtv.clicks {
                if (isLogin()){
                    switchFragment(1)
                }
            }
            welfareAtv.clicks { switchFragment(2) }
            mineAtv.clicks { switchFragment(3) }
        }
    }


    /**
     * Returns early when the tab is already current, which keeps the UI as it is. Example:
     * switchFragment(1) from tab 0 selects the order views, hides all four fragments, sets a light
     * status-bar font, and shows orderFragment, or adds it on its first visit.
     */
    private fun switchFragment(index: Int) {
        if (currentTabPosition == index) return
        currentTabPosition = index
        switchView(index)
        hideFragment()
        when(index) {
            0->{
                ImmersionBar.with(this).apply {
                    statusBarDarkFont(true)
                    init()
                }
                if (homeFragment.isAdded) {
                    FragmentUtils.show(homeFragment)
                } else {
                    // The tag is the class simpleName, such as "HomeFragment", which initCreate()
                    // passes to findFragmentByTag() after recreation.
                    FragmentUtils.add(supportFragmentManager, homeFragment, R.id.flMain, homeFragment::class.java.simpleName)
                }
            }
            1->{
                ImmersionBar.with(this).apply {
                    // The order tab is the only one that uses light status-bar text. Tabs 0, 2 and
                    // 3 switch back to dark text.
                    statusBarDarkFont(false)
                    init()
                }
                if (orderFragment.isAdded) {
                    FragmentUtils.show(orderFragment)
                } else {
                    FragmentUtils.add(supportFragmentManager, orderFragment, R.id.flMain, orderFragment::class.java.simpleName)
                }
            }
            2->{
                ImmersionBar.with(this).apply {
                    statusBarDarkFont(true)
                    init()
                }
                if (welfareFragment.isAdded) {
                    FragmentUtils.show(welfareFragment)
                } else {
                    FragmentUtils.add(supportFragmentManager, welfareFragment, R.id.flMain, welfareFragment::class.java.simpleName)
                }
            }
            3->{
                ImmersionBar.with(this).apply {
                    statusBarDarkFont(true)
                    init()
                }
                if (mineFragment.isAdded) {
                    FragmentUtils.show(mineFragment)
                }else {
                    FragmentUtils.add(supportFragmentManager, mineFragment, R.id.flMain, mineFragment::class.java.simpleName)
                }
            }
        }
    }

    override fun initObserve() {
        // Prompts only when the server code is higher than the installed version code. For
        // example, installed 5 and server 6 show the dialog, while 6 and 6 show nothing.
        mViewModel.version.observe(this){
            it?.apply {
                if (AppUtils.getAppVersionCode()<it.code){
                    // In the confirm callback, a non-forced update closes the dialog before the
                    // download starts. A forced update keeps it open while DownloadManager fetches
                    // the APK from url.
                    XpopUtils.showUpload(this@MainActivity,it.force_update,it.update_logs,it.version) { pop ->
                        if (!force_update) pop.dismiss()
                            // For version "1.2.0" the file is named "Sollera-V1.2.0.apk".
                            DownloadManager.getInstance(this@MainActivity).setApkVersionName(version)
                                .setApkDescription(this.update_logs)
                                .setShowNewerToast(true)
                                .setApkName("Sollera-V$version.apk")
                                .setApkUrl(url)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .download()
                    }
                }
            }
        }

        mViewModel.im.observe(this){
            it?.apply {
                // Signs in to the TUIKit IM with the user id and signature returned by sendIm().
                TUIKit.login(it.im_user_id,it.user_sig,object :IUIKitCallBack{
                    override fun onSuccess(data: Any?) {

                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {

                    }

                })
            }
        }

        // Caches the fetched user, so later loginSuccess() calls find it and skip sendUser().
        mViewModel.user.observe(this){
            it?.apply {
                DataManager.instance.saveUser(this)
            }
        }


    }


    /**
     * Exactly one tab's text and icon pair is marked selected. An index outside 0..3 leaves all
     * eight views unselected.
     */
    private fun switchView(index: Int) {
        mViewBinding.apply {
            homeAtv.isSelected=index==0
            homeAiv.isSelected=index==0
            orderAtv.isSelected=index==1
            orderAiv.isSelected=index==1
            welfareAtv.isSelected=index==2
            welfareAiv.isSelected=index==2
            mineAtv.isSelected=index==3
            mineAiv.isSelected=index==3
        }
    }

    /**
     * Lets a new intent switch the visible tab on this existing instance. A missing extra goes to
     * home, and the current tab index leaves the screen unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        intent?.apply {
            switchFragment(getIntExtra("Index",0))
        }
        super.onNewIntent(intent)
    }

    /**
     * Hides all four tabs so that the tab selected afterwards is the only visible fragment in
     * flMain.
     */
    private fun hideFragment() {
        FragmentUtils.hide(homeFragment)
        FragmentUtils.hide(orderFragment)
        FragmentUtils.hide(welfareFragment)
        FragmentUtils.hide(mineFragment)
    }

    /**
     * Stores each fragment that has been added under its simpleName key. Fragments that were never
     * shown are skipped, since putFragment needs an attached fragment.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (homeFragment?.isAdded?:false) {
            supportFragmentManager?.putFragment(outState, homeFragment::class.java.simpleName, homeFragment)
        }
        if (orderFragment?.isAdded?:false) {
            supportFragmentManager?.putFragment(outState, orderFragment::class.java.simpleName, orderFragment)
        }
        if (welfareFragment?.isAdded?:false) {
            supportFragmentManager?.putFragment(outState, welfareFragment::class.java.simpleName, welfareFragment)
        }
        if (mineFragment?.isAdded?:false) {
            supportFragmentManager?.putFragment(outState, mineFragment::class.java.simpleName, mineFragment)
        }
    }

    // A second back press within two seconds leaves the app
    override fun onBackPressed() {
        // Example: a press at 10000 ms with firstBackTime 0 differs by more than 2000, so it
        // toasts and records 10000. A press at 11500 differs by 1500 and exits.
        if (getCurrentTimeMillis()-firstBackTime>2000){
            showToast("再次点击退出应用")
            firstBackTime= getCurrentTimeMillis()
        }else{
            super.onBackPressed()
        }
    }

    override fun handleEvent(msg: EventMessage) {
        // A LOGIN event repeats the post-login requests. Every other event code is ignored here.
        when(msg.code){
            EventCode.LOGIN->loginSuccess()
            else -> {}
        }
    }
}
