/*
 * Shows a car-rental order confirmation built from the ConformOrderData passed in the "data"
 * extra, and turns the user's choices into a CreateOrderBody. The pickup and return times, the
 * store and the car category go into bodyMap. bodyMap is resent to sendOrdersCompute whenever the
 * time, coupons, add-ons or pre-authorization type change, and the price observer then copies the
 * chosen promotion and addition ids into createBody. Other screens are opened through
 * activity-result launchers whose callbacks update bodyMap, createBody or the cached user.
 * Submitting checks the agreement flag, the renter fields and the authorization state, fills
 * createBody and calls createOrder; the create observer then opens payment and closes this screen.
 */
package com.sollera.android.module.home.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.ConformOrderData
import com.sollera.android.data.bean.InvoicesData
import com.sollera.android.data.body.CreateAddInvoiceBody
import com.sollera.android.data.body.CreateOrderBody
import com.sollera.android.data.body.OrderInvoiceBody
import com.sollera.android.data.bundle.CouponBundel
import com.sollera.android.data.bundle.CouponResule
import com.sollera.android.databinding.ActivityConfirmOrderBinding
import com.sollera.android.module.home.adapter.SecurityAdapter
import com.sollera.android.module.home.adapter.ZcfyAdapter
import com.sollera.android.module.home.adapter.ZcfyData
import com.sollera.android.module.home.model.ConfirmOrderViewModel
import com.sollera.android.module.main.WebActivity
import com.sollera.android.module.mine.view.AddInvoiceActivity
import com.sollera.android.module.mine.view.InvoiceActivity
import com.sollera.android.module.mine.view.PerfectMineActivity
import com.sollera.android.module.mine.view.coupon.CouponsActivity
import com.sollera.android.module.order.view.CarDetailActivity
import com.sollera.android.util.Utils
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.toNullString
import com.sollera.android.util.ext.toPrice
import com.sollera.android.util.ext.format
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.AliPay

/**
 * Holds the order state shared by the observers, click handlers and result callbacks: bodyMap is
 * the request used to compute the price, and createBody collects the final order.
 */
