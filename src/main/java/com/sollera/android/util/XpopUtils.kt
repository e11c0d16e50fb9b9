/*
 * Opens the app's popups through the XPopup library, plus a helper that hides the soft keyboard.
 * Most methods follow one pattern: build a fresh XPopup.Builder on the given Context, set the
 * backdrop shadow, the dismissal rules or an anchor view, wrap one custom popup view that gets the
 * caller's data and callbacks, and call show(). The object keeps no state, so calls are
 * independent and can come in any order. The filter popups are positioned at a caller-supplied
 * View and pass an XPopupCallback through to the builder. showTime and showCoupon also return the
 * view they created.
 */
package com.sollera.android.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sollera.android.data.bean.AvailableAuthTypeData
import com.sollera.android.data.bean.OffsetDetailData
import com.sollera.android.data.bean.SelectMondelsData
import com.sollera.android.data.bean.SortKey
import com.sollera.android.data.bean.TicketData
import com.sollera.android.data.enum_.AuthType
import com.sollera.android.ui.pop.BottomCouponPopView
import com.sollera.android.ui.pop.BottomOptionView
import com.sollera.android.ui.pop.BottomStatePopView
import com.sollera.android.ui.pop.BrandPopView
import com.sollera.android.ui.pop.BreaksPopView
import com.sollera.android.ui.pop.CenterTipPopView
import com.sollera.android.ui.pop.ChangeCarPopView
import com.sollera.android.ui.pop.CodePopView
import com.sollera.android.ui.pop.CompanyPopView
import com.sollera.android.ui.pop.DealPopupView
import com.sollera.android.ui.pop.DepositPopView
import com.sollera.android.ui.pop.MorePopView
import com.sollera.android.ui.pop.NavigationPopView
import com.sollera.android.ui.pop.OrderMorePopView
import com.sollera.android.ui.pop.PhotoPopView
import com.sollera.android.ui.pop.RecommendPopView
import com.sollera.android.ui.pop.TimePopView
import com.sollera.android.ui.pop.ToPhonePopView
import com.sollera.android.ui.pop.UploadPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.util.SmartGlideImageLoader

/**
 * XPopup 弹窗
 */
object XpopUtils {

    /**
     * 浏览大图
     */
    fun showImage(
        context: Context,
        imageView: ImageView,
        position: Int,
        list: List<String>,
        onSrcViewUpdate: (popupView: ImageViewerPopupView, position: Int) -> Unit = { _, _ -> }
    ) {
        // The page-change lambda only forwards XPopup's viewer and new index to onSrcViewUpdate,
        // whose default does nothing; SmartGlideImageLoader loads each entry of list with Glide,
        // starting at page position.
        XPopup.Builder(context)
            .asImageViewer(imageView, position, list, { popupView, pos -> onSrcViewUpdate(popupView, pos) }, SmartGlideImageLoader()).show()
    }

    /**
     * 选择弹窗
     */
    fun showOption(context: Context, index: Int, list: MutableList<String>, onSuccess: (Int, String) -> Unit) {
        // index and list go straight to BottomOptionView; nothing here checks that index lies
        // inside list.
        val view = BottomOptionView(context, index, list, onSuccess)
        // A shadowed popup left with XPopup's default dismissal, so back press or an outside tap
        // closes it without calling onSuccess from this code.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(view)
            .show()
    }

    /**
     * 升级弹窗
     */
    fun showUpload(context: Context, isForce: Boolean, desc: String, version: String, onUpload: (UploadPopView) -> Unit) {
        // Both dismissal flags are the inverse of isForce: with isForce true neither back nor an
        // outside tap closes the popup, and with false both do.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnBackPressed(!isForce)
            .dismissOnTouchOutside(!isForce)
            .asCustom(
                UploadPopView(
                    context, isForce, desc, version, onUpload
                )
            )
            .show()
    }

    /**
     * 中心提示
     */
    fun showCenterTip(
        context: Context,
        title: String = "",
        content: String,
        successColor: Int = -1,
        isBack: Boolean = true,
        onCancel: () -> Unit = {},
        onSuccess: (CenterTipPopView) -> Unit
    ) {
        // isBack drives both dismissal paths together; title defaults to an empty string and
        // successColor to -1, and both are handed to CenterTipPopView unchanged.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(isBack)
            .dismissOnBackPressed(isBack)
            .asCustom(
                CenterTipPopView(
                    context = context,
                    mTitle = title,
                    mSuccessColor = successColor,
                    mContent = content,
                    mOnCancel = onCancel,
                    mOnSuccess = onSuccess
                )
            )
            .show()
    }

