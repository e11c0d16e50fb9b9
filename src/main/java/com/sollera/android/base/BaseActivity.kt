/*
 * Generic base screen that builds its ViewModel and view binding by reflection from the subclass's
 * type arguments. onCreate creates both, then setContentView wraps the subclass layout in a shared
 * base layout and runs the hooks in fixed order: initViewModel with initObserve, init, status bar,
 * initListener, initRequest. The ViewModel's mIsShowStatus drives loading, content, error and
 * forced-logout states, and the loading and error views are inflated from ViewStubs the first time
 * they are needed. Font scale is forced to default, orientation to portrait, and EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.sollera.android.base

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.sollera.android.R
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityBaseBinding
import com.sollera.android.databinding.ActivityBaseRecycleViewBinding
import com.sollera.android.databinding.LayoutLoadingEmptyBinding
import com.sollera.android.databinding.LayoutLoadingErrorBinding
import com.sollera.android.databinding.LayoutLoadingViewBinding
import com.sollera.android.module.login.view.LoginActivity
import com.sollera.android.module.main.MainActivity
import com.sollera.android.util.ext.createIntent
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.registerEvent
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.unregisterEvent
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses must extend BaseActivity directly with concrete type arguments, because onCreate
 * reads them from the subclass's generic superclass.
 */
