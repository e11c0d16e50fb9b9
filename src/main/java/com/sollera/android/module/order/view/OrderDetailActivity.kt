/*
 * Shows one rental order. It reads an order id from the launching intent and asks
 * OrderDetailViewModel for the order detail. Each time the details LiveData emits, it refills
 * every section of the screen from that detail. The detail's order_status_code decides which
 * action entries and status colour appear. showHidePay, showOrHideAuthor and hideActualTime switch
 * the payment, pre-authorization and actual-time blocks on or off. Added services, the ddxz
 * notice, the zcfy breakdown and payment authorization payloads come through further LiveData
 * fields and go to the adapters, to popups or to the payment helpers. Most click handlers use the
 * last detail held in mViewModel.details.value. Several payment callbacks, addedResule and
 * handleEvent call initRequest to reload the order.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.data.enum_.AuthType
import com.sollera.android.data.bean.SelectMondelsData
import com.sollera.android.data.bean.ZcxzData
import com.sollera.android.data.bundle.ReletBundle
import com.sollera.android.databinding.ActivityOrderDetailBinding
import com.sollera.android.databinding.YhItemTextViewBinding
import com.sollera.android.module.home.view.OrderPayActivity
import com.sollera.android.module.home.view.SelectModelsActivity
import com.sollera.android.module.mine.view.ApproveActivity
import com.sollera.android.module.order.adapter.Security2Adapter
import com.sollera.android.module.order.adapter.ZjfwAdapter
import com.sollera.android.module.order.model.OrderDetailViewModel
import com.sollera.android.ui.pop.ChangeCarPopView.ChangeCar
import com.sollera.android.util.Utils
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.AliPay
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.createIntent
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.isNotNullAndNotEmpty
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setInvisible
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.toNullString
import com.sollera.android.util.ext.toPrice
import com.sollera.android.util.ext.wxPay

/**
 * The type arguments bind the view model and the generated binding. mViewModel and mViewBinding
 * are not declared in this class, so they come from BaseActivity.
 */