    /**
     * 同意弹窗
     */
    fun showDeal(context: Context, onSuccess: (DealPopupView) -> Unit) {
        // Back press and outside taps are both switched off, so this builder gives the user no way
        // to close the popup other than what DealPopupView itself offers.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                DealPopupView(context, onSuccess)
            )
            .show()
    }

    /**
     * 拨打电话
     */
    fun showToPhone(context: Context, phones: MutableList<String>) {
        // The phones list is passed by reference, so later changes the caller makes to it are
        // visible to the view.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(
                ToPhonePopView(
                    context, phones
                )
            )
            .show()
    }

    /**
     * 导航
     */
    fun showMap(context: Context, clickListener: OnItemClickListener) {
        // The caller's adapter OnItemClickListener is handed straight to NavigationPopView, so
        // item clicks come back to the caller.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(
                NavigationPopView(
                    context, clickListener
                )
            )
            .show()
    }

    /**
     * 推荐
     */
    fun showRecommend(
        context: Context,
        sortKey: String,
        list: MutableList<SortKey>,
        view: View,
        callback: XPopupCallback,
        function: (SortKey) -> Unit
    ) {
        // atView places the popup relative to view, and callback receives XPopup's lifecycle
        // events; sortKey and the selection lambda pass to RecommendPopView unchanged.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(view)
            .setPopupCallback(callback)
            .asCustom(
                RecommendPopView(
                    context, sortKey, list, function
                )
            )
            .show()
    }

    /**
     * 品牌
     */
    fun showBrand(
        context: Context,
        brandName: String,
        list: MutableList<String>,
        view: View,
        callback: XPopupCallback,
        function: (String) -> Unit
    ) {
        // Same anchored pattern as showRecommend, with a single String selection returned through
        // function.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(view)
            .setPopupCallback(callback)
            .asCustom(
                BrandPopView(
                    context,
                    brandName,
                    list,
                    function
                )
            )
            .show()
    }

    /**
     * 企业
     */
    fun showCompany(
        context: Context,
        storeName: List<String>,
        list: MutableList<String>,
        view: View,
        callback: XPopupCallback,
        function: (List<String>) -> Unit
    ) {
        // toMutableList makes a new list, so edits CompanyPopView makes to its copy of storeName
        // do not reach the caller's list; list itself is passed without copying.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(view)
            .setPopupCallback(callback)
            .asCustom(
                CompanyPopView(
                    context,
                    storeName.toMutableList(),
                    list,
                    function
                )
            )
            .show()
    }

    /**
     * 更多
     */
    fun showMore(
        context: Context,
        moreName: List<String>,
        list: MutableList<String>,
        view: View,
        callback: XPopupCallback,
        function: (List<String>) -> Unit
    ) {
        // Same copy-then-anchor pattern as showCompany: moreName is copied into a new mutable
        // list, while list is shared with the caller.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(view)
            .setPopupCallback(callback)
            .asCustom(
                MorePopView(
                    context,
                    moreName.toMutableList(),
                    list,
                    function
                )
            )
            .show()
    }

    /**
     * 选择时间
     */
    fun showTime(context: Context, data: SelectMondelsData): TimePopView {
        // The view is built before the builder so the same instance can be both shown and
        // returned.
        val view = TimePopView(context, data)
        // isCenterHorizontal centres the popup horizontally on screen.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isCenterHorizontal(true)
            .asCustom(view)
            .show()
        // Returning the instance lets the caller keep working with the popup after show().
        return view
    }

    /**
     * 展示状态
     */
    fun showState(context: Context, title: String, content: String) {
        // Only displays title and content; no callback is passed, so this method reports nothing
        // back.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(
                BottomStatePopView(
                    context, title, content
                )
            )
            .show()
    }

    /**
     * 展示二维码
     */
    fun showCode(context: Context, url: String) {
        // The url string is given to CodePopView as is; this method does not check or transform
        // it.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(
                CodePopView(context, url)
            )
            .show()
    }

    /**
     * 选择押金方式
     */
    fun showDeposit(context: Context, data: AvailableAuthTypeData, function: (AuthType, Double) -> Unit) {
        // The selected AuthType and a Double come back through function; data is passed to
        // DepositPopView without changes.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(
                DepositPopView(context, data, function)
            )
            .show()
    }

    /**
     * 违章
     */
    fun showBreak(context: Context, list: List<OffsetDetailData>) {
        // Converting list with toMutableList gives BreaksPopView its own new list, separate from
        // the caller's List.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(
                BreaksPopView(context, list.toMutableList())
            )
            .show()
    }

    /**
     * 更换车辆
     */
    fun showChange(context: Context, title: String, list: MutableList<ChangeCarPopView.ChangeCar>) {
        // The ChangeCarPopView.ChangeCar list is shared with the caller, not copied.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(
                ChangeCarPopView(
                    context,
                    title,
                    list
                )
            )
            .show()
    }


    /**
     * 选择图片
     */
    fun showPhoto(context: Context, onClick: (Int) -> Unit) {
        // The Int given to onClick comes from PhotoPopView; this method does not map or check it.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(
                PhotoPopView(
                    context, onClick
                )
            )
            .show()
    }

    /**
     * 订单更多
     */
    fun showOrderMore(context: Context, view: View, function: () -> Unit) {
        // The shadow is off for this anchored popup, unlike the other anchored ones; no
        // XPopupCallback is set, so the caller learns only of what function reports.
        XPopup.Builder(context)
            .hasShadowBg(false)
            .atView(view)
            .asCustom(OrderMorePopView(context, function))
            .show()
    }

    /** Hides the soft keyboard a popup may have opened; the popup itself stays. */
    fun hide(view: View?) {
        // With a null view, let is skipped and nothing happens.
        view?.let { com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(it) }
    }

    /**
     * 优惠券
     */
    fun showCoupon(context: Context, list: MutableList<TicketData>, function: (TicketData, Int) -> Unit): BottomCouponPopView {
        // Created first for the same reason as in showTime: the shown instance is the one
        // returned.
        val view = BottomCouponPopView(context, list, function)
        // Uses XPopup's default dismissal; only the shadow is set.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(view)
            .show()
        // The caller gets the live BottomCouponPopView, whose list is the same MutableList it
        // passed in.
        return view
    }
}