class ConfirmOrderActivity : BaseActivity<ConfirmOrderViewModel, ActivityConfirmOrderBinding>() {
    /**
     * Toggled only by the checkAiv click and false on every new launch; submission shows a toast
     * and stops while it is false.
     */
    private var isZcht = false
    /**
     * Written only by the two callbacks that the authorize observer passes to AliPay. Changing
     * creditAuthType does not reset it.
     */
    var isZmAuth: Boolean = false
    var isZmSel: Boolean = false
    /**
     * Null when the screen is started without a "data" extra, in which case most handlers do
     * nothing; the carBg click and the time result callback read it with !!.
     */
    private var item: ConformOrderData? = null
    /**
     * Starts as "zmxy" and is switched between "zmxy" and "temporary" by the yjAtv and qcyAiv
     * clicks; each switch is also written to bodyMap["credit_auth_type"] before the price is
     * recomputed.
     */
    var creditAuthType = "zmxy"
    private val zcfyAdapter by lazy { ZcfyAdapter() }
    private val securityAdapter by lazy { SecurityAdapter() }
    /**
     * String parameters for sendOrdersCompute. The keys written are store_id, expected_take_at,
     * expected_return_at, car_category_id, credit_auth_type, promotion_ids and addition_ids. The
     * htAtv click reads the first three with !!, so they must already have been filled from item
     * in init.
     */
    var bodyMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Created once and changed in place by the price observer, the ly and ticket callbacks and the
     * submit handler, so a remark or invoice set earlier is still there when the order is sent.
     */
    private val createBody by lazy { CreateOrderBody() }
    override fun init() {
        isDarkFont = false
        hideToolBar()
        (mViewBinding.securityRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mViewBinding.securityRv.setHasFixedSize(true)
        mViewBinding.securityRv.setRvAdapter(LinearLayoutManager(this), securityAdapter)
        mViewBinding.zcfyRv.setHasFixedSize(true)
        mViewBinding.zcfyRv.setRvAdapter(LinearLayoutManager(this), zcfyAdapter)
        // The extra must be a ConformOrderData, which is how start() in the companion puts it; the
        // cast fails for any other type.
        intent.getSerializableExtra("data")?.apply {
            item = this as ConformOrderData
            mViewBinding.urlAiv.load(this.carUrl, R.drawable.ic_car_icon, R.drawable.ic_car_icon)
            mViewBinding.nameAtv.text = this.carName
            mViewBinding.formatAtv.text = this.carFormat
            setTime(this.expected_take_at, this.expected_return_at)
            mViewBinding.takeAtv.text = this.takeAddress
            mViewBinding.alsoAtv.text = this.alsoAddress
            // These four keys feed the first price computation; the time result callback later
            // overwrites the two time keys.
            bodyMap["store_id"] = this.store_id
            bodyMap["expected_return_at"] = this.expected_return_at
            bodyMap["expected_take_at"] = this.expected_take_at
            bodyMap["car_category_id"] = this.car_category_id
        }
        // Written outside the apply so the key is present even when no data extra was given.
        bodyMap["credit_auth_type"] = creditAuthType

        // The bracketed contract title gets a colored click span; the contract itself is opened by
        // the htAtv click listener further down.
        SpanUtils.with(mViewBinding.htAtv)
            .append("我已阅读并同意")
            .append("《租车合同》")
            .setClickSpan(this.getCompatColor(R.color.colorE3694B), false) {

            }
            .create()
        // Prefills the renter labels from the stored user. personalAtv, which launches
        // PerfectMineActivity, is shown only while update_info_finished is false.
        DataManager.instance.getUser()?.apply {
            mViewBinding.czrValueAtv.text = member_name
            mViewBinding.czrPhoneValueAtv.text = mobile
            mViewBinding.czrTypeValueAtv.text = id_number
            if (real_name.update_info_finished) {
                mViewBinding.personalAtv.setGone()
            } else {
                mViewBinding.personalAtv.setVisible()
            }
        }

    }


    /**
     * Sends four independent requests for the current item: the price computation from bodyMap,
     * the store's add-ons, the limit rules and the coupons for the store, category and time range.
     * The time callback runs it again after the dates change. Nothing is sent while item is null.
     */
    override fun initRequest() {
        item?.apply {
            mViewModel.sendOrdersCompute(bodyMap)
            mViewModel.sendOrderAdded(this.store_id)
            mViewModel.sendLimit(this.car_category_id, this.store_id, this.store_id)
            mViewModel.sendOrderCoupon(CouponBundel(this.store_id, this.car_category_id, this.expected_take_at, this.expected_return_at))
        }
    }

    override fun initObserve() {
        // Rebuilds the fee list and both price labels from each computed price. Because
        // promotion_ids and addition_ids are copied into createBody here, and not when they are
        // chosen, createBody only picks them up once a computation result arrives.
        mViewModel.confirPrice.observe(this) {
            it?.apply {
                val lists = mutableListOf<ZcfyData>()
                price_detail.forEach {
                    lists.add(ZcfyData(it.name, it.value))
                }
                zcfyAdapter.setNewInstance(lists)
                mViewBinding.priceAtv.toPrice(amount, 0.42f)
                mViewBinding.zcfyYyhPrice.text = "已优惠¥${discount.format("#.##")}"
                mViewBinding.totalPriceValueAtv.toPrice(amount, 0.62f)
                createBody.order.promotion_ids = if (bodyMap["promotion_ids"].isNull()) null else
                    bodyMap["promotion_ids"]
                createBody.order.addition_ids =
                    if (!bodyMap["addition_ids"].isNull()) bodyMap["addition_ids"] else null
            }
        }
        mViewModel.coupon.observe(this) {
            if (it.isNullOrEmpty())
                mViewBinding.couponRcl.setGone()
            else
                mViewBinding.couponRcl.setVisible()
        }
        // The adapter gets the list even when the row is hidden, so securityAdapter.data matches
        // the latest add-on response that addition_ids is built from.
        mViewModel.added.observe(this) {
            if (it.isNullOrEmpty())
                mViewBinding.securityRcl.setGone()
            else
                mViewBinding.securityRcl.setVisible()
            securityAdapter.setNewInstance(it)
        }
        // Runs after sendZcxz from the zcxzAtv click; later clicks show the cached value and do
        // not fetch it again.
        mViewModel.zcxz.observe(this) {
            it?.apply {
                XpopUtils.showState(this@ConfirmOrderActivity, "租车须知", orderCommitSuccessText1)
            }
        }
        // Joins the entries as name, newline, desc, with a newline only between entries: entries
        // A/a and B/b give "A\na\nB\nb". The zcfyTitleAtv listener builds the same text from the
        // cached value.
        mViewModel.zcfy.observe(this) {
            it?.apply {
                val builder = StringBuilder()
                this.orderPriceDetailDesc.forEachIndexed { index, data ->
                    builder.append(data.name).append("\n").append(data.desc)
                    if (index != orderPriceDetailDesc.size - 1)
                        builder.append("\n")
                }
                XpopUtils.showState(
                    this@ConfirmOrderActivity, "租车费用说明", builder.toString()
                )
            }
        }
        // tipAtv is shown only when at least one limit rule exists; its click displays the first
        // rule.
        mViewModel.limit.observe(this) {
            it?.apply {
                if (isEmpty()) {
                    mViewBinding.tipAtv.setGone()
                } else {
                    mViewBinding.tipAtv.setVisible()
                }
            }
        }
        // A successful create posts CREATE_ORDER, passes the total price and order id to
        // OrderPayActivity and finishes, so going back does not return to the submitted form.
        mViewModel.create.observe(this) {
            it?.apply {
                postEvent(EventMessage(EventCode.CREATE_ORDER))
                OrderPayActivity.start(this@ConfirmOrderActivity, total_price, id)
                finish()
            }
        }
        // Runs after sendOrderTips from the htAtv click and opens the first element of the first
        // item's 温馨提示 list in WebActivity.
        mViewModel.tips.observe(this) {
            it?.apply {
                if (isNotEmpty())
                    WebActivity.start(
                        this@ConfirmOrderActivity, name = "租车合同",
                        data = first().温馨提示.first()
                    )
            }
        }
        // Starts the AliPay flow with the returned src; the two callbacks set isZmAuth, which the
        // yjAtv click and the submit check both depend on.
        mViewModel.authorize.observe(this) {
            it?.apply {
                AliPay(this@ConfirmOrderActivity, src, {
                    isZmAuth = true
                }, {
                    isZmAuth = false
                })
            }
        }
        // Picks the invoice screen from the number of saved invoices: none opens
        // AddInvoiceActivity empty, exactly one opens it prefilled with that invoice, and more
        // opens InvoiceActivity. All three report back through ticket.
        mViewModel.invoices.observe(this) { data: InvoicesData? ->
            data?.apply {
                when (member_invoices.size) {
                    0 -> ticket.launch(AddInvoiceActivity.start(this@ConfirmOrderActivity, AddInvoiceActivity.ORDER_CODE))
                    1 -> ticket.launch(
                        AddInvoiceActivity.start(
                            this@ConfirmOrderActivity, AddInvoiceActivity.ORDER_CODE, false, member_invoices.first()
                        )
                    )
                    else -> ticket.launch(InvoiceActivity.start(this@ConfirmOrderActivity))
                }
            }
        }
    }

    /**
     * Result of SelectTimeActivity. It copies any returned start or end time into item, writes
     * both times to bodyMap, refreshes the labels and reruns initRequest so the price, add-ons,
     * limits and coupons match the new range. A result without data changes nothing.
     */
    private val time =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.apply {
                getStringExtra("startTime")?.let { item!!.expected_take_at = it }
                getStringExtra("endTime")?.let { item!!.expected_return_at = it }
                bodyMap["expected_return_at"] = item!!.expected_return_at
                bodyMap["expected_take_at"] = item!!.expected_take_at
                setTime(item!!.expected_take_at, item!!.expected_return_at)
                initRequest()
            }
        }

