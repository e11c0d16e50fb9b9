/*
 * Declares the Retrofit endpoints behind the home and booking screens. They cover banners, city
 * and location lookup, nearby and searched places, stores, car categories and prices, order
 * creation and pricing, coupons, tips, payment and payment checks, add-on services, traffic
 * limits, messages and booking times. Each method is a suspend function called from a coroutine.
 * Retrofit builds the request from the annotations, then returns the decoded BaseBean wrapper, or
 * throws on a non-2xx reply or a network failure. Every path starts with a slash, so it replaces
 * any path part of the base URL instead of being appended to it.
 */
package com.sollera.android.data.api

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.data.bean.AddedData
import com.sollera.android.data.bean.AliPayData
import com.sollera.android.data.bean.BannerData
import com.sollera.android.data.bean.CategoriesData
import com.sollera.android.data.bean.CheckPayData
import com.sollera.android.data.bean.CityAddressData
import com.sollera.android.data.bean.CityData
import com.sollera.android.data.bean.CityInfoData
import com.sollera.android.data.bean.ConfirmPriceData
import com.sollera.android.data.bean.CouponData
import com.sollera.android.data.bean.CreateOrderData
import com.sollera.android.data.bean.DefaultData
import com.sollera.android.data.bean.LimitData
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.data.bean.MessageData
import com.sollera.android.data.bean.OrderPayData
import com.sollera.android.data.bean.PoiData
import com.sollera.android.data.bean.SearchData
import com.sollera.android.data.bean.SelectModelsData
import com.sollera.android.data.bean.SelectStoresData
import com.sollera.android.data.bean.SelectTimeData
import com.sollera.android.data.bean.StoreDetailsData
import com.sollera.android.data.bean.TipsData
import com.sollera.android.data.bean.WechatPayData
import com.sollera.android.data.bean.ZcxzData
import com.sollera.android.data.body.CreateOrderBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HomeService {

    /**
     * 轮播图
     */
    @GET("/api/v1/pages")
    suspend fun sendBanner(@QueryMap map: Map<String, String?>): BaseBean<List<BannerData>>

    /**
     * 城市列表
     */
    @GET("/api/v1/cities")
    suspend fun sendCityInfo(): BaseBean<List<LocationCityData>>

    /**
     * 系统基础配置
     */
    @GET("/api/v1/base_services/get_base_value")
    suspend fun sendZcxz(@QueryMap map: Map<String, String?>): BaseBean<ZcxzData>

    /**
     * 根据坐标或IP获取城市
     */
    @GET("/api/v1/stores/get_city_by_coordinate_or_ip")
    suspend fun sendCityBy(@QueryMap map: Map<String, String?>): BaseBean<CityData>

    /**
     * 周边推荐
     */
    @GET("/api/v1/areas/recommend")
    suspend fun sendCityRim(@QueryMap map: Map<String, String?>): BaseBean<List<PoiData>>

    /**
     * 站点搜索
     */
    @GET("/api/v1/areas/suggestion")
    suspend fun sendCityPoi(@QueryMap map: Map<String, String?>): BaseBean<List<PoiData>>

    /**
     * 城市区域信息
     */
    @POST("/api/v1/platform_order/city_area_info")
    suspend fun sendCityAreaInfo(@Body map: Map<String, String?>): BaseBean<CityInfoData>

    /**
     * 默认时间
     */
    @GET("/api/v1/platform_order/default_at")
    suspend fun sendDefault(): BaseBean<DefaultData>

    /**
     * 定位城市
     */
    @GET("/api/v1/cities/location_city")
    suspend fun sendLocationCity(@QueryMap map: Map<String, String?>): BaseBean<LocationCityData>

    /**
     * 选车型
     */
    @POST("/api/v1/platform_order/car_category_price_list")
    suspend fun sendCarPrice(@Body map: Map<String, String?>): BaseBean<SelectModelsData>

    /**
     * 门店车型及价格
     */
    @GET("/api/v1/stores/car_categories_and_price")
    suspend fun sendCategories(@QueryMap map: Map<String, String?>): BaseBean<CategoriesData>

    /**
     * 站点详情
     */
    @GET("/api/v1/stores/{id}/store_detail")
    suspend fun sendStoreDetails(
        @Path("id") id: String,
        @QueryMap map: Map<String, String?>
    ): BaseBean<StoreDetailsData>

    /**
     * 城市地址
     */
    @GET("/api/v1/base_services/get_address")
    suspend fun sendCityAddress(@QueryMap map: Map<String, String?>): BaseBean<CityAddressData>

    /**
     * 城市站点
     */
    @GET("/api/v1/cities/{id}/area_stores")
    suspend fun sendSelectStores(
        @Path("id") cityId: Int,
        @QueryMap map: Map<String, String?>
    ): BaseBean<SelectStoresData>

    /**
     * 创建订单
     */
    @POST("/api/v1/orders")
    suspend fun createOrder(
        @Body createBody: CreateOrderBody
    ): BaseBean<CreateOrderData>

    /**
     * 计算订单价格
     */
    @GET("/api/v1/orders/compute_price")
    suspend fun sendOrdersCompute(@QueryMap map: Map<String, String?>): BaseBean<ConfirmPriceData>

    /**
     * 可用优惠券
     */
    @GET("/api/v1/promotions/available")
    suspend fun sendOrderCoupon(@QueryMap map: Map<String, String?>): BaseBean<List<CouponData>>

    /**
     * 订单提示
     */
    @GET("/api/v1/tips")
    suspend fun sendOrderTips(@QueryMap map: Map<String, String?>): BaseBean<List<TipsData>>

    /**
     * 第三方支付
     */
    @GET("/api/v1/payments/pay_gateways")
    suspend fun sendPayThree(@QueryMap map: Map<String, String?>): BaseBean<OrderPayData>

    /**
     * 微信支付
     */
    @GET("/api/v1/orders/pay")
    suspend fun sendWechatOrderPay(@QueryMap map: Map<String, String?>): BaseBean<WechatPayData>

    /**
     * 支付宝支付
     */
    @GET("/api/v1/orders/pay")
    suspend fun sendAliOrderPay(@QueryMap map: Map<String, String?>): BaseBean<AliPayData>

    /**
     * 检测支付
     */
    @POST("/api/v1/orders/{id}/check_pay_status")
    suspend fun sendCheckPay(@Path("id") id: String): BaseBean<CheckPayData>

    /**
     * 增值服务
     */
    @GET("/api/v1/addition_services/{id}/find")
    suspend fun sendOrderAdded(@Path("id") id: String): BaseBean<List<AddedData>>

    /**
     * 车辆限行
     */
    @GET("/api/v1/stores/traffic_restriction")
    suspend fun sendLimit(@QueryMap map: Map<String, String?>): BaseBean<List<LimitData>>

    /**
     * 消息中心
     */
    @GET("/api/v1/message_center")
    suspend fun sendMessage(@QueryMap map: Map<String, String?>): BaseBean<List<MessageData>>

    /**
     * 选择时间
     */
    @GET("/api/v1/platform_order/booking_business_time_app")
    suspend fun sendSelectTime(): BaseBean<SelectTimeData>

    /**
     * 搜索
     */
    @GET("/api/v1/areas/suggestion")
    suspend fun sendSearch(@QueryMap map: Map<String, String?>): BaseBean<List<SearchData>>

}
