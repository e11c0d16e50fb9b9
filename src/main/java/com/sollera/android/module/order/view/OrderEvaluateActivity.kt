/*
 * Collects an order review from a satisfaction choice, four star ratings, a rental-purpose grid
 * and free text, then submits it for the order id passed in the launch intent. init reads the
 * order id, initRequest asks the view model for the review config, and the showEvaluate observer
 * fills the purpose grid from it. Click listeners keep the chosen satisfaction in satisIndex and
 * the chosen purpose in rentPurpose. Submit checks both, builds an OrderEvaluateBody and calls
 * createEvaluate; on the result the screen posts ORDER_EVALUATE and closes.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.body.OrderEvaluateBody
import com.sollera.android.databinding.ActivityOrderEvaluateBinding
import com.sollera.android.module.order.adapter.OrderEvaluateAdapter
import com.sollera.android.module.order.model.ChildOrderViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible

class OrderEvaluateActivity : BaseActivity<ChildOrderViewModel, ActivityOrderEvaluateBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String) {
            context.startActivity(Intent(context, OrderEvaluateActivity::class.java)
                    .putExtra("orderId", orderId))
        }
    }

    private val adapter by lazy { OrderEvaluateAdapter() }
    /**
     * -1 means nothing is selected; 0, 1 and 2 become "bad", "middle" and "good" on submit, and
     * only switchStar changes it.
     */
    private var satisIndex: Int = -1   //满意度的index
    private var orderId = ""
    /**
     * Empty until a grid item is tapped; submit refuses to send while it is empty.
     */
    private var rentPurpose = "" //租车用途

    override fun init() {
        setToolbar("我的订单")
        mViewBinding.xnStar.setIntegerMark(true)

        // Three-column grid for the purpose options; it stays empty until the showEvaluate
        // observer supplies data.
        setRvAdapter(mViewBinding.zcRv, GridLayoutManager(this, 3), adapter)


        // A missing extra leaves the id as an empty string.
        orderId = intent.getStringExtra("orderId") ?: ""
    }

    override fun initRequest() {
        mViewModel.sendEvaluate()
    }

    override fun initObserve() {
        mViewModel.showEvaluate.observe(this) {
            it?.let {
                // Replaces the grid contents with the fetched rent_purpose options; a null result
                // leaves the grid as it was.
                adapter.setNewInstance(it.order_comment_config.rent_purpose)
            }
        }

        mViewModel.createEvaluate.observe(this) {
            // Runs once createEvaluate delivers a value; the posted event lets other screens react
            // before this one closes.
            showToast("评价成功")
            postEvent(EventMessage(EventCode.ORDER_EVALUATE))
            finish()
        }
    }

    override fun initListener() {
        mViewBinding.run {
            bmyAiv.clicks {
                switchStar(0)
            }

            myAiv.clicks {
                switchStar(1)
            }

            fcmyAiv.clicks {
                switchStar(2)
            }

            sendRabtn.clicks {
                // Satisfaction is checked before purpose, so with neither chosen only the
                // satisfaction prompt appears.
                if (satisIndex == -1) {
                    showToast("请选择评价")
                    return@clicks
                }

                if (rentPurpose.isEmpty()) {
                    showToast("请选择租车用途")
                    return@clicks
                }
                // For example, satisIndex 1 gives "middle"; the else branch covers 2, since -1 was
                // already rejected above.
                val satisStr = when (satisIndex) {
                    0 -> {
                        "bad"
                    }
                    1 -> {
                        "middle"
                    }
                    else -> {
                        "good"
                    }
                }

                val comment = pjAet.text.toString()

                // Star marks are sent as their toString forms alongside the chosen purpose and
                // text.
                val orderEvaluateBody = OrderEvaluateBody(
                        evaluate_judge = satisStr,
                        use_car = xnStar.starMark.toString(),
                        car_tidiness = qjStar.starMark.toString(),
                        take_return_car = tdStar.starMark.toString(),
                        service_efficiency = xlStar.starMark.toString(),
                        rent_purpose = rentPurpose,
                        desc = comment
                )
                mViewModel.createEvaluate(orderId, orderEvaluateBody)
            }

            // Stores the tapped position in adapter.index and its value in rentPurpose;
            // notifyDataSetChanged redraws every cell so the previous highlight clears.
            adapter.setOnItemClickListener { _, _, position ->
                val data = this@OrderEvaluateActivity.adapter.getItem(position)
                this@OrderEvaluateActivity.adapter.index = position
                rentPurpose = data.value
                this@OrderEvaluateActivity.adapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Tapping the already-selected icon deselects it: its plain image returns, the star and
     * purpose sections hide, and satisIndex becomes -1. Tapping another icon gives it the selected
     * image, resets the other two, and shows both sections. For example, with satisIndex 0,
     * tapping index 1 sets satisIndex to 1. Hiding the sections leaves rentPurpose and the star
     * marks unchanged.
     */
    private fun switchStar(index: Int) {
        mViewBinding.run {
            if (index == 0) {
                //不满意
                if (satisIndex == 0) {
                    bmyAiv.setImageResource(R.mipmap.evaluation_notsatisfaction)
                    starRcl.setGone()
                    zcRcl.setGone()
                    satisIndex = -1
                } else {
                    bmyAiv.setImageResource(R.mipmap.evaluation_notsatisfaction_sel)
                    myAiv.setImageResource(R.mipmap.evaluation_satisfaction)
                    fcmyAiv.setImageResource(R.mipmap.evaluation_verysatisfaction)

                    starRcl.setVisible()
                    zcRcl.setVisible()
                    satisIndex = 0
                }
            } else if (index == 1) {//满意
                if (satisIndex == 1) {
                    myAiv.setImageResource(R.mipmap.evaluation_satisfaction)
                    starRcl.setGone()
                    zcRcl.setGone()
                    satisIndex = -1
                } else {
                    myAiv.setImageResource(R.mipmap.evaluation_satisfaction_sel)
                    bmyAiv.setImageResource(R.mipmap.evaluation_notsatisfaction)
                    fcmyAiv.setImageResource(R.mipmap.evaluation_verysatisfaction)

                    starRcl.setVisible()
                    zcRcl.setVisible()
                    satisIndex = 1
                }
            } else if (index == 2) {//非常满意
                if (satisIndex == 2) {
                    fcmyAiv.setImageResource(R.mipmap.evaluation_verysatisfaction)
                    starRcl.setGone()
                    zcRcl.setGone()
                    satisIndex = -1
                } else {
                    fcmyAiv.setImageResource(R.mipmap.evaluation_verysatisfaction_sel)
                    myAiv.setImageResource(R.mipmap.evaluation_satisfaction)
                    bmyAiv.setImageResource(R.mipmap.evaluation_notsatisfaction)

                    starRcl.setVisible()
                    zcRcl.setVisible()
                    satisIndex = 2
                }
            }
        }
    }

}