    /**
     * Puts the ConformOrderData under "data", the key init reads.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, data: ConformOrderData) {
            val intent = Intent(context, ConfirmOrderActivity::class.java)
                .putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * Like the other launchers it is registered in a property initializer, because the Activity
     * Result API requires registration before the activity is started. The returned "value"
     * becomes user_remark and is handed back to LeaveSaidActivity on the next lyAtv click.
     */
    private val ly =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.apply {
                getStringExtra("value")?.let {
                    createBody.order.user_remark = it
                    LogUtils.e(it)
                }
            }
        }
    /**
     * Reads a CreateAddInvoiceBody from "body" and replaces any earlier order_invoice with a new
     * OrderInvoiceBody copied field by field, then turns ticketSwitch on. The result must carry a
     * non-null is_save, or the !! throws.
     */
    private val ticket =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.apply {
                val body = getSerializableExtra("body") as CreateAddInvoiceBody
                mViewBinding.ticketSwitch.isChecked = true
                createBody.order_invoice = OrderInvoiceBody()
                createBody.order_invoice?.apply {
                    this.invoice_category = body.invoice_category
                    this.buyer = body.buyer
                    this.buyer_tax_code = body.buyer_tax_code
                    this.registered_address = body.registered_address
                    this.registered_tel = body.registered_tel
                    this.deposit_bank = body.deposit_bank
                    this.deposit_account = body.deposit_account
                    this.address = body.address
                    this.receiver = body.receiver
                    this.tel_no = body.tel_no
                    this.email = body.email
                    this.is_save = body.is_save!!
                    this.remark = body.remark
                }
            }
        }
    /**
     * Joins the selected coupons with commas and drops the trailing comma: ids 5 and 9 give "5,9".
     * The ids are tried in a recomputation whose error callback restores the previous
     * promotion_ids, so a rejected set does not stay in bodyMap. Choosing no coupons leaves the
     * label and ids unchanged.
     */
    private val coupon =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.apply {
                getSerializableExtra("coupon")?.let {
                    // Saved before the overwrite so the failure callback can roll back; a missing
                    // key is saved as an empty string.
                    val previousPromotionIds = if (bodyMap["promotion_ids"].isNull()) "" else bodyMap["promotion_ids"]!!
                    (it as CouponResule).apply {
                        val nos = StringBuilder()
                        val names = StringBuilder()
                        val ids = StringBuilder()
                        checks.forEach {
                            nos.append(it.code).append(",")
                            names.append(it.name).append(",")
                            ids.append(it.id).append(",")
                        }
                        if (nos.isNotEmpty()) {
                            mViewBinding.yhValueAtv.text =
                                names.toString().take(names.length - 1)
                            bodyMap["promotion_ids"] = ids.toString().take(ids.length - 1)
                            mViewModel.sendOrdersCompute(bodyMap) { _, _ ->
                                bodyMap["promotion_ids"] = previousPromotionIds
                            }
                        }
                    }
                }
            }
        }
    /**
     * Expects "name" and "number" extras whenever data comes back and throws if either is missing.
     * It marks the cached user as complete and saves it, which is the flag the submit handler
     * checks, then updates the renter labels directly.
     */
    private val perfect =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.apply {
                postEvent(EventMessage(EventCode.PERFECT_MINE))
                val name = getStringExtra("name")!!
                val number = getStringExtra("number")!!
                DataManager.instance.getUser()?.apply {
                    real_name.update_info_finished = true
                    member_name = name
                    id_number = number
                    DataManager.instance.saveUser(this)
                }
                mViewBinding.czrValueAtv.text = name
                mViewBinding.czrTypeValueAtv.text = number
                mViewBinding.personalAtv.setGone()
            }
        }

    /**
     * Both inputs are parsed with the pattern yyyy-MM-dd HH:mm. The start and end labels show
     * month, day and time, and totalAtv shows whatever Utils.sendFitTime computes for the range.
     */
    private fun setTime(expected_take_at: String, expected_return_at: String) {
        mViewBinding.startAtv.text = Utils.convertTime(expected_take_at, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm")
        mViewBinding.endAtv.text = Utils.convertTime(expected_return_at, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm")
        mViewBinding.totalAtv.text =
            Utils.sendFitTime(expected_take_at, expected_return_at, "yyyy-MM-dd HH:mm")
    }

    /**
     * Only FINISH_CONFIRM closes the screen; every other event code is ignored.
     */
    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.FINISH_CONFIRM -> finish()
            else -> {}
        }
    }
    /**
     * Wires every click; the handlers that need the order data check item first, except the carBg
     * click.
     */
    override fun initListener() {
        // The checks run in a fixed order, and the first one that fails shows a toast and returns
        // from clicks. The order is the agreement flag, completed real-name info, a chosen auth
        // type, authorization when the type is "zmxy", and then the three renter fields. Nothing
        // is sent while the user is null.
        mViewBinding.sendAbtn.clicks {
            item?.apply order@{
                if (isZcht) {
                    DataManager.instance.getUser()?.apply {
                        if (real_name.update_info_finished) {
                            if (creditAuthType.isEmpty()) {
                                showToast("请先选择预授权方式")
                                return@clicks
                            }
                            if (creditAuthType == "zmxy" && !isZmAuth) {
                                showToast("请使用芝麻信用车辆预授权")
                                return@clicks
                            }
                            if (mViewBinding.czrValueAtv.text.isNullOrEmpty()) {
                                showToast("请输入承租人")
                                return@clicks
                            }
                            if (mViewBinding.czrPhoneValueAtv.text.isNullOrEmpty()) {
                                showToast("请输入承租人手机号")
                                return@clicks
                            }
                            if (mViewBinding.czrTypeValueAtv.text.isNullOrEmpty()) {
                                showToast("请输入承租人证件号码")
                                return@clicks
                            }
                            // The credential type is inferred from length alone: 18 characters
                            // gives the first label, 11 the second and 9 the third. A 10-character
                            // number, for example, is rejected with a toast.
                            when (mViewBinding.czrTypeValueAtv.text.toString().length) {
                                18 -> {
                                    createBody.renter.credentials_type = "身份证"
                                }
                                11 -> {
                                    createBody.renter.credentials_type = "回乡证"
                                }
                                9 -> {
                                    createBody.renter.credentials_type = "护照"
                                }
                                else -> {
                                    showToast("请输入正确的证件号码")
                                    return@clicks
                                }
                            }
                            createBody.renter.name = mViewBinding.czrValueAtv.text.toString()
                            createBody.renter.telphone = mViewBinding.czrPhoneValueAtv.text.toString()
                            createBody.renter.credentials_no = mViewBinding.czrTypeValueAtv.text.toString()

                            // The booker fields come from the cached user and the renter fields
                            // from the screen labels; only the booker side carries id_type.
                            createBody.order.booking_by = member_name.toNullString()
                            createBody.order.booking_tel = mobile.toNullString()
                            createBody.order.booking_credentials_type = id_type.toNullString()
                            createBody.order.booking_credentials_no = id_number.toNullString()
                            // The same store id fills the store, pickup store and return store.
                            // The times come from item, which the time callback keeps in step with
                            // bodyMap.
                            createBody.order.store_id = this@order.store_id
                            createBody.order.source = "android"
                            createBody.order.take_car_store_id = this@order.store_id
                            createBody.order.return_car_store_id = this@order.store_id
                            createBody.order.car_category_id = this@order.car_category_id
                            createBody.order.expected_take_at = this@order.expected_take_at
                            createBody.order.expected_return_at = this@order.expected_return_at
                            createBody.order.credit_auth_type = creditAuthType
                            mViewModel.createOrder(createBody)
                        } else {
                            showToast("请先完善承租人信息")
                        }
                    }
                } else {
                    showToast("请阅读并同意租车合同")
                }
            }
        }
        // Shows only the first limit rule; value stays null until the limit response arrives, and
        // until then the click does nothing.
        mViewBinding.tipAtv.clicks {
            mViewModel.limit.value?.apply {
                //设置提醒弹框
                XpopUtils.showState(
                    this@ConfirmOrderActivity, "提醒通知",
                    this.first().rule
                )
            }
        }
        // The first click only sends the request and the zcfy observer shows the result; later
        // clicks build the same text from the cached value.
        mViewBinding.zcfyTitleAtv.clicks {
            if (mViewModel.zcfy.value.isNull()) {
                mViewModel.sendZcfy()
            } else {
                val builder = StringBuilder()
                mViewModel.zcfy.value!!.orderPriceDetailDesc.forEachIndexed { index, data ->
                    builder.append(data.name).append("\n").append(data.desc)
                    if (index != mViewModel.zcfy.value!!.orderPriceDetailDesc.size - 1)
                        builder.append("\n")
                }
                XpopUtils.showState(
                    this@ConfirmOrderActivity, "租车费用说明", builder.toString()
                )
            }
        }
        // Same pattern as the fee dialog: fetch on the first click, show the cached text after
        // that.
        mViewBinding.zcxzAtv.clicks {
            if (mViewModel.zcxz.value.isNull()) {
                mViewModel.sendZcxz()
            } else {
                mViewModel.zcxz.value!!.apply {
                    XpopUtils.showState(
                        this@ConfirmOrderActivity, "租车须知",
                        this.orderCommitSuccessText1
                    )
                }
            }
        }
        mViewBinding.personalAtv.clicks {
            perfect.launch(Intent(this, PerfectMineActivity::class.java))
        }
        // With no cached tips, requests them using the time and store keys in bodyMap, and the
        // tips observer then opens the contract; cached tips are opened directly.
        mViewBinding.htAtv.clicks {
            if (mViewModel.tips.value.isNullOrEmpty()) {
                val expectedReturnAt = bodyMap["expected_return_at"]!!
                val expectedTakeAt = bodyMap["expected_take_at"]!!
                val storeId = bodyMap["store_id"]!!
                mViewModel.sendOrderTips(
                    expectedReturnAt,
                    expectedTakeAt, storeId
                )
            } else {
                mViewModel.tips.value?.apply {
                    if (isNotEmpty())
                        WebActivity.start(
                            this@ConfirmOrderActivity, name = "租车合同",
                            data = first().温馨提示.first()
                        )
                }
            }
        }
        // Flips isZcht and swaps the checkbox image to match; no other code changes the flag.
        mViewBinding.checkAiv.clicks {
            isZcht = !isZcht
            if (isZcht) {
                mViewBinding.checkAiv.setImageResource(R.mipmap.checkbox_sel)
            } else {
                mViewBinding.checkAiv.setImageResource(R.mipmap.checkbox)
            }
        }
        // Passes the current remark so the editor opens with it filled in.
        mViewBinding.lyAtv.clicks {
            ly.launch(LeaveSaidActivity.start(this, createBody.order.user_remark.toNullString()))
        }

        // Opens no screen itself; the invoices observer picks the screen once the response
        // arrives.
        mViewBinding.ticketRcl.clicks {
            mViewModel.sendInvoices()
        }
        // CouponsActivity gets the same store, category and time range that were used for
        // sendOrderCoupon.
        mViewBinding.yhValueAtv.clicks {
            item?.apply {
                coupon.launch(
                    CouponsActivity.start(
                        this@ConfirmOrderActivity,
                        CouponBundel(
                            this.store_id,
                            this.car_category_id, this.expected_take_at, this.expected_return_at
                        )
                    )
                )
            }

        }
        // The "zmxy" option can be selected only after authorization succeeded; it updates bodyMap
        // and recomputes before swapping the checkbox images.
        mViewBinding.yjAtv.clicks {
            if (isZmAuth) {
                creditAuthType = "zmxy"
                bodyMap["credit_auth_type"] = creditAuthType
                mViewModel.sendOrdersCompute(bodyMap)
                mViewBinding.yjAiv.setImageResource(R.mipmap.checkbox_sel)
                mViewBinding.qcyAiv.setImageResource(R.mipmap.checkbox)
            } else {
                showToast("请先申请授权")
            }
        }

        // Requests authorization for take_car_pre_auth_amount of the zmxy option in the last
        // computed price. Before any price arrives confirPrice.value is null and the click does
        // nothing.
        mViewBinding.applyRbtn.clicks {
            LogUtils.e("点击")
            LogUtils.e(!isZmAuth)
            if (!isZmAuth) {
                mViewModel.confirPrice.value?.apply {
                    if (available_auth_types.isNotNull() && available_auth_types.zmxy.isNotNull()) {
                        mViewModel.sendZmAuthorize(
                            available_auth_types.zmxy.take_car_pre_auth_amount
                        )
                    } else {
                        showToast("服务器返回值错误，不能授权")
                    }
                }
            } else {
                showToast("已授权")
            }
        }
        mViewBinding.carBg.clicks {
            CarDetailActivity.start(this, item!!.car_category_id)
        }
        // Position 0 of the map chooser calls Utils.goBaiduMaker and position 1 calls
        // Utils.goGaoDeMaker with the pickup address; any other position does nothing.
        mViewBinding.takeAtv.clicks {
            item?.apply {
                XpopUtils.showMap(this@ConfirmOrderActivity) { _, _, position ->
                    when (position) {
                        0 -> Utils.goBaiduMaker(this@ConfirmOrderActivity, takeAddress)
                        1 -> Utils.goGaoDeMaker(this@ConfirmOrderActivity, takeAddress)
                    }

                }
            }
        }
        // The same chooser, used for the return address.
        mViewBinding.alsoAtv.clicks {
            item?.apply {
                XpopUtils.showMap(this@ConfirmOrderActivity) { _, _, position ->
                    when (position) {
                        0 -> Utils.goBaiduMaker(this@ConfirmOrderActivity, alsoAddress)
                        1 -> Utils.goGaoDeMaker(this@ConfirmOrderActivity, alsoAddress)
                    }

                }
            }

        }
        // Opens the time picker with the current range; the chosen times come back through time.
        mViewBinding.timeBg.clicks {
            item?.apply {
                time.launch(
                    SelectTimeActivity.start(
                        this@ConfirmOrderActivity,
                        expected_take_at, expected_return_at
                    )
                )
            }
        }
        // Unlike yjAtv, the "temporary" option needs no authorization; it recomputes the price
        // with the new type right away.
        mViewBinding.qcyAiv.clicks {
            creditAuthType = "temporary"
            bodyMap["credit_auth_type"] = creditAuthType
            mViewModel.sendOrdersCompute(bodyMap)
            mViewBinding.qcyAiv.setImageResource(R.mipmap.checkbox_sel)
            mViewBinding.yjAiv.setImageResource(R.mipmap.checkbox)
        }
        // Only these two child views of an add-on row are passed to the listener below.
        securityAdapter.addChildClickViewIds(R.id.bzCheckAiv, R.id.securityAtv)
        securityAdapter.setOnItemChildClickListener { _, view, position ->
            val item = securityAdapter.getItem(position)
            when (view.id) {
                R.id.bzCheckAiv -> {
                    // The flag is flipped on the adapter's own element, and addition_ids is
                    // rebuilt from every checked row, not just this one. For example, rows with
                    // item_id 3 and 7 checked give "3,7", and no checked rows give an empty
                    // string.
                    item.isCheck = !item.isCheck
                    securityAdapter.setData(position, item)
                    //发送compute
                    val builder = StringBuilder()
                    securityAdapter.data.forEach {
                        if (it.isCheck) {
                            builder.append(it.item_id).append(",")
                        }
                    }
                    bodyMap["addition_ids"] =
                        if (builder.isEmpty()) "" else builder.toString()
                            .take(builder.length - 1)
                    mViewModel.sendOrdersCompute(bodyMap)
                }
                R.id.securityAtv -> {
                    // Shows the add-on's description in a dialog titled with its good_name.
                    XpopUtils.showState(this, item.good_name, item.item_desc)
                }
            }

        }

    }


}
