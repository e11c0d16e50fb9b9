/*
 * Serves the order screens: each method builds its request parameters, runs one api call through
 * the inherited launch, and posts the result to its own LiveData field. The list requests read
 * pageNo and pageSize from the base list model at call time, so the page sent is whatever those
 * hold then. Apart from paging, the calls share no state and can run in any order.
 */
package com.sollera.android.module.order.model

import androidx.lifecycle.MutableLiveData

import com.sollera.android.base.BaseListViewModel
import com.sollera.android.base.BaseViewModel
import com.sollera.android.data.bean.ChatData
import com.sollera.android.data.bean.OrderListData
import com.sollera.android.data.bean.OrderTipData
import com.sollera.android.data.bean.RefundDetailData
import com.sollera.android.data.bean.RefundsData
import com.sollera.android.data.bean.ZcxzData
import com.sollera.android.data.body.OrderEvaluateBody

/**
 * FileName: ChildOrderViewModel
 */
class ChildOrderViewModel : BaseListViewModel() {

    var order = MutableLiveData<OrderListData>()

    var refund = MutableLiveData<RefundsData>()

    var tip = MutableLiveData<OrderTipData>()

    var chat = MutableLiveData<ChatData>()

    var refundDetail = MutableLiveData<RefundDetailData>()

    var showEvaluate = MutableLiveData<ZcxzData>()

    /**
     * This field shares its name with the createEvaluate method below; it is typed Any, so
     * observers get the result with no specific type.
     */
    var createEvaluate = MutableLiveData<Any>()

    fun sendOrder(status: Int) {

        val map = mutableMapOf<String, String>()
        map["status"] = status.toString()
        // Paging comes from the inherited pageNo and pageSize, so a later page change only affects
        // later requests.
        map["page"] = pageNo.toString()
        map["per_page"] = pageSize.toString()
        map["source"] = "android"

        launch(order, block = { api.sendOrderList(map) })
    }


    fun sendRefund() {

        val map = mutableMapOf<String, String>()
        map["page"] = pageNo.toString()
        map["per_page"] = pageSize.toString()

        // Unlike sendOrder, the refund list is filtered by paging alone, with no status or source.
        launch(refund, block = { api.sendRefund(map) })
    }


    fun sendOrderTip() {

        launch(tip, block = { api.sendOrderTip() })
    }

    fun sendChat(id: String) {
        launch(chat, block = { api.sendChat(id) })
    }

    /**
     * 获取退款详情
     */
    fun sendRefundDetail(id: String) {
        launch(refundDetail, block = { api.sendRefundDetail(id) })
    }

    /**
     * 开启评价功能
     */
    fun sendEvaluate() {

        val map = mutableMapOf<String, String>()
        // Only the order_comment_config key is asked for, and the response goes to showEvaluate.
        map["keys"] = "order_comment_config"
        launch(showEvaluate, block = { api.sendZcxz(map) })
    }

    /**
     * 创建订单评价
     */
    fun createEvaluate(
        id: String,
        body: OrderEvaluateBody
    ) {
        launch(createEvaluate, block = {
            api.createEvaluate(
                id,
                body
            )
        })
    }


}
