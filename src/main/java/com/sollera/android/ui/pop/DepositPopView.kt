/*
 * A bottom popup lets the user pick one deposit or authorization option from AvailableAuthTypeData
 * and reports that choice to a callback. onCreate binds the views and fills one row for each
 * option that is present, hiding the rows whose entries are null. It preselects the first present
 * option in the order zmxy, wechat_depost, alipay_deposit. Three boolean flags hold the current
 * choice, and the check-icon click handlers switch them and the checkbox images together. The
 * confirm button passes the chosen AuthType and that option's take_car_pre_auth_amount to the
 * callback, then dismisses.
 */
package com.sollera.android.ui.pop

import android.content.Context

import com.sollera.android.R
import com.sollera.android.data.bean.AvailableAuthTypeData
import com.sollera.android.data.enum_.AuthType
import com.sollera.android.databinding.DepositPopViewBinding
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.isNotNullAndNotEmpty
import com.sollera.android.util.ext.toNullString
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.clicks
import com.lxj.xpopup.core.BottomPopupView

/**
 *
 * Des: 押金弹窗
 */
class DepositPopView(context: Context, data: AvailableAuthTypeData
                     ,function:(AuthType, Double)->Unit) :  BottomPopupView(context) {

    private var mData: AvailableAuthTypeData = data
    /**
     * Receives the chosen AuthType and its take-car pre-auth amount, and is called only from the
     * confirm button.
     */
    private var mFunction: (AuthType, Double) -> Unit = function
    lateinit var viewBinding: DepositPopViewBinding
    /**
     * Selection flags. After any check-icon tap exactly one is true, but all three stay false when
     * no option is present.
     */
    private var isZm = false
    private var isWechat = false
    private var isAli = false

    override fun getImplLayoutId(): Int {
        return R.layout.deposit_pop_view
    }

    override fun onCreate() {
        // Binds the first child of bottomPopupContainer, which should be the deposit_pop_view
        // layout from getImplLayoutId. Every view access below needs this binding first.
        viewBinding = DepositPopViewBinding.bind(bottomPopupContainer.getChildAt(0))

        viewBinding.apply {
            // 芝麻信用
            if (isNull(mData.zmxy)) {
                zmAiv.setGone()
                zmAtv.setGone()
                zmTipAtv.setGone()
                zmCheckAiv.setGone()
            } else {
                zmAiv.setVisible()
                zmAtv.setVisible()
                zmTipAtv.setVisible()
                zmCheckAiv.setVisible()
                // The icon loads only for a non-empty URL, so otherwise the layout's own image
                // stays.
                if (isNotNullAndNotEmpty(mData.zmxy.icon_url)) {
                    zmAiv.load(mData.zmxy.icon_url)
                }
                zmAtv.text = mData.zmxy.name
                zmTipAtv.text = mData.zmxy.desc.toNullString()
                isZm = true
                isWechat = false
                isAli = false
                // Zhima is preselected whenever it is present, so it outranks the other two
                // options.
                zmCheckAiv.setImageResource(R.mipmap.checkbox_sel)
            }

            // 微信
            if (isNull(mData.wechat_depost)) {
                wechatAiv.setGone()
                wechatAtv.setGone()
                wechatTipAtv.setGone()
                wechatCheckAiv.setGone()
            } else {
                wechatAiv.setVisible()
                wechatAtv.setVisible()
                wechatTipAtv.setVisible()
                wechatCheckAiv.setVisible()
                if (isNotNullAndNotEmpty(mData.wechat_depost.icon_url)){
                    wechatAiv.load(mData.wechat_depost.icon_url)
                }
                wechatAtv.text =  mData.wechat_depost.name
                wechatTipAtv.text =  mData.wechat_depost.desc.toNullString()

                // WeChat is preselected only when there is no Zhima entry.
                if (isNull(mData.zmxy)){
                    isZm = false
                    isWechat = true
                    isAli = false
                    wechatCheckAiv.setImageResource(R.mipmap.checkbox_sel)
                }
            }

            // ali
            if (isNull(mData.alipay_deposit)) {
                aliAiv.setGone()
                aliAtv.setGone()
                aliTipAtv.setGone()
                aliCheckAiv.setGone()
            } else {
                aliAiv.setVisible()
                aliAtv.setVisible()
                aliTipAtv.setVisible()
                aliCheckAiv.setVisible()
                if (isNotNullAndNotEmpty(mData.alipay_deposit.icon_url)) {
                    aliAiv.load(mData.alipay_deposit.icon_url)
                }
                aliAtv.text = mData.alipay_deposit.name
                aliTipAtv.text = mData.alipay_deposit.desc.toNullString()

                // Alipay is preselected only when neither of the other two entries exists.
                if (isNull(mData.zmxy) && isNull(mData.wechat_depost)) {
                    isZm = false
                    isWechat = false
                    isAli = true
                    aliCheckAiv.setImageResource(R.mipmap.checkbox_sel)
                }
            }

            // Closing this way dismisses without calling the callback.
            closeAiv.clicks { dismiss() }
            zmCheckAiv.clicks {
                // Tapping the option that is already selected does nothing, so the user can switch
                // choices but never clear the selection.
                if (!isZm) {
                    isZm = true
                    isWechat = false
                    isAli = false
                    zmCheckAiv.setImageResource(R.mipmap.checkbox_sel)
                    wechatCheckAiv.setImageResource(R.mipmap.checkbox)
                    aliCheckAiv.setImageResource(R.mipmap.checkbox)
                }
            }

            wechatCheckAiv.clicks {
                if (!isWechat) {
                    isZm = false
                    isWechat = true
                    isAli = false
                    zmCheckAiv.setImageResource(R.mipmap.checkbox)
                    wechatCheckAiv.setImageResource(R.mipmap.checkbox_sel)
                    aliCheckAiv.setImageResource(R.mipmap.checkbox)
                }
            }

            aliCheckAiv.clicks {
                if (!isAli) {
                    isZm = false
                    isWechat = false
                    isAli = true
                    zmCheckAiv.setImageResource(R.mipmap.checkbox)
                    wechatCheckAiv.setImageResource(R.mipmap.checkbox)
                    aliCheckAiv.setImageResource(R.mipmap.checkbox_sel)
                }
            }

            sendAbtn.clicks {
                // These defaults go out unchanged when no flag is set. For example, if all three
                // entries are null, the callback receives ZMXY and 0.0.
                var type = AuthType.ZMXY
                var takeCar = 0.00
                // At most one flag is true, so at most one of these three branches overrides the
                // defaults. Each branch reads only the entry that was non-null when its flag was
                // set.
                if (isZm) {
                    type = AuthType.ZMXY
                    takeCar = mData.zmxy.take_car_pre_auth_amount
                }

                if (isWechat) {
                    type = AuthType.WECHAT
                    takeCar = mData.wechat_depost.take_car_pre_auth_amount
                }

                if (isAli) {
                    type = AuthType.ALI
                    takeCar = mData.alipay_deposit.take_car_pre_auth_amount
                }

                mFunction(type, takeCar)

                // The popup dismisses right after the callback returns, on the same click.
                dismiss()
            }
        }
    }
}