abstract class BaseActivity<VM : BaseViewModel, SV : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mViewBinding: SV

    lateinit var mImmersionBar: ImmersionBar

    lateinit var mBaseViewBinding: ActivityBaseBinding //Activity基础布局

    lateinit var mLoadingErrorBinding: LayoutLoadingErrorBinding

    lateinit var mLoadingViewBinding: LayoutLoadingViewBinding

    /**
     * Null until the first showLoading inflates vs_loading; after that it is reused and only
     * toggled between visible and gone.
     */
    var mLoadingView: View? = null

    /**
     * Read once by initStatusBar during setContentView, so change it in initCreate or a field
     * initializer; true gives a transparent bar, false a colorPrimaryDark bar with
     * fitsSystemWindows.
     */
    var isBar: Boolean = true

    var isDarkFont: Boolean = true

    /**
     * Null until the first showError inflates vs_error_refresh.
     */
    var mErrorView: View? = null

    var mAnimationDrawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 0 of the type arguments is the ViewModel class and index 1 the binding class.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        // ViewModelProvider scopes the instance to this activity, so a re-created activity gets
        // the same ViewModel back.
        @Suppress("UNCHECKED_CAST")
        mViewModel =
            ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<BaseViewModel>) as VM
        // For example, BaseActivity<FooViewModel, ActivityFooBinding> inflates ActivityFooBinding;
        // only a list of one argument falls back to the recycler-view binding.
        val bindingClass: Class<*> = if (type.actualTypeArguments.size <= 1) {
            ActivityBaseRecycleViewBinding::class.java
        } else {
            type.actualTypeArguments[1] as Class<*>
        }
        // The generated inflate(LayoutInflater) is static, so invoke takes a null receiver.
        mViewBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as SV
        // Runs after the binding exists but before any init hook or status bar setup.
        initCreate(savedInstanceState)
        // The override below attaches mViewBinding.root inside the base layout and then runs the
        // init hooks.
        setContentView(mViewBinding.root)
        // Paired with unregisterEvent in onDestroy; handleEvent is the subscriber method.
        registerEvent()
        ScreenUtils.setPortrait(this)
    }

    override fun setContentView(view: View) {
        mBaseViewBinding = ActivityBaseBinding.inflate(layoutInflater)
        // Calling setContentView here would re-enter this override, so the window is set directly.
        window.setContentView(mBaseViewBinding.root)
        // MATCH_PARENT params make the subclass root fill the container.
        mViewBinding.root.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        mBaseViewBinding.container.addView(mViewBinding.root)
        // Observers are attached before init, and initRequest runs last, after views and listeners
        // exist.
        initViewModel()
        init()
        initStatusBar()
        initListener()
        initRequest()
    }

    open fun initViewModel() {
        // 0 加载中, 1 内容, 2 错误, 3 加载完成, 4 登录失效
        mViewModel.mIsShowStatus.observe(this, Observer {
            when (it) {
                0 -> showLoading()
                1 -> showContent()
                2 -> showError()
                3 -> hideLoading()
                4 -> {
                    toLogin()
                }
            }
        })
        initObserve()
    }

    /**
     * Clears the stored login, opens LoginActivity and posts LOGOUT, then logs out of TUIKit;
     * unInit runs only in the success callback.
     */
    private fun toLogin() {
        DataManager.instance.loginOut()
        startActivity(createIntent(this, LoginActivity::class.java))
        postEvent(EventMessage(EventCode.LOGOUT))
        TUIKit.logout(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                TUIKit.unInit()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {

            }

        })
    }

    /**
     * Unlike toLogin, it returns to MainActivity, posts no LOGOUT event and is not triggered by
     * any status value here.
     */
    open fun showLogin() {
        DataManager.instance.loginOut()
        MainActivity.start(this)
        TUIKit.logout(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                TUIKit.unInit()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {

            }

        })
    }

    /**
     * Called at the end of initViewModel, after the status observer is attached.
     */
    open fun initObserve() {

    }

    /**
     * Runs last in setContentView and again on each retry tap through onToRequest, so it must be
     * repeatable.
     */
    open fun initRequest() {

    }

    open fun initListener() {

    }

    open fun initCreate(savedInstanceState: Bundle?) {

    }

    /**
     * Subclass view setup, run after observers and before status bar, listeners and requests.
     */
    abstract fun init()

    fun setToolbar(title: String) = mBaseViewBinding.toolbar.setTitle(title)


    fun hideToolBar() = mBaseViewBinding.toolbar.setGone()

    open fun showLoading() {
        // A ViewStub can be inflated only once, so later calls reuse mLoadingView and just show
        // it.
        if (mLoadingView == null) {
            mLoadingView =
                findViewById<ViewStub>(R.id.vs_loading).inflate()
            mLoadingViewBinding = LayoutLoadingViewBinding.bind(mLoadingView!!)
            // The cast requires imgProgress to hold an AnimationDrawable.
            mAnimationDrawable = mLoadingViewBinding.imgProgress.drawable as AnimationDrawable
        } else {
            mLoadingView!!.setVisible()
        }
        if (mAnimationDrawable != null && !mAnimationDrawable!!.isRunning) {
            mAnimationDrawable!!.start()
        }
        // Set true while loading and reset to false in hideLoading.
        mBaseViewBinding.container.click = true
    }

    open fun hideLoading() {
        // If loading was never shown, both views are null and only container.click is reset.
        if (mLoadingView != null && mLoadingView!!.visibility == View.VISIBLE) {
            mLoadingView!!.setGone()
        }
        if (mAnimationDrawable != null && mAnimationDrawable!!.isRunning) {
            mAnimationDrawable!!.stop()
        }
        mBaseViewBinding.container.click = false
    }

    open fun showError() {
        // Loading is hidden first, so an error replaces the spinner rather than overlaying it.
        hideLoading()
        if (mErrorView == null) {
            mErrorView =
                findViewById<ViewStub>(R.id.vs_error_refresh).inflate()
            mLoadingErrorBinding = LayoutLoadingErrorBinding.bind(mErrorView!!)
            // A tap on clError retries through onToRequest, which subclasses can override.
            mLoadingErrorBinding.clError.setOnClickListener {
                onToRequest()
            }
        } else {
            mErrorView!!.setVisible()
        }
        // The subclass content is hidden while the error view shows; showContent restores it.
        if (mViewBinding.root.visibility == View.VISIBLE) {
            mViewBinding.root.setGone()
        }
    }

    open fun showContent() {
        hideLoading()
        if (mErrorView != null && mErrorView!!.visibility == View.VISIBLE) {
            mErrorView?.setGone()
        }
        if (mViewBinding.root.visibility == View.GONE) {
            mViewBinding.root.setVisible()
        }
    }

    /**
     * Retry entry point for the error view; by default it just reruns initRequest.
     */
    open fun onToRequest() {
        initRequest()
    }

    /**
     * Opens LoginActivity as a side effect when not logged in, so callers should simply stop on
     * false.
     */
    open fun isLogin(): Boolean {
        return if (DataManager.instance.isLogin) {
            true
        } else {
            startActivity(createIntent(this, LoginActivity::class.java))
            false
        }
    }

    private fun initStatusBar() {
        if (isBar) {
            ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(isDarkFont) //状态栏字体颜色
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimaryDark)   //状态栏颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(isDarkFont) //状态栏字体颜色
                .init()
        }
    }

    /**
     * @param recycle  RecycleView
     * @param manager  Rv的布局管理器 参数传入布局类既可以
     * @param adapter  适配器
     */
    open fun setRvAdapter(
        recycle: RecyclerView,
        manager: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<*>
    ) {
        recycle.layoutManager = manager
        recycle.adapter = adapter
    }

    /**
     * The extension compiles to the same (RecyclerView, LayoutManager, Adapter) JVM signature as
     * the member setRvAdapter, so it needs a different JVM name.
     */
    @JvmName("setRvAdapterOn")
    fun RecyclerView.setRvAdapter(layoutManager: RecyclerView.LayoutManager, baseQuickAdapter: RecyclerView.Adapter<*>) =
        setRvAdapter(this, layoutManager, baseQuickAdapter)

    /**
     * Inflated with no parent, so each call returns a new unattached view for the caller to place.
     */
    open fun emptyView(): LayoutLoadingEmptyBinding {
        return LayoutLoadingEmptyBinding.inflate(layoutInflater, null, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reading resources goes through the getResources override, which resets the font scale.
        if (newConfig.fontScale != 1f) {
            resources
        }
    }

    /**
     * Whenever the system font scale differs from 1, for example 1.3, a default configuration with
     * fontScale 1 is applied before returning, so text ignores the user's font size setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) {
            val configuration = android.content.res.Configuration()
            configuration.setToDefaults()
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * Centered toast with white text on the trtcliveroom background; showLongToast differs only in
     * its long duration.
     */
    fun showToast(message: String) {
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextColor(Color.WHITE)
            .show(message)
    }

    fun showLongToast(message: String) {
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextColor(Color.WHITE).setDurationIsLong(true)
            .show(message)
    }

    /**
     * Receives posted EventMessages on the main thread while registered; the base does nothing, so
     * subclasses override it, for example to react to the LOGOUT event that toLogin posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEvent(msg: EventMessage) {

    }
}