class OrderDetailActivity : BaseActivity<OrderDetailViewModel, ActivityOrderDetailBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
                .putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    //    保险适配器
    private val securityAdapter: Security2Adapter by lazy { Security2Adapter() }

    //    租车费用适配器
    private val zcfyAdapter: ZjfwAdapter by lazy { ZjfwAdapter() }
    //    订单id
    var orderId:String=""
    //    是否显示车辆信息
    private var isShowCar=true


    override fun init() {
        setToolbar("订单详情")
        // If the extra is missing, orderId stays an empty string. That empty id is then passed
        // unchanged to sendOrderDetail and to every screen opened with orderId below.
        orderId = intent.getStringExtra("orderId") ?: ""

        // Both lists use a vertical LinearLayoutManager. setHasFixedSize tells RecyclerView that
        // changes to adapter content do not change the size of the RecyclerView itself.
        mViewBinding.securityRv.setHasFixedSize(true)
        mViewBinding.securityRv.setRvAdapter(LinearLayoutManager(this), securityAdapter)
        mViewBinding.zjfwfRv.setHasFixedSize(true)
        mViewBinding.zjfwfRv.setRvAdapter(LinearLayoutManager(this), zcfyAdapter)
    }

    /**
     * Reads orderId, which init fills from the intent. This is the single reload entry of the
     * screen: the AliPay callbacks, the addedResule observer and the events in handleEvent all
     * call it again to fetch a fresh detail.
     */
    override fun initRequest() {
//        获取订单详情
        mViewModel.sendOrderDetail(orderId)
    }

    override fun initObserve() {
        // The real-name banner is decided once, from the cached user, when the observers are
        // registered. With no cached user it keeps its layout visibility. A later reload of the
        // details does not re-evaluate it.
        val user = DataManager.instance.getUser()
        user?.run {
            if (real_name.validated)
                mViewBinding.approveAtv.setGone()
            else
                mViewBinding.approveAtv.setVisible()
        }
        // Every emission first posts ORDER_REFRESH for other listeners. handleEvent below ignores
        // that code, so this post does not start another reload here. A null detail posts the
        // event but leaves the views unchanged.
        mViewModel.details.observe(this, {
            postEvent(EventMessage(EventCode.ORDER_REFRESH))
            it?.run {
                mViewBinding.codeAtv.text = "订单号：$order_no"
                mViewBinding.statusAbtn.text = order_status
                mViewBinding.urlAiv.load(car_category.preview_image_url,R.drawable.ic_car_icon,R.drawable.ic_car_icon)
                mViewBinding.nameAtv.text = "${car_category.category_name} | ${car.car_no}"
                mViewBinding.ggAtv.text = "${car_category.gear_name}|${car_category.sedan_name}${car_category.seat_qty}座|${car_category.vehicle_name}"

                //            换车记录
                if (change_car_info.isNull()) {
                    mViewBinding.changeAtv.setGone()
                } else if (change_car_info.has_change_car == true) {
                    mViewBinding.changeAtv.setVisible()
                } else {
                    mViewBinding.changeAtv.setGone()
                }
                // The pickup store and the return store come from two separate objects in the
                // detail. They are shown and dialled independently below.
                mViewBinding.takeValueAtv.text = store.name
                mViewBinding.alsoValueAtv.text = return_car_store.name
                //            订单开始时间
                mViewBinding.startTimeAtv.text = Utils.getDateAndWeek(expected_take_at)
                mViewBinding.totalDayAtv.text = "共${rent_day}天"
                //            订单结束时间
                mViewBinding.endTimeAtv.text = Utils.getDateAndWeek(expected_return_at)
                // The actual pickup and return times are optional. hideActualTime decides from
                // them how much of the actual-time block appears, and the expected times above are
                // always shown.
                hideActualTime(actual_take_at, actual_return_at, actual_rent_day)
                //            待收
                mViewBinding.dsValueAtv.toPrice(due_in, 0.41f)
                //            总额
                mViewBinding.totalValue2Atv.toPrice(total_price, 0.41f)
                // The same total is written to both totalValueAtv and ddzeValueAtv with the "#.##"
                // pattern. totalValue2Atv above receives it through toPrice instead, and
                // showHidePay decides which of these labels are visible.
                mViewBinding.totalValueAtv.text = "¥${total_price.format("#.##")}"
                mViewBinding.ddzeValueAtv.text = "¥${total_price.format("#.##")}"
                mViewBinding.ddyzfValueAtv.text = "¥${have_pay_price.format("#.##")}"
                // The difference is shown without its sign, and the sign moves into the two
                // labels. For due_in = -30.5, abs gives 30.5 before formatting, and both labels
                // take the refund wording. A due_in of 0 also takes the refund wording, because
                // the test is strictly greater than zero.
                mViewBinding.dddkValueAtv.text = "¥${kotlin.math.abs(due_in).format("#.##")}"
                mViewBinding.dddkAtv.text = if(due_in > 0) "待收款" else "待退款"
                mViewBinding.dsKey.text = if (due_in > 0) "待收" else "待退"
                //            保险列表
                if (additional_services.isNullOrEmpty()) {
                    // When the detail has no added services, they are requested for the pickup
                    // store's id instead. The added observer then shows or hides the four security
                    // views. When the detail does carry services, the section is shown and filled
                    // here directly.
                    mViewModel.sendOrderAdded(store.id)
                } else {
                    mViewBinding.securityKey.setVisible()
                    mViewBinding.securityLine.setVisible()
                    mViewBinding.securityRv.setVisible()
                    mViewBinding.securityLine2.setVisible()
                    securityAdapter.setNewInstance(additional_services)
                }
//            优惠金额设置
                if (promotions.isNullOrEmpty()) {
                    mViewBinding.yhKey.setGone()
                    mViewBinding.yhLine.setGone()
                    mViewBinding.yhLl.setGone()
                    mViewBinding.yhLine2.setGone()
                } else {
                    mViewBinding.yhKey.setVisible()
                    mViewBinding.yhLine.setVisible()
                    mViewBinding.yhLl.setVisible()
                    mViewBinding.yhLine2.setVisible()
                    // yhLl is cleared first because every detail emission inflates the rows again.
                    // Without clearing, each reload would append a duplicate set of promotion
                    // rows.
                    mViewBinding.yhLl.removeAllViews()
                    // One row is inflated per promotion and attached to yhLl at once, because
                    // attachToParent is true. Rows therefore appear in list order, and each shows
                    // only the promotion's name.
                    promotions.forEachIndexed { index, promotionsData ->
//                        创建默认优惠布局
                        val yhBinding = YhItemTextViewBinding.inflate(layoutInflater, mViewBinding.yhLl, true)
                        yhBinding.root.text = promotionsData.name
                    }
                }

//            租赁人
                mViewBinding.czrValueAtv.text = renting_by.toNullString()
                mViewBinding.czrPhoneValueAtv.text = renting_tel.toNullString()
                mViewBinding.czrTypeValueAtv.text = renting_credentials_no.toNullString()

//                租车费用列表
                zcfyAdapter.setNewInstance(bill_list)

//            判断退款
                if (bill_refund_list.isNull()) {
                    mViewBinding.yfLine3.setGone()
                    mViewBinding.ytkAtv.setGone()
                    mViewBinding.ytkValueAtv.setGone()
                } else {
                    if(bill_refund_list.refund_money > 0) {
                        mViewBinding.yfLine3.setVisible()
                        mViewBinding.ytkAtv.setVisible()
                        mViewBinding.ytkValueAtv.setVisible()
                        mViewBinding.ytkValueAtv.text = "¥${bill_refund_list.refund_money.format("#.##")}"
                    } else {
                        mViewBinding.yfLine3.setGone()
                        mViewBinding.ytkAtv.setGone()
                        mViewBinding.ytkValueAtv.setGone()
                    }
                }

//            授权金
                mViewBinding.qcysqValueAtv.text = "¥${actual_take_car_auth_amount.format("#.##")}"
                mViewBinding.hcysqValueAtv.text = "¥${actual_violation_auth_amount.format("#.##")}"
                // Any non-empty credit_auth_type other than "temporary" selects the first label. A
                // null, empty or "temporary" value falls to the second label.
                mViewBinding.ddzfysqValueAtv.text = when{
                    !credit_auth_type.isNullOrEmpty() && credit_auth_type != "temporary" ->"芝麻信用"
                    else -> "到店支付押金"
                }
//                订单状态
                when(order_status_code){
                    // In status 0, cancelling and the order notice are offered. Payment shows only
                    // when due_in is above zero. The pre-authorization amounts are shown, and the
                    // method row is editable unless can_skip_take_car_pre_auth_through_zmxy is
                    // true.
                    0->{
                        //            合同
                        mViewBinding.htAtv.setGone()
                        //            验车详情
                        mViewBinding.ycxqAtv.setGone()
                        //            验车单
                        mViewBinding.ycdAtv.setGone()
                        mViewBinding.ycdLine.setGone()
                        //            订单须知
                        mViewBinding.ddxzAtv.setVisible()
                        mViewBinding.ddxzLine.setVisible()
                        //            取消订单
                        mViewBinding.cancelAtv.setVisible()
                        mViewBinding.cancel2Line.setVisible()
                        //            投诉
                        mViewBinding.tsAtv.setGone()
                        mViewBinding.tsLine.setGone()
                        //            再次租车
                        mViewBinding.againAtv.setGone()
                        //            续租
                        mViewBinding.refillAbtn.setGone()
                        //          支付
                        showHidePay(due_in > 0,false,due_in)
                        //            授权信息
                        showOrHideAuthor(true,!can_skip_take_car_pre_auth_through_zmxy)
                        //            订单状态
                        mViewBinding.statusAbtn.delegate.setRvbackgroundColor(
                            getCompatColor(R.color.colorE3694B)
                        )
                    }
                    // Status 9 sets the same entries as status 0 but uses its own status colour.
                    // Added services fetched for either code are marked isPay in the added
                    // observer.
                    9->{
                        //            合同
                        mViewBinding.htAtv.setGone()
                        //            验车详情
                        mViewBinding.ycxqAtv.setGone()
                        //            验车单
                        mViewBinding.ycdAtv.setGone()
                        mViewBinding.ycdLine.setGone()
                        //            订单须知
                        mViewBinding.ddxzAtv.setVisible()
                        mViewBinding.ddxzLine.setVisible()
                        //            取消订单
                        mViewBinding.cancelAtv.setVisible()
                        mViewBinding.cancel2Line.setVisible()
                        //            投诉
                        mViewBinding.tsAtv.setGone()
                        mViewBinding.tsLine.setGone()
                        //            再次租车
                        mViewBinding.againAtv.setGone()
                        //          支付
                        showHidePay(due_in > 0,false,due_in)
                        //            授权信息
                        showOrHideAuthor(true,!can_skip_take_car_pre_auth_through_zmxy)
                        //            订单状态
                        mViewBinding.statusAbtn.delegate.setRvbackgroundColor(Color.parseColor("#41CCAD"))
                    }
                    // In status 2, the contract, check-details and check-form entries each follow
                    // their can_show_* flag, and complaint follows can_show_complaint. The relet
                    // button appears. Pre-authorization amounts are shown read-only because isEdit
                    // is false, and the total row is forced visible after showHidePay runs.
                    2->{
                        //            合同
                        if (can_show_rental_bond_form) mViewBinding.htAtv.setVisible() else mViewBinding.htAtv.setGone()
                        //            验车详情
                        if (can_show_check_car_list) mViewBinding.ycxqAtv.setVisible() else mViewBinding.ycxqAtv.setGone()
                        //            验车单
                        if (can_show_return_car_form) mViewBinding.ycdAtv.setVisible() else mViewBinding.ycdAtv.setGone()
                        mViewBinding.ycdLine.setVisible()
                        //            订单须知
                        mViewBinding.ddxzAtv.setVisible()
                        mViewBinding.ddxzLine.setVisible()
                        //            取消订单
                        mViewBinding.cancelAtv.setGone()
                        mViewBinding.cancel2Line.setGone()
                        //            投诉
                        if (can_show_complaint) {
                            mViewBinding.tsAtv.setVisible()
                            mViewBinding.tsLine.setVisible()
                        } else {
                            mViewBinding.tsAtv.setGone()
                            mViewBinding.tsLine.setGone()
                        }
                        //            再次租车
                        mViewBinding.againAtv.setGone()
                        //            续租
                        mViewBinding.refillAbtn.setVisible()
                        //          支付
                        showHidePay(due_in > 0,false,due_in)
                        //            授权信息
                        showOrHideAuthor(true,false)
                        //            总额
                        mViewBinding.totalKeyAtv.setVisible()
                        mViewBinding.totalValueAtv.setVisible()
                        //            订单状态
                        mViewBinding.statusAbtn.delegate.setRvbackgroundColor(Color.parseColor("#AB9589"))
                    }
                    // Status 3 is like status 2, but it offers renting again through againAtv
                    // instead of the relet button.
                    3->{
                        //            合同
                        if (can_show_rental_bond_form) mViewBinding.htAtv.setVisible() else mViewBinding.htAtv.setGone()
                        //            验车详情
                        if (can_show_check_car_list) mViewBinding.ycxqAtv.setVisible() else mViewBinding.ycxqAtv.setGone()
                        //            验车单
                        if (can_show_return_car_form) mViewBinding.ycdAtv.setVisible() else mViewBinding.ycdAtv.setGone()
                        mViewBinding.ycdLine.setVisible()
                        //            订单须知
                        mViewBinding.ddxzAtv.setVisible()
                        mViewBinding.ddxzLine.setVisible()
                        //            取消订单
                        mViewBinding.cancelAtv.setGone()
                        mViewBinding.cancel2Line.setGone()
                        //            投诉
                        if (can_show_complaint) {
                            mViewBinding.tsAtv.setVisible()
                            mViewBinding.tsLine.setVisible()
                        } else {
                            mViewBinding.tsAtv.setGone()
                            mViewBinding.tsLine.setGone()
                        }
                        //            再次租车
                        mViewBinding.againAtv.setVisible()
                        //            续租
                        mViewBinding.refillAbtn.setGone()
                        //          支付
                        showHidePay(due_in > 0,false,due_in)
                        //            授权信息
                        showOrHideAuthor(true,false)
                        //            订单状态
                        mViewBinding.statusAbtn.delegate.setRvbackgroundColor(getCompatColor(R.color.colorCCCCCC))
                    }
                    // Status 4 hides every action entry. It calls showHidePay with isAgain, so
                    // whatever due_in is, only againAbtn and the reserved total space remain.
                    // Pre-authorization is hidden entirely.
                    4->{
                        //            合同
                        mViewBinding.htAtv.setGone()
                        //            验车详情
                        mViewBinding.ycxqAtv.setGone()
                        //            验车单
                        mViewBinding.ycdAtv.setGone()
                        mViewBinding.ycdLine.setGone()
                        //            订单须知
                        mViewBinding.ddxzAtv.setGone()
                        mViewBinding.ddxzLine.setGone()
                        //            取消订单
                        mViewBinding.cancelAtv.setGone()
                        mViewBinding.cancel2Line.setGone()
                        //            投诉
                        mViewBinding.tsAtv.setGone()
                        mViewBinding.tsLine.setGone()
                        //            再次租车
                        mViewBinding.againAtv.setGone()
                        //            续租
                        mViewBinding.refillAbtn.setGone()
                        //          支付
                        showHidePay(false,true,due_in)
                        //            授权信息
                        showOrHideAuthor(false,false)
                        //            订单状态
                        mViewBinding.statusAbtn.delegate.setRvbackgroundColor(getCompatColor(R.color.colorCCCCCC))
                    }
                    // Status 5 is like status 4, but it keeps the order notice entry and uses its
                    // own status colour.
                    5->{
                        //            合同
                        mViewBinding.htAtv.setGone()
                        //            验车详情
                        mViewBinding.ycxqAtv.setGone()
                        //            验车单
                        mViewBinding.ycdAtv.setGone()
                        mViewBinding.ycdLine.setGone()
                        //            订单须知
                        mViewBinding.ddxzAtv.setVisible()
                        mViewBinding.ddxzLine.setVisible()
                        //            取消订单
                        mViewBinding.cancelAtv.setGone()
                        mViewBinding.cancel2Line.setGone()
                        //            投诉
                        mViewBinding.tsAtv.setGone()
                        mViewBinding.tsLine.setGone()
                        //            再次租车
                        mViewBinding.againAtv.setGone()
                        //            续租
                        mViewBinding.refillAbtn.setGone()
                        //          支付
                        showHidePay(false,true,due_in)
                        //            授权信息
                        showOrHideAuthor(false,false)
                        //            订单状态
                        mViewBinding.statusAbtn.delegate.setRvbackgroundColor(Color.parseColor("#ED9D5F"))

                    }
                    // In status 6, the document entries follow the can_show_* flags as in statuses
                    // 2 and 3. The notice is hidden, renting again is offered, and the
                    // pre-authorization block is hidden. Payment still appears when due_in is
                    // above zero.
                    6->{
                        //            合同
                        if (can_show_rental_bond_form) mViewBinding.htAtv.setVisible() else mViewBinding.htAtv.setGone()
                        //            验车详情
                        if (can_show_check_car_list) mViewBinding.ycxqAtv.setVisible() else mViewBinding.ycxqAtv.setGone()
                        //            验车单
                        if (can_show_return_car_form) mViewBinding.ycdAtv.setVisible() else mViewBinding.ycdAtv.setGone()
                        mViewBinding.ycdLine.setVisible()
                        //            订单须知
                        mViewBinding.ddxzAtv.setGone()
                        mViewBinding.ddxzLine.setGone()
                        //            取消订单
                        mViewBinding.cancelAtv.setGone()
                        mViewBinding.cancel2Line.setGone()
                        //            投诉
                        if (can_show_complaint) {
                            mViewBinding.tsAtv.setVisible()
                            mViewBinding.tsLine.setVisible()
                        } else {
                            mViewBinding.tsAtv.setGone()
                            mViewBinding.tsLine.setGone()
                        }
                        //            再次租车
                        mViewBinding.againAtv.setVisible()
                        //            续租
                        mViewBinding.refillAbtn.setGone()

                        //          支付
                        showHidePay(due_in > 0,false,due_in)
                        //            授权信息
                        showOrHideAuthor(false,false)
                        //            订单状态
                        mViewBinding.statusAbtn.delegate.setRvbackgroundColor(Color.parseColor("#AB9589"))
                    }
                    else->{
                        //            合同
                        mViewBinding.htAtv.setGone()
                        //            验车详情
                        mViewBinding.ycxqAtv.setGone()
                        //            验车单
                        mViewBinding.ycdAtv.setGone()
                        // For any status code not listed above, every entry is hidden, including
                        // the status button itself. showHidePay(false, false) hides all the
                        // payment views.
                        mViewBinding.ycdLine.setGone()
                        //            订单须知
                        mViewBinding.ddxzAtv.setGone()
                        mViewBinding.ddxzLine.setGone()
                        //            取消订单
                        mViewBinding.cancelAtv.setGone()
                        mViewBinding.cancel2Line.setGone()
                        //            投诉
                        mViewBinding.tsAtv.setGone()
                        mViewBinding.tsLine.setGone()
                        //            再次租车
                        mViewBinding.againAtv.setGone()
                        //          支付
                        showHidePay(false,false,due_in)
                        //            授权信息
                        showOrHideAuthor(false,false)
                        //            订单状态
                        mViewBinding.statusAbtn.setGone()
                    }
                }
            }
        })
        // Each added service is marked payable only while the order's status is 0 or 9. The status
        // is read from details.value. In this file added is requested only from the details
        // observer, which runs after a detail has been set.
        mViewModel.added.observe(this, {
            it?.run {
                forEachIndexed { index, addedData ->
                    addedData.isPay = when(mViewModel.details.value!!.order_status_code){
                        0 ->true
                        9 ->true
                        else -> false
                    }
                }
            }
            // The adapter receives the list even when it is null or empty. The four section views
            // then follow whether the list is empty.
            securityAdapter.setNewInstance(it)
            if (it.isNullOrEmpty()) {
                mViewBinding.securityKey.setGone()
                mViewBinding.securityLine.setGone()
                mViewBinding.securityRv.setGone()
                mViewBinding.securityLine2.setGone()
            } else {
                mViewBinding.securityKey.setVisible()
                mViewBinding.securityLine.setVisible()
                mViewBinding.securityRv.setVisible()
                mViewBinding.securityLine2.setVisible()
            }
        })
        // AliPay is started with authorize.src. Its callback reloads the order so the new
        // authorization state appears.
        mViewModel.authorize.observe(this,{
            it?.let { authorize ->
                AliPay(this, authorize.src) {
                    initRequest()
                }
            }
        })
        // pay_info goes to wxPay only when it is non-null. No callback reloads here; for this path
        // the reload is the WECHAT_TRUE case in handleEvent.
        mViewModel.weAuthorize.observe(this,{
            it?.let { weAuthorizeData ->
                if (weAuthorizeData.pay_info.isNotNull())
                    wxPay(this,weAuthorizeData.pay_info)
            }

        })
        // Needs a non-null, non-empty pay_info. The AliPay callback then reloads the order.
        mViewModel.aliAuthorize.observe(this,{
            it?.let { aliAuthorizeData ->
                if (aliAuthorizeData.pay_info.isNotNullAndNotEmpty())
                    AliPay(this@OrderDetailActivity, aliAuthorizeData.pay_info) {
                        initRequest()
                    }
            }
        })
        // Fires when the notice arrives after the first ddxzAtv click has asked for it. Later
        // clicks show the cached value without a new request.
        mViewModel.ddxz.observe(this,{
            it?.let { zcxzData ->
                XpopUtils.showState(this,"订单须知",zcxzData.orderCommitSuccessText1)
            }
        })
        // Every emission, including null, triggers a reload of the order. The value itself is
        // never read.
        mViewModel.addedResule.observe(this,{
            initRequest()
        })

        // Fires when the breakdown arrives after the first fyKey click. Later clicks reuse the
        // cached value through showZcfy.
        mViewModel.zcfy.observe(this,{
            it?.let { zcxzData ->
                showZcfy(zcxzData)
            }
        })
    }
    //    显示租车费用
    private fun showZcfy(zcxzData:ZcxzData){
//            弹窗
        val sb=StringBuilder()
        // Joins each entry's name and desc with newlines, and adds a newline between entries but
        // not after the last one. For two entries A/a and B/b the text is "A\na\nB\nb". An empty
        // list gives an empty popup body.
        zcxzData.orderPriceDetailDesc.forEachIndexed { index, orderPriceDetailDescData ->
            sb.append(orderPriceDetailDescData.name)
                .append("\n")
                .append(orderPriceDetailDescData.desc)
                .run {
                    if (index !=zcxzData.orderPriceDetailDesc.size -1){
                        this.append("\n")
                    }
                }
        }
        XpopUtils.showState(this,"租车费用",sb.toString())
    }

    /**
     * Most handlers read mViewModel.details.value and do nothing while it is null. The cancel,
     * check-details, complaint, contract and check-form entries need only orderId. The approve
     * entry needs nothing at all.
     */
    override fun initListener() {
        mViewBinding.run {
//            二维码
            codeAiv.clicks {
                mViewModel.details.value?.let {orderDetailData ->
                    XpopUtils.showCode(this@OrderDetailActivity,orderDetailData.qr_code_url)
                }
            }
            carKey.setOnClickListener {
                // isShowCar starts as true, so the first tap hides carCl and the next tap shows it
                // again. showCar also stores the value it receives.
                isShowCar=!isShowCar
                showCar(isShowCar)
            }
//            取车门店
            takePhoneAiv.clicks {
                mViewModel.details.value?.let {orderDetailData ->
                    val phones= arrayListOf<String>()
                    // The pickup store's tel and phone are each added only when non-null and not
                    // blank after trim, in that order. The untrimmed value is what gets added.
                    // When both are blank, an empty list is passed to showToPhone.
                    if (orderDetailData.store.tel.isNotNull()&&orderDetailData.store.tel.trim().isNotEmpty()) {
                        phones.add(orderDetailData.store.tel)
                    }
                    if (orderDetailData.store.phone.isNotNull()&&orderDetailData.store.phone.trim().isNotEmpty()) {
                        phones.add(orderDetailData.store.phone)
                    }
                    XpopUtils.showToPhone(this@OrderDetailActivity,phones)
                }

            }
            // The map chooser reports a position. Position 0 opens goBaiduMap and position 1 opens
            // goGaodeMap, each with the pickup store's lat, lng and name. Any other position does
            // nothing.
            takeDhAiv.clicks {
                mViewModel.details.value?.let {orderDetailData ->
                    XpopUtils.showMap(this@OrderDetailActivity) { _, _, position ->
                        when (position) {
                            0->{
                                Utils.goBaiduMap(this@OrderDetailActivity,orderDetailData.store.lat,orderDetailData.store.lng,orderDetailData.store.name)
                            }
                            1->{
                                Utils.goGaodeMap(this@OrderDetailActivity,orderDetailData.store.lat,orderDetailData.store.lng,orderDetailData.store.name)
                            }
                        }


                    }
                }
            }
//            还车门店
            alsoPhoneAiv.clicks {
                // Collects numbers the same way as the pickup store handler, but from
                // return_car_store.
                mViewModel.details.value?.let {orderDetailData ->
                    val phones= arrayListOf<String>()
                    if (orderDetailData.return_car_store.tel.isNotNull()&&orderDetailData.return_car_store.tel.trim().isNotEmpty()) {
                        phones.add(orderDetailData.return_car_store.tel)
                    }
                    if (orderDetailData.return_car_store.phone.isNotNull()&&orderDetailData.return_car_store.phone.trim().isNotEmpty()) {
                        phones.add(orderDetailData.return_car_store.phone)
                    }
                    XpopUtils.showToPhone(this@OrderDetailActivity,phones)
                }
            }
            // Uses the same position mapping as the pickup handler, with the return store's
            // coordinates and name.
            alsoDhAiv.clicks {
                mViewModel.details.value?.let {orderDetailData ->
                    XpopUtils.showMap(this@OrderDetailActivity) { _, _, position ->
                        when (position) {
                            0->{
                                Utils.goBaiduMap(this@OrderDetailActivity,orderDetailData.return_car_store.lat,orderDetailData.return_car_store.lng,orderDetailData.return_car_store.name)
                            }
                            1->{
                                Utils.goGaodeMap(this@OrderDetailActivity,orderDetailData.return_car_store.lat,orderDetailData.return_car_store.lng,orderDetailData.return_car_store.name)
                            }
                        }


                    }
                }
            }
//            车辆信息
            carBg.clicks {
                // Opens car detail by car_category.id, so the screen is keyed by the category
                // rather than by the specific car number.
                mViewModel.details.value?.let {orderDetailData ->
                    CarDetailActivity.start(this@OrderDetailActivity,orderDetailData.car_category.id)
                }
            }

//            换车记录
            changeAtv.clicks {
                mViewModel.details.value?.let { orderDetailData ->
                    val changeCarList: ArrayList<ChangeCar> = arrayListOf()
                    val changeCarData = orderDetailData.change_car_info
                    // Each change record becomes five rows: the old category, the old period, the
                    // new category, the new period, and an empty pair that acts as a spacer. Two
                    // records therefore give ten rows. Missing names and times pass through
                    // toNullString.
                    changeCarData.details.forEach { item ->
                        changeCarList.add(
                            ChangeCar(
                                "原车型",
                                item.old_car_category_name.toNullString()
                            )
                        )
                        changeCarList.add(
                            ChangeCar(
                                "使用时间",
                                "${item.old_begin_at.toNullString()} - ${item.old_end_at.toNullString()}"
                            )
                        )
                        changeCarList.add(
                            ChangeCar(
                                "更换车型",
                                item.car_category_name.toNullString()
                            )
                        )
                        changeCarList.add(
                            ChangeCar(
                                "使用时间",
                                "${item.begin_at.toNullString()} - ${item.end_at.toNullString()}"
                            )
                        )
                        changeCarList.add(ChangeCar("",""))
                    }
                    XpopUtils.showChange(this@OrderDetailActivity,"换车记录",changeCarList)
                }

            }

//            退款
            ytkAtv.clicks {
                mViewModel.details.value?.let { orderDetailData ->
                    val changeCarList: ArrayList<ChangeCar> = arrayListOf()
                    // Each refund detail becomes four rows: amount, method, time and an empty
                    // spacer. Three refunds give twelve rows.
                    orderDetailData.bill_refund_list.details.forEach { item ->
                        changeCarList.add(ChangeCar("金额","¥${item.money.format("#.##")}"))
                        changeCarList.add(ChangeCar("退款方式",item.name.toNullString()))
                        changeCarList.add(ChangeCar("退款时间",item.refund_at.toNullString()))
                        changeCarList.add(ChangeCar("",""))
                    }
                    XpopUtils.showChange(this@OrderDetailActivity,"退款详情",changeCarList)
                }

            }
//            订单取消
            cancelAtv.clicks {
                CancelOrderActivity.start(this@OrderDetailActivity,orderId)
            }
//            授权方式
            ddzfysqAtv.clicks {
                mViewModel.details.value?.let {orderDetailData ->
                    XpopUtils.showDeposit(this@OrderDetailActivity,orderDetailData.available_auth_types) { text, amount ->
                        when(text){
                            AuthType.ZMXY->{
                                mViewModel.sendZmAuthorize(orderId,amount)
                            }
                            AuthType.WECHAT->{
                                mViewModel.sendPayAuthorize("wechat_app",orderId)
                            }
                            AuthType.ALI->{
                                mViewModel.sendPayAuthorize("alipay_app",orderId)
                            }
                        }
                    }
                }
            }
//            验车详情
            ycxqAtv.clicks {
                VerifyCarActivity.start(this@OrderDetailActivity,orderId)
            }
//            投诉
            tsAtv.clicks {
                ComplaintActivity.start(this@OrderDetailActivity, orderId)
            }
//            去认证
            approveAtv.clicks {
                startActivity(createIntent(ApproveActivity::class.java))
            }
//            再次租车
            againAtv.clicks {
                // againAtv and againAbtn below share toSelectModels, so both start a new booking
                // at the pickup store.
                toSelectModels()
            }
//            续租
            refillAbtn.clicks {
                // The relet screen receives the order id, the car category, the expected return
                // time and last_continue_at, bundled in that order.
                mViewModel.details.value?.let { orderDetailData ->
                    ReletActivity.start(
                        this@OrderDetailActivity, ReletBundle(
                            orderId,
                            orderDetailData.car_category,
                            orderDetailData.expected_return_at,
                            orderDetailData.last_continue_at
                        )
                    )
                }

            }
//            再次租车
            againAbtn.clicks {
                toSelectModels()
            }
//            合同
            htAtv.clicks {
                // FileActivity gets the same orderId with a type argument: 0 here for the
                // contract, and 1 below for the check form.
                FileActivity.start(this@OrderDetailActivity,"租车合同",orderId,0)
            }
//            验车单
            ycdAtv.clicks {
                FileActivity.start(this@OrderDetailActivity,"验车单",orderId,1)
            }
//            订单须知
            ddxzAtv.clicks {
                // The notice is fetched lazily. The first click only sends the request, and the
                // ddxz observer shows the popup when the result arrives. Once a value is cached,
                // clicks show it directly.
                if (mViewModel.ddxz.value.isNull()) {
                    mViewModel.sendDdxz()
                } else {
                    mViewModel.ddxz.value?.let {
                        XpopUtils.showState(this@OrderDetailActivity,"订单须知",it.orderCommitSuccessText1)
                    }

                }
            }
//            支付
            payAbtn.clicks {
                // Needs both a loaded detail and a cached user; without a user nothing happens.
                // Validated users go to OrderPayActivity with due_in. Other users go to
                // ApproveActivity first.
                mViewModel.details.value?.let {value ->
                    DataManager.instance.getUser()?.run {
                        if (real_name.validated) {
                            OrderPayActivity.start(this@OrderDetailActivity,value.due_in,orderId,true)
                        }else {
                            startActivity(createIntent(ApproveActivity::class.java))
                        }
                    }
                }
            }
//            租车费用
            fyKey.clicks {
                // Uses the same lazy pattern as the notice entry. showZcfy renders both the first
                // arrival and the cached value.
                if (mViewModel.zcfy.value.isNull()) {
                    mViewModel.sendZcfy()
                } else {
                    mViewModel.zcfy.value?.let {
                        showZcfy(it)
                    }

                }
            }
        }
        // Only the two registered child ids reach the listener. explanAiv shows the item's comment
        // under its good_name, and securityAbtn sends sendAdded with this order and the item's id.
        securityAdapter.addChildClickViewIds(R.id.securityAbtn,R.id.explanAiv)
        securityAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = securityAdapter.getItem(position)
            when(view.id){
                R.id.explanAiv->{
                    XpopUtils.showState(this@OrderDetailActivity,item.good_name,item.comment)
                }
                R.id.securityAbtn->{
                    mViewModel.sendAdded(orderId,item.id)
                }
            }

        }
        // Tapping tipAiv on a fee row opens showBreak with that row's offset_details.
        zcfyAdapter.addChildClickViewIds(R.id.tipAiv)
        zcfyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = zcfyAdapter.getItem(position)
                when(view.id){
                    R.id.tipAiv->{
                        XpopUtils.showBreak(this@OrderDetailActivity,item.offset_details)
                    }
                }
        }
    }

    /**
     * Opens model selection prefilled with the pickup store's city_id, city_name, name and id. The
     * remaining fields are left empty, zero or false. Nothing happens if no detail has loaded or
     * the store is null.
     */
    private fun toSelectModels(){
        mViewModel.details.value?.let { orderDetailData ->
            orderDetailData.store?.run {
                name == ""
                SelectModelsActivity.start(
                    this@OrderDetailActivity, SelectMondelsData(
                        "", "", city_id, city_name, name, 0, "", "", false, id.toNullString(), 0.0, 0.0
                    )
                )
            }
        }
    }

