/*
 * Shows the member's profile screen with the mobile number, avatar, real-name and driving-licence
 * badges, and entry points to account features. initRequest sets the views for the current login
 * state and asks MineViewModel for the user. The observer in initObserve caches that user in
 * DataManager and records the licence flag, and toDrive later reads both. Most click handlers call
 * isLogin() before starting an activity. handleEvent reruns initRequest after login, logout and
 * profile-changing events, so the screen reloads.
 */
package com.sollera.android.module.mine.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.sollera.android.base.BaseFragment
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.data.bundle.DriveBundel
import com.sollera.android.databinding.MineFragmentBinding
import com.sollera.android.module.mine.model.MineViewModel
import com.sollera.android.module.mine.view.coupon.CouponListActivity
import com.sollera.android.module.order.view.ComplaintRecordActivity
import com.sollera.android.util.ext.createIntent
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible

class MineFragment : BaseFragment<MineViewModel, MineFragmentBinding>() {
    /**
     * Set only from the observed user, so it stays false until a user arrives, and toDrive takes
     * the upload branch until then.
     */
    private var isDriverLicenseValidated = false

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun init() {
        // Moves the settings icon down by the status-bar height so it sits below the status bar.
        mViewBinding.setAiv.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = BarUtils.getStatusBarHeight()
        }
    }


    override fun initRequest() {
        // switchLogin runs first, so signed-out users see the prompt and hidden badges at once. A
        // loaded user later overwrites loginAtv with the mobile number.
        switchLogin()
        mViewModel.sendUser()
    }


    override fun initObserve() {
        //--用户信息
        mViewModel.user.observe(this, Observer {
            //保存用户
            it?.let { user ->
                DataManager.instance.saveUser(user)

                mViewBinding.loginAtv.text = user.mobile

                // The avatar loads only for a non-null, non-empty URL; otherwise headRiv keeps
                // whatever image it already shows.
                if (isNotNull(user.avatar_url) && user.avatar_url.isNotEmpty()) {
                    mViewBinding.headRiv.load(user.avatar_url)
                }

                // Read only by toDrive to choose between the status screen and the upload screen.
                isDriverLicenseValidated = user.driver_license_validated
                mViewBinding.smAtv.text = if (user.real_name.validated) "已实名认证" else "未实名认证"

                mViewBinding.jzAtv.text = if (user.driver_license_validated) "驾照已认证" else "驾照未认证"
            }
        })
    }

    /**
     * 登录状态切换
     */
    private fun switchLogin() {
        // When signed in, loginAtv is not touched here; it keeps its old text until the user
        // observer sets the mobile number.
        if (DataManager.instance.isLogin) {
            mViewBinding.smAtv.setVisible()
            mViewBinding.jzAtv.setVisible()
        } else {
            mViewBinding.smAtv.setGone()
            mViewBinding.jzAtv.setGone()
            mViewBinding.loginAtv.text = "点击登录/注册"
        }
    }

    override fun initListener() {
        //--登录注册
        mViewBinding.loginAtv.clicks {
            // Only the isLogin() call runs here; its result is not used.
            isLogin()
        }
        //--消息
        mViewBinding.messageAiv.clicks {
            if (isLogin()) {
                startActivity(createIntent<ImMessageActivity>())
            }
        }
        //--设置
        mViewBinding.setAiv.clicks {
            // Settings is the one entry that opens without an isLogin() check.
            startActivity(createIntent<SettingActivity>())
        }
        //--常用门店
        mViewBinding.cymdAtv.clicks {
            if (isLogin()) {
                startActivity(createIntent<OftenStoreActivity>())
            }
        }
        //--违章管理
        mViewBinding.wzglAtv.clicks {
            if (isLogin()) {
                startActivity(createIntent<IllegalActivity>())
            }
        }
        //--事故管理
        mViewBinding.sgglAtv.clicks {
            if (isLogin()) {
                startActivity(createIntent<AccidentActivity>())
            }
        }
        //--实名认证
        mViewBinding.smAtv.clicks {
            if (isLogin()) {
                startActivity(createIntent<ApproveActivity>())
            }
        }
        //--实名认证
        mViewBinding.realAtv.clicks {
            // Both smAtv and realAtv open ApproveActivity behind the same login check.
            if (isLogin()) {
                startActivity(createIntent<ApproveActivity>())
            }
        }
        //--驾照认证
        mViewBinding.jzAtv.clicks {
            toDrive()
        }
        //--驾照
        mViewBinding.drvingAtv.clicks {
            // jzAtv and drvingAtv share toDrive, so both follow the same validated or unvalidated
            // branch.
            toDrive()
        }
        //--优惠券列表
        mViewBinding.couponAtv.clicks {
            if (isLogin()) {
                startActivity(createIntent<CouponListActivity>())
            }
        }
        //--发票
        mViewBinding.fpAtv.clicks {
            if (isLogin()) {
                startActivity(createIntent<InvoiceActivity>())
            }
        }
        //--投诉
        mViewBinding.tsAtv.clicks {
            if (isLogin()) {
                startActivity(createIntent<ComplaintRecordActivity>())
            }
        }
        //--意见反馈
        mViewBinding.yjAtv.clicks {
            if (isLogin()) {
                startActivity(createIntent<OpinionActivity>())
            }
        }
    }

    private fun toDrive() {
        if (isLogin()) {
            // Validated users go to DriveStatusActivity with licence level and dates from the
            // cached user. Others go to UploadDriveActivity with only name and ID number. If no
            // user is cached, nothing opens.
            if (isDriverLicenseValidated) {
                val user = DataManager.instance.getUser()
                user?.let {
                    DriveStatusActivity.start(requireContext(), DriveBundel(it.member_name, it.id_number, user.driver_license_level, user.driving_license_first_get_at, user.driving_license_start_at, user.driver_license_end_at))
                }
            } else {
                val user = DataManager.instance.getUser()
                user?.let {
                    UploadDriveActivity.start(requireContext(), it.member_name, it.id_number)
                }
            }

        }
    }

    override fun handleEvent(msg: EventMessage) {
        // These six codes reload login state and user data; every other event code is ignored.
        when (msg.code) {
            EventCode.LOGIN,
            EventCode.LOGOUT,
            EventCode.CHANGE_PHONE,
            EventCode.BIND_BANK,
            EventCode.PERFECT_MINE,
            EventCode.APPROVE_RENEW -> initRequest()
            else -> {
            }
        }
    }
}
