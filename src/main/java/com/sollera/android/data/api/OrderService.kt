/*
 * Declares the Retrofit endpoints for existing orders. They cover listing and detail,
 * cancellation, vehicle checks, car category detail, deposit pre-authorization by several payment
 * routes, renewal pricing and placement, evaluation, added services, complaints, chat
 * availability, refunds, and the latest unpaid or unevaluated order tip. Each suspend method
 * returns the decoded BaseBean wrapper. @Path ids are URL-encoded into the path, and query map
 * values must be non-null because Retrofit rejects null entries.
 */
package com.sollera.android.data.api

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.data.bean.AliAuthorizeData
import com.sollera.android.data.bean.CarDetailData
import com.sollera.android.data.bean.ChatData
import com.sollera.android.data.bean.OrderDetailData
import com.sollera.android.data.bean.OrderListData
import com.sollera.android.data.bean.OrderTipData
import com.sollera.android.data.bean.ProblemsData
import com.sollera.android.data.bean.RefundDetailData
import com.sollera.android.data.bean.RefundsData
import com.sollera.android.data.bean.ReletPriceData
import com.sollera.android.data.bean.ReletResultData
import com.sollera.android.data.bean.VehiclesData
import com.sollera.android.data.bean.WeAuthorizeData
import com.sollera.android.data.bean.ZmAuthorizeData
import com.sollera.android.data.body.AddedBody
import com.sollera.android.data.body.CreateComplaintBody
import com.sollera.android.data.body.OrderEvaluateBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * sendCancelOrder uses PUT with only a path id and a query map, and sendOrderTip posts with no
 * parameters. Retrofit sends an empty body for both, since they are body methods with no body
 * parameter. sendWeAuthorize and sendAliAuthorize share orders/pay_deposit and differ only in the
 * reply type, so the query must select the gateway that matches the method called. sendRelet and
 * sendReletOrder both take the order id in the path: the first computes a renewal price by GET,
 * and the second posts the renewal with a map body.
 */
interface OrderService {

    /**
     * 取消订单
     */
    @PUT("/api/v1/orders/{id}/cancel")
    suspend fun sendCancelOrder(
        @Path("id") id: String,
        @QueryMap map: Map<String, String?>
    ): BaseBean<Any>

    /**
     * 车辆检查
     */
    @GET("/api/v1/vehicle_checks")
    suspend fun sendVehicles(@QueryMap map: Map<String, String?>): BaseBean<VehiclesData>

    /**
     * 车型详情
     */
    @GET("/api/v1/car_categories/{id}")
    suspend fun sendCarDetail(@Path("id") id: String): BaseBean<CarDetailData>

    /**
     * 微信预授权
     */
    @GET("/api/v1/orders/pay_deposit")
    suspend fun sendWeAuthorize(@QueryMap map: Map<String, String?>): BaseBean<WeAuthorizeData>

    /**
     * 支付宝预授权
     */
    @GET("/api/v1/orders/pay_deposit")
    suspend fun sendAliAuthorize(@QueryMap map: Map<String, String?>): BaseBean<AliAuthorizeData>

    /**
     * 芝麻预授权
     */
    @GET("/api/v1/payments/alipay_fund_auth_freeze")
    suspend fun sendZmAuthorize(@QueryMap map: Map<String, String?>): BaseBean<ZmAuthorizeData>

    /**
     * 订单列表
     */
    @GET("/api/v1/orders/order_list")
    suspend fun sendOrderList(@QueryMap map: Map<String, String?>): BaseBean<OrderListData>

    /**
     * 订单详情
     */
    @GET("/api/v1/orders/{id}")
    suspend fun sendOrderDetail(@Path("id") orderId: String): BaseBean<OrderDetailData>

    /**
     * 续租计价
     */
    @GET("/api/v1/orders/{id}/compute_relet_price")
    suspend fun sendRelet(
        @Path("id") orderId: String,
        @QueryMap map: Map<String, String?>
    ): BaseBean<ReletPriceData>

    /**
     * 续租下单
     */
    @POST("/api/v1/orders/{id}/relet")
    suspend fun sendReletOrder(
        @Path("id") id: String,
        @Body map: Map<String, String?>
    ): BaseBean<ReletResultData>

    /**
     * 评价
     */
    @POST("/api/v1/orders/{id}/evaluate")
    suspend fun createEvaluate(@Path("id") id: String, @Body body: OrderEvaluateBody): BaseBean<Any>

    /**
     * 追加增值服务
     */
    @POST("/api/v1/orders/{id}/add_additions")
    suspend fun sendAdded(
        @Path("id") id: String,
        @Body body: AddedBody
    ): BaseBean<Any>

    /**
     * 客诉
     */
    @GET("/api/v1/complaints/form")
    suspend fun sendComplaints(): BaseBean<ProblemsData>

    /**
     * 创建客诉
     */
    @POST("/api/v1/complaints")
    suspend fun createComplaint(@Body createComplaintBody: CreateComplaintBody): BaseBean<Any>

    /**
     * 是否可用聊天
     */
    @GET("/api/v1/orders/{id}/can_use_im")
    suspend fun sendChat(@Path("id") id: String): BaseBean<ChatData>

    /**
     * 退款记录
     */
    @GET("/api/v1/refunds")
    suspend fun sendRefund(@QueryMap map: Map<String, String?>): BaseBean<RefundsData>

    /**
     * 退款详情
     */
    @GET("/api/v1/refunds/{id}")
    suspend fun sendRefundDetail(@Path("id") id: String): BaseBean<RefundDetailData>

    /**
     * 查询是否有未评价或未支付的订单
     */
    @POST("/api/v1/orders/latest_order_tips")
    suspend fun sendOrderTip(): BaseBean<OrderTipData>
}