//    隐藏还车时间和实取时间
    private fun hideActualTime(
        actualTakeAt:String?,
        actualReturnAt:String?,
        actualRentDay:Int
    ){
        mViewBinding.run {
            // Handles three states. With no pickup time, the whole actual block is hidden. With a
            // pickup time but no return time, the pickup date shows, the day count is blanked with
            // spaces, and the end slot shows a waiting text. When both exist, both dates show with
            // actualRentDay; for example, 3 gives "共3天".
            if (actualTakeAt.isNull() || actualTakeAt!!.isEmpty()) {
                actualKey.setGone()
                actualTimeAtv.setGone()
                actualTotalDayAtv.setGone()
                actualTotalDayLine.setGone()
                actualEndTimeAtv.setGone()
            }else if (actualReturnAt.isNull() ||actualReturnAt!!.isEmpty()){
                actualKey.setVisible()
                actualTimeAtv.setVisible()
                actualTimeAtv.text = Utils.getDateAndWeek(actualTakeAt)
                actualTotalDayAtv.setVisible()
                actualTotalDayLine.setVisible()
                actualEndTimeAtv.setVisible()
                actualTotalDayAtv.text = "            "
                actualEndTimeAtv.text = "等待\n还车中"
            }else {
                actualKey.setVisible()
                actualTimeAtv.setVisible()
                actualTotalDayAtv.setVisible()
                actualTotalDayLine.setVisible()
                actualEndTimeAtv.setVisible()
                actualTotalDayAtv.text = "共${actualRentDay}天"
                actualTimeAtv.text = Utils.getDateAndWeek(actualTakeAt)
                actualEndTimeAtv.text = Utils.getDateAndWeek(actualReturnAt)
            }
        }
    }

