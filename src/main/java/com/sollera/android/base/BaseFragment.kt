/*
 * Provides a generic fragment base that builds its ViewModel and view binding by reflection from
 * the subclass's type arguments, then wraps the binding's root inside a shared container layout.
 * On the first onResume it connects a status LiveData from the ViewModel to loading, content,
 * error and forced-logout handling. It then runs the subclass hooks for setup, listeners and the
 * initial request. The error layout is inflated lazily from a ViewStub, and tapping it retries
 * through onToRequest. Loading is handed to the host activity when that activity is a
 * BaseActivity, and event registration lasts from view creation until onDestroy.
 */
package com.sollera.android.base

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.sollera.android.R
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.FragmentBaseBinding
import com.sollera.android.databinding.FragmentBaseRvBinding
import com.sollera.android.databinding.LayoutLoadingEmptyBinding
import com.sollera.android.databinding.LayoutLoadingErrorBinding
import com.sollera.android.module.login.view.LoginActivity
import com.sollera.android.module.main.MainActivity
import com.sollera.android.util.ext.createIntent
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.registerEvent
import com.sollera.android.util.ext.unregisterEvent
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel, SV : ViewBinding> : Fragment() {
    // 视图
    lateinit var mViewModel: VM
    /**
     * Inflated once in onCreate and kept for the whole fragment lifetime, so onCreateView may add
     * the same root view again when the view is recreated.
     */
    lateinit var mViewBinding: SV
    lateinit var mBaseViewBinding: FragmentBaseBinding

    /**
     * Stays null until the first showError call inflates the ViewStub, and showContent tolerates
     * that null.
     */
    var mErrorView: View? = null
    /**
     * Assigned only on that first inflation, so reading it before any error throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoadingErrorBinding: LayoutLoadingErrorBinding
    var mLoadingView: View? = null

    var mAnimationDrawable: AnimationDrawable? = null

    /**
     * Set to false after the first onResume runs the setup sequence, so later resumes skip that
     * sequence.
     */
    var mIsVisible = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //通过反射获取到父类的泛型,进行vm和dataBinding数据的加载
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val vmClass = type.actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)

        // With a single argument, as in the BaseRvFragment case, the binding falls back to
        // FragmentBaseRvBinding, which is the binding BaseRvFragment declares.
        val vbClass: Class<*> = if (type.actualTypeArguments.size > 1) {
            type.actualTypeArguments[1] as Class<*>
        } else {
            FragmentBaseRvBinding::class.java
        }
        //通过反射获取dataBinding
        mViewBinding = vbClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as SV

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBaseViewBinding = FragmentBaseBinding.inflate(layoutInflater)
        // Paired with unregisterEvent in onDestroy, so handleEvent can receive posted events while
        // the fragment exists.
        registerEvent()
        // Match-parent RelativeLayout params make the page fill rlContent.
        mViewBinding.root.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        (mViewBinding.root.parent as? ViewGroup)?.removeView(mViewBinding.root)
        mBaseViewBinding.rlContent.addView(mViewBinding.root)
        return mBaseViewBinding.root
    }

    //注册LiveData监听
    private fun initViewModel() {
        // Status codes map as 0 show loading, 1 content, 2 error, 3 hide loading and 4 forced
        // logout; any other value is ignored.
        mViewModel.mIsShowStatus.observe(this) {
            when (it) {
                0 -> {
                    showLoading()
                }
                1 -> {
                    showContent()
                }
                2 -> {
                    showError()
                }
                3 -> {
                    hideLoading()
                }
                4 -> {
                    toLogin()
                }
                else -> {
                }
            }

        }
        // Subclass observers are attached after the status observer and before initRequest runs.
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // The order is observers, init, listeners, then the first request, so responses to
        // initRequest arrive at observers that are already attached.
        if (mIsVisible) {
            initViewModel()
            init()
            initListener()
            initRequest()
            mIsVisible = false
        }
    }

    private fun showLogin() {
        DataManager.instance.loginOut()
        MainActivity.start(requireContext())
        TUIKit.logout(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                TUIKit.unInit()

            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }

    open fun getTitleChar(): String {
        return ""
    }

    /**
     * Handles status 4: it clears the stored login, opens LoginActivity and broadcasts LOGOUT,
     * then uninitializes TUIKit only if its logout succeeds; a logout error is ignored.
     */
    private fun toLogin() {
        DataManager.instance.loginOut()
        startActivity(activity?.createIntent(LoginActivity::class.java))
        postEvent(EventMessage(EventCode.LOGOUT))
        TUIKit.logout(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                TUIKit.unInit()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }


    open fun getItemId(): Long {
        return 1L
    }

    /**
     * 初始化操作放这里
     */
    abstract fun init()
    /**
     * requireActivity throws if the fragment is detached; a host that is not a BaseActivity shows
     * no indicator and gets only the setClick call on rlContent.
     */
    open fun showLoading() {
        if (requireActivity() is BaseActivity<*, *>){
            (requireActivity() as BaseActivity<*,*>).showLoading()
        }
        mBaseViewBinding.rlContent.setClick(true)

    }
    /**
     * Mirrors showLoading, passing false to setClick.
     */
    open fun hideLoading() {
        if (requireActivity() is BaseActivity<*, *>){
            (requireActivity() as BaseActivity<*,*>).hideLoading()
        }
        mBaseViewBinding.rlContent.setClick(false)

    }

    /**
     * 显示错误提示
     */
    open fun showError() {
        hideLoading()
        val errorView = mErrorView
        // A ViewStub can inflate only once and leaves the layout afterwards, so the inflated view
        // is cached and later calls just make it visible again.
        if (errorView == null) {
            mBaseViewBinding.root.findViewById<ViewStub>(R.id.vs_error_refresh).inflate()
                .also {
                    mErrorView = it
                    mLoadingErrorBinding = LayoutLoadingErrorBinding.bind(it)
                    // Tapping the error layout retries through onToRequest, which by default
                    // reruns initRequest.
                    mLoadingErrorBinding.clError.clicks {
                        onToRequest()
                    }
                }
        } else {
            errorView.setVisible()
        }
        // The page content is hidden while the error view is shown.
        if (mViewBinding.root.visibility == View.VISIBLE) {
            mViewBinding.root.setGone()
        }

    }

    /**
     * 显示正常布局
     */
    open fun showContent() {
        hideLoading()
        // Before any error, mErrorView is null and both checks do nothing; otherwise the error
        // view ends up GONE.
        if (mErrorView?.visibility != View.GONE) {
            mErrorView?.visibility = View.GONE
        }
        if (mErrorView?.visibility == View.VISIBLE) {
            mErrorView?.setGone()
        }
        if (mViewBinding.root.visibility == View.GONE) {
            mViewBinding.root.setVisible()
        }
    }

    /**
     * 校验是否登录
     */
    open fun isLogin(): Boolean {
        // A logged-out result also opens LoginActivity, so callers can simply return when this
        // gives false.
        return if (!DataManager.instance.isLogin) {
            startActivity(activity?.createIntent(LoginActivity::class.java))
            false
        } else {
            true
        }
    }


    /**
     * Retry hook used by the error view; override it to retry something other than the initial
     * request.
     */
    open fun onToRequest() {
        initRequest()
    }

    open fun initListener() {}
    open fun initObserve() {}
    open fun initRequest() {}

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
    }

    /**
     * Runs on the main thread for each EventMessage delivered to this subscriber; the default
     * ignores every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEvent(msg: EventMessage) {

    }

    open fun setRvAdapter(
        recycle: RecyclerView,
        manager: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<*>
    ) {
        recycle.layoutManager = manager
        recycle.adapter = adapter
    }


    /**
     * The member and this extension would both compile to setRvAdapter(RecyclerView,
     * LayoutManager, Adapter) on the JVM, so this one needs a different JVM name.
     */
    @JvmName("setRvAdapterOn")
    fun RecyclerView.setRvAdapter(layoutManager: RecyclerView.LayoutManager, baseQuickAdapter: RecyclerView.Adapter<*>) =
        setRvAdapter(this, layoutManager, baseQuickAdapter)

    /**
     * Each call inflates a fresh binding with no parent that is not attached, so the caller must
     * place it.
     */
    open fun emptyView(): LayoutLoadingEmptyBinding {
        return LayoutLoadingEmptyBinding.inflate(layoutInflater, null, false)
    }
    /**
     * Shows centered white text on the shared message background with the default duration;
     * showLongToast differs only in using the long duration.
     */
    fun showToast(message: String){
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextColor(Color.WHITE)
            .show(message)
    }

    fun showLongToast(message: String){
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextColor(Color.WHITE)
            .setDurationIsLong(true)
            .show(message)
    }

}
