/*
 * Shows a rental order's car and lets the user extend it, showing a live quote and then submitting
 * the extension. The order arrives as a serializable extra; init fills the car card, the two-day
 * default end time and the last-extension row, and initRequest asks OrderViewModel for a quote.
 * The end time from SelectTimeActivity and the coupons from CouponsActivity come back through two
 * result launchers; each change updates the fields and asks for a new quote. The relet observer
 * fills the fee list and total, and a successful reletResult posts an event and closes the screen.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.bundle.CouponBundel
import com.sollera.android.data.bundle.CouponResule
import com.sollera.android.data.bundle.ReletBundle
import com.sollera.android.databinding.ActivityReletBinding
import com.sollera.android.module.home.adapter.ZcfyAdapter
import com.sollera.android.module.home.adapter.ZcfyData
import com.sollera.android.module.home.view.SelectTimeActivity
import com.sollera.android.module.mine.view.coupon.CouponsActivity
import com.sollera.android.module.order.model.OrderViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.toPrice

class ReletActivity : BaseActivity<OrderViewModel, ActivityReletBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, order: ReletBundle) {
            context.startActivity(Intent(context, ReletActivity::class.java).putExtra("order",order))
        }
    }

    /**
     * Stays null if the "order" extra is missing, and then initRequest and every click handler
     * that needs the order do nothing.
     */
    private var item: ReletBundle?= null

    private val zcfyAdapter by lazy {
        ZcfyAdapter()
    }

    /**
     * Both times use the "yyyy-MM-dd HH:mm" text form, which is what SelectTimeActivity,
     * CouponsActivity and both view-model calls receive.
     */
    private var endTime = ""
    private var startTime = ""

    /**
     * Comma-joined codes and ids of the checked coupons, set by the coupon launcher; an empty
     * string means no coupon is applied.
     */
    private var code = ""
    private var ids = ""

    override fun init() {

        setToolbar("在线续租")

        mViewBinding.zcfyRv.setHasFixedSize(true)
        setRvAdapter(mViewBinding.zcfyRv, LinearLayoutManager(this),zcfyAdapter)

        intent.getSerializableExtra("order")?.let {
            item = it as ReletBundle

            mViewBinding.urlAiv.load(item!!.car_category.preview_image_url,R.drawable.ic_car_icon,R.drawable.ic_car_icon)
            mViewBinding.nameAtv.text = item!!.car_category.category_name
            // seat_qty is appended right after sedan_name with no separator, so the pattern reads
            // "gear|sedan5座|vehicle".
            mViewBinding.formatAtv.text = item!!.car_category.gear_name.plus("|").plus(item!!.car_category.sedan_name).plus(item!!.car_category.seat_qty).plus("座|").plus(item!!.car_category.vehicle_name)

            val startMillis = TimeUtils.string2Millis(item!!.expected_return_at, "yyyy-MM-dd HH:mm")
            mViewBinding.startDataAtv.text = TimeUtils.millis2String(startMillis, "MM月dd日")

            mViewBinding.startTimeAtv.text = TimeUtils.getChineseWeek(startMillis) + "  ".plus(TimeUtils.millis2String(startMillis, "HH:mm"))

            // The field keeps the raw "yyyy-MM-dd HH:mm" string, while startMillis above holds the
            // same time in millis. Only the string goes to SelectTimeActivity.
            this.startTime = item!!.expected_return_at

            // Default relet period: two days after the expected return time
            val endMillis = startMillis + 1000*60*60*24*2
            mViewBinding.endDataAtv.text = TimeUtils.millis2String(endMillis, "MM月dd日")

            mViewBinding.endTimeAtv.text = TimeUtils.getChineseWeek(endMillis) + "  ".plus(TimeUtils.millis2String(endMillis, "HH:mm"))
            this.endTime = TimeUtils.millis2String(endMillis, "yyyy-MM-dd HH:mm")

            // The row is hidden for both a null and an empty last_continue_at.
            if (item!!.last_continue_at.isNullOrEmpty()) {
                mViewBinding.lastRcl.setGone()
            }else{
                mViewBinding.lastRcl.setVisible()
                mViewBinding.lastAtv.text = item!!.last_continue_at
            }
        }


    }

    override fun initRequest() {
        // Uses the current endTime and code, so calling this again after either changes gives a
        // fresh quote.
        item?.let {
            mViewModel.sendRelet(it.orderId, endTime, code)
        }
    }

    override fun initObserve() {
        mViewModel.relet.observe(this) {
            it?.let {
                val items = arrayListOf<ZcfyData>()

                // Each price_detail entry becomes one name/value row, and setNewInstance replaces
                // the whole previous list.
                it.price_detail.forEach { data ->
                    items.add(ZcfyData(data.name, data.value))
                }

                zcfyAdapter.setNewInstance(items)

                mViewBinding.jePriceAtv.toPrice(it.total,0.41f)
            }
        }

        mViewModel.reletResult.observe(this){
            it?.let {
                // A false relet_status is ignored, so the screen stays open with no message.
                if (it.relet_status) {

                    postEvent(EventMessage(EventCode.NONSTOP_RENT))

                    showToast("续租成功")
                    finish()
                }
            }
        }
    }

    override fun initListener() {
        mViewBinding.editTimeAiv.clicks {
            // The current start and end go to the picker so it opens on the period now chosen.
            time.launch(SelectTimeActivity.start(this, startTime, endTime, false))
        }

        mViewBinding.yhAtv.clicks {
            item?.let {
                coupon.launch(
                    CouponsActivity.start(
                        this,
                        CouponBundel(
                            orderId = it.orderId,
                            relet_end_at = endTime
                        )
                    )
                )
            }
        }

        mViewBinding.car.clicks {
            item?.let {
                CarDetailActivity.start(this,it.car_category.id)
            }
        }

        mViewBinding.sendAbtn.clicks {
            item?.let {
                // Submits the same code and endTime that the last quote used, plus the coupon ids.
                mViewModel.sendReletOrder(it.orderId, code, endTime,ids)
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val time =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            it.data?.apply {
                // Only the stored startTime changes; the start date and time labels keep the
                // values set in init.
                getStringExtra("startTime")?.let { it ->
                    startTime = it
                }

                // Only a returned endTime redraws the end labels and asks for a new quote; a
                // result with no data changes nothing.
                getStringExtra("endTime")?.let { it ->
                    endTime = it

                    val millis = TimeUtils.string2Millis(endTime, "yyyy-MM-dd HH:mm")

                    mViewBinding.endDataAtv.text = TimeUtils.millis2String(millis, "MM月dd日")

                    mViewBinding.endTimeAtv.text = TimeUtils.getChineseWeek(millis) + "  ".plus(TimeUtils.millis2String(millis, "HH:mm"))

                    initRequest()
                }
            }
        }

    private val coupon =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let {
                // The result is read only when it holds a "coupon" extra, which is cast to
                // CouponResule.
                it.getSerializableExtra("coupon")?.apply {

                    with(this as CouponResule) {
                        val code = StringBuilder()
                        val name = StringBuilder()
                        val id = StringBuilder()

                        // Each field gets a trailing comma, for example codes A and B build
                        // "A,B,", and the substring below cuts the last comma to give "A,B".
                        checks.forEachIndexed { index, couponData ->

                            code.append(couponData.code).append(",")
                            name.append(couponData.name).append(",")
                            id.append(couponData.id).append(",")
                        }

                        // With no coupons checked, the code, name and ids are cleared and the
                        // quote is made again.
                        if (code.isNotEmpty()) {
                            this@ReletActivity.code = code.toString().substring(0, code.length - 1)
                            mViewBinding.yhValueAtv.text =
                                name.toString().substring(0, name.length - 1)

                            ids = id.toString().substring(0, id.length - 1)

                            initRequest()
                        } else {
                            this@ReletActivity.code = ""
                            mViewBinding.yhValueAtv.text = ""
                            ids = ""

                            initRequest()
                        }
                    }
                }
            }
        }

}