//    显示隐藏授权信息
    private fun showOrHideAuthor(isShow:Boolean,isEdit:Boolean){
        mViewBinding.run {
//            预授权部分显示
            if (isShow){
                ysqKey.setVisible()
                ysqLine.setVisible()
                qcysqkey.setVisible()
                qcysq2key.setVisible()
                qcysqValueAtv.setVisible()
                hcysqkey.setVisible()
                hcysq2key.setVisible()
                hcysqValueAtv.setVisible()
                ysqLine3.setVisible()
            }else {
                ysqKey.setGone()
                ysqLine.setGone()
                qcysqkey.setGone()
                qcysq2key.setGone()
                qcysqValueAtv.setGone()
                hcysqkey.setGone()
                hcysq2key.setGone()
                hcysqValueAtv.setGone()
                ysqLine3.setGone()
            }
//            授权方式
            if (isEdit){
                ysqLine2.setVisible()
                ddzfysqAtv.setVisible()
                ddzfysqValueAtv.setVisible()
            }else {
                ysqLine2.setGone()
                ddzfysqAtv.setGone()
                ddzfysqValueAtv.setGone()
            }
        }
    }
//    显示隐藏待收和总额列表
    private fun showHidePay(
        isShow:Boolean,
        isAgain:Boolean,
        dueIn:Double
    ){
        mViewBinding.run {
            // Has three modes, and isShow wins when both flags are true. With isShow, the due
            // amount, the total and the pay button appear. With only isAgain, they are hidden and
            // againAbtn appears; totalKeyAtv and totalValue2Atv are made invisible, so they still
            // take layout space. With neither flag, every view here is gone.
            if (isShow) {
                // A dueIn of exactly 0.0 hides only the due row. The total and the pay button
                // still show in this mode.
                if (dueIn == 0.0) {
                    dsKey.setGone()
                    dsValueAtv.setGone()
                } else {
                    dsKey.setVisible()
                    dsValueAtv.setVisible()
                }
                totalKeyAtv.setVisible()
                totalValueAtv.setVisible()
                payAbtn.setVisible()
                againAbtn.setGone()
                totalValue2Atv.setGone()
            }else if (isAgain){
                dsKey.setGone()
                dsValueAtv.setGone()
                totalValueAtv.setGone()
                totalKeyAtv.setInvisible()
                totalValue2Atv.setInvisible()
                payAbtn.setGone()
                againAbtn.setVisible()
            }else {
                dsKey.setGone()
                dsValueAtv.setGone()
                totalKeyAtv.setGone()
                totalValueAtv.setGone()
                totalValue2Atv.setGone()
                payAbtn.setGone()
                againAbtn.setGone()
            }
        }
    }


    //    显示隐藏车辆信息
    private fun showCar(isShow:Boolean){
        this.isShowCar=isShow
        mViewBinding.run {
            if (isShow) {
                carCl.setVisible()
            }else {
                carCl.setGone()
            }
        }
    }

    /**
     * Reloads the order after a WECHAT_TRUE, CANCEL_ORDER or ORDER_PAY event. ORDER_REFRESH, which
     * this screen posts itself on every detail, falls into the empty else, which prevents a reload
     * loop.
     */
    override fun handleEvent(msg: EventMessage) {
        when(msg.code){
            EventCode.WECHAT_TRUE,
            EventCode.CANCEL_ORDER,
            EventCode.ORDER_PAY-> {
                initRequest()
            }
            else ->{}
        }
    }

}
