/*
 * Shows one tab of the order list as a paged, pull-to-refresh RecyclerView. The "position"
 * argument picks the tab type, which decides the status sent to ChildOrderViewModel and which tip
 * tags may change the banner above the list. The view model's order, tip and chat LiveData feed
 * the adapter, the tip text and the chat screen. Child-view taps first store the tapped order in
 * oldItem, which later handlers read. Refresh, load-more and EventBus events set pageNo and then
 * call initRequest again.
 */
package com.sollera.android.module.order.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseFragment
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.bean.Order
import com.sollera.android.data.bean.SelectMondelsData
import com.sollera.android.data.bundle.ReletBundle
import com.sollera.android.databinding.FragmentChildOrderBinding
import com.sollera.android.module.home.view.OrderPayActivity
import com.sollera.android.module.home.view.SelectModelsActivity
import com.sollera.android.module.im.ChatActivity
import com.sollera.android.module.order.adapter.OrderAdapter
import com.sollera.android.module.order.model.ChildOrderViewModel
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.isNotNullAndNotEmpty
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.toNullString
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ChildOrderFragment : BaseFragment<ChildOrderViewModel, FragmentChildOrderBinding>() {
    private val adapter by lazy { OrderAdapter() }
    /**
     * Tab index read from the arguments in init, 0 if absent; it selects both the status filter
     * and which tip tags are shown.
     */
    private var type = 0
    /**
     * Last order whose child view was tapped; the chat observer reads it when the answer to
     * sendChat arrives, so it must be set before that request.
     */
    var oldItem: Order? = null

    companion object {
        /**
         * Stores the tab index under the "position" key that init reads back, so the fragment
         * should be created through this method.
         */
        fun newInstance(position: Int): ChildOrderFragment {
            val fragment = ChildOrderFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 初始化View
     */
    override fun init() {
        // requireArguments throws when no arguments were set, which happens if the fragment is not
        // built by newInstance.
        type = requireArguments().getInt("position", 0)

        mViewBinding.icBase.recyclerView.setBackgroundColor(requireContext().getCompatColor(R.color.colorF4F4F4))

        //RecyclerView
        mViewBinding.icBase.recyclerView.setRvAdapter(
            LinearLayoutManager(requireContext()),
            adapter
        )

        // Lets the empty view show even when a header is present, so an empty tab still displays
        // the no-order image and text.
        adapter.setHeaderWithEmptyEnable(true)
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_order)
            emptyAtv.text = "暂无订单"
        }.root)
    }

    /**
     * 请求数据
     */
    override fun initRequest() {
        // Maps the tab to the status passed to sendOrder, for example type 1 sends 18 and type 4
        // sends 5; type 5 yields -1 and any unknown type falls back to 0.
        val status = when (type) {
            1 -> 18
            2 -> 11
            3 -> 15
            4 -> 5
            5 -> -1
            else -> 0
        }
        // For -1 no request is made, but both indicators are finished so a pull gesture on that
        // tab does not leave the spinner running.
        if (status != -1) {
            mViewModel.sendOrder(status)
        } else {
            mViewBinding.icBase.refresh.finishRefresh()
            mViewBinding.icBase.refresh.finishLoadMore()
        }
    }

    /**
     * 订阅liveData
     */
    override fun initObserve() {
        mViewModel.order.observe(this) { bean ->
            bean?.let {
                // pageNo 1 means a fresh load that replaces the list, and any higher page appends.
                if (mViewModel.pageNo == 1) {
                    // The tip is requested only on the first page and only for types 0 to 3, so
                    // paging does not fetch it again.
                    if (type == 0 || type == 1 || type == 2 || type == 3) {
                        mViewModel.sendOrderTip()
                    }
                    adapter.setNewInstance(bean.orders)
                    mViewBinding.icBase.refresh.finishRefresh()
                } else {
                    adapter.addData(bean.orders)
                    mViewBinding.icBase.refresh.finishLoadMore()
                }
                // Load-more stays on only while a page comes back full; if pageSize were 10 and 7
                // orders arrived, it would be turned off.
                mViewBinding.icBase.refresh.setEnableLoadMore(bean.orders.size >= mViewModel.pageSize)
            }
        }
        // Each tab reacts only to its own tags and type 0 reacts to any tag; a tag that does not
        // match leaves the banner as it was, and a null msg hides it.
        mViewModel.tip.observe(this) { bean ->
            bean?.let {
                when (type) {
                    1 -> {
                        if (bean.data.tag == "pay" || bean.data.tag == "order_detail" || bean.data.tag == "id_validated") {
                            if (isNull(bean.data.msg)) {
                                mViewBinding.tipAtv.setGone()
                            } else {
                                mViewBinding.tipAtv.setVisible()
                                mViewBinding.tipAtv.text = bean.data.msg?.msg
                            }
                        }
                    }

                    2 -> {
                        if (bean.data.tag == "relet") {
                            if (isNull(bean.data.msg)) {
                                mViewBinding.tipAtv.setGone()
                            } else {
                                mViewBinding.tipAtv.setVisible()
                                mViewBinding.tipAtv.text = bean.data.msg?.msg
                            }
                        }
                    }

                    3 -> {
                        if (bean.data.tag == "evaluate") {
                            if (isNull(bean.data.msg)) {
                                mViewBinding.tipAtv.setGone()
                            } else {
                                mViewBinding.tipAtv.setVisible()
                                mViewBinding.tipAtv.text = bean.data.msg?.msg
                            }
                        }
                    }

                    0 -> {
                        if (isNull(bean.data.msg)) {
                            mViewBinding.tipAtv.setGone()
                        } else {
                            mViewBinding.tipAtv.setVisible()
                            mViewBinding.tipAtv.text = bean.data.msg?.msg
                        }
                    }
                }

            }
        }
        // When chat is allowed, opens a chat with the store of the tapped order, using "门店客服" as
        // the second argument to toNullString for the name; a blank im_user_id shows an error
        // toast, and a refusal shows the server message.
        mViewModel.chat.observe(this) { bean ->
            bean?.let {
                if (it.can_im) {
                    if (oldItem != null) {
                        val store = oldItem!!.store
                        if (store != null) {
                            if (isNotNullAndNotEmpty(store.im_user_id)) {
                                ChatActivity.start(
                                    requireContext(),
                                    toNullString(store.im_user_name, "门店客服"),
                                    store.im_user_id
                                )
                            } else {
                                showToast("门店客服异常，请联系平台")
                            }
                        }
                    }
                } else {
                    showToast(it.msg)
                }
            }
        }
    }

    /**
     * 点击事件
     */
    override fun initListener() {
        // Only these ids reach the child click listener, so each branch of the when below needs
        // its id listed here.
        adapter.addChildClickViewIds(R.id.codeAiv, R.id.zxAtv, R.id.payAbtn, R.id.phoneAtv, R.id.againRbtn,
            R.id.pjAtv, R.id.moreAiv)
        adapter.setOnItemChildClickListener { _, view, position ->
            oldItem = adapter.getItem(position)
            when (view.id) {
                R.id.codeAiv -> {
                    XpopUtils.showCode(requireContext(), oldItem!!.qr_code_url)
                }
                R.id.zxAtv -> mViewModel.sendChat(oldItem!!.id)

                R.id.payAbtn -> {
                    OrderPayActivity.start(requireContext(), oldItem!!.due_in, oldItem!!.id)
                }

                R.id.phoneAtv -> {
                    val phones = mutableListOf<String>()
                    // Collects the store's tel and phone, trimmed and skipped when blank, so the
                    // dialog gets zero, one or two numbers.
                    if (isNotNull(oldItem!!.store.tel) && oldItem!!.store.tel!!.trim().isNotEmpty()) {
                        phones.add(oldItem!!.store.tel!!.trim())
                    }
                    if (isNotNull(oldItem!!.store.phone) && oldItem!!.store.phone!!.trim()
                            .isNotEmpty()
                    ) {
                        phones.add(oldItem!!.store.phone!!.trim())
                    }
                    XpopUtils.showToPhone(requireContext(), phones)
                }

                R.id.againRbtn -> {
                    // An order with status code 2 opens the relet screen with its id, category and
                    // return times; any other code starts model selection with the store's city
                    // and name filled in, and nothing happens when the store is null.
                    if (oldItem!!.order_status_code == 2) {
                        ReletActivity.start(
                            requireContext(),
                            ReletBundle(
                                oldItem!!.id,
                                oldItem!!.car_category,
                                oldItem!!.expected_return_at,
                                oldItem!!.last_continue_at
                            )
                        )
                    } else {
                        val store = oldItem!!.store
                        if (store != null) {
                            val data = SelectMondelsData(
                                "",
                                "",
                                store.city_id,
                                store.city_name,
                                store.name,
                                0,
                                "",
                                "",
                                false,
                                toNullString(store.id),
                                0.0,
                                0.0
                            )
                            SelectModelsActivity.start(requireContext(), data)
                        }
                    }
                }

                R.id.pjAtv -> {
                    OrderEvaluateActivity.start(requireContext(), oldItem!!.id)
                }

                R.id.moreAiv -> {
                    // The popup's callback opens the evaluate screen for the same order, reading
                    // oldItem when the option is chosen.
                    XpopUtils.showOrderMore(requireContext(), view) {
                        OrderEvaluateActivity.start(requireContext(), oldItem!!.id)
                    }
                }
            }
        }


        // A tap on the row itself opens order detail by id and does not update oldItem.
        adapter.setOnItemClickListener { _, _, position ->
            OrderDetailActivity.start(requireContext(), adapter.getItem(position).id)
        }

        mViewBinding.icBase.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes the order observer replace the list instead of
                // appending.
                mViewModel.pageNo = 1
                initRequest()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, so the observer sees pageNo above 1
                // and appends the new orders.
                mViewModel.pageNo++
                initRequest()
            }

        })
    }

    /**
     * EventBus事件
     */
    override fun handleEvent(msg: EventMessage) {
        // Each handled event reloads the first page so the list reflects the change, and other
        // codes are ignored.
        when (msg.code) {
            EventCode.LOGIN -> {
                //登录成功
                mViewModel.pageNo = 1
                initRequest()
            }
            EventCode.ORDER_PAY -> {
                //支付成功
                mViewModel.pageNo = 1
                initRequest()
            }
            EventCode.CANCEL_ORDER -> {
                //取消预约
                mViewModel.pageNo = 1
                initRequest()
            }
            EventCode.ORDER_EVALUATE -> {
                //评价成功
                mViewModel.pageNo = 1
                initRequest()
            }
            EventCode.CREATE_ORDER -> {
                //创建订单成功
                mViewModel.pageNo = 1
                initRequest()
            }
            EventCode.NONSTOP_RENT -> {
                //续租成功
                mViewModel.pageNo = 1
                initRequest()
            }
            EventCode.ORDER_REFRESH -> {
                mViewModel.pageNo = 1
                initRequest()
            }
            else -> {}
        }
    }
}
