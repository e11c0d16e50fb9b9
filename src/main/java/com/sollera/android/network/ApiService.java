/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method maps to one
 * relative endpoint, and its annotations bind the arguments to the request as path segments, query
 * strings, form fields, multipart parts or a raw body. Retrofit generates the implementation at
 * runtime, and a request is sent only when the returned Observable is subscribed. Most methods
 * return RxJava 2 Observables, while those declared with rx.Observable use the RxJava 1 type, so
 * the Retrofit instance needs call adapters for both. Some endpoints appear twice, once for each
 * Rx version, and binary downloads return ResponseBody, wrapped in Response when marked
 * @Streaming.
 */
package com.sollera.android.network;

import com.sollera.android.model.About;
import com.sollera.android.model.AccidentDetailEntity;
import com.sollera.android.model.AccidentFileEntity;
import com.sollera.android.model.AccidentInsuranceDetailEntity;
import com.sollera.android.model.AccidentInsuranceListEntity;
import com.sollera.android.model.AccidentListEntity;
import com.sollera.android.model.AddAddressResultEntity;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.AlipayAuthEntity;
import com.sollera.android.model.AppAuthUrlBean;
import com.sollera.android.model.AppendInsurantsInfoEntity;
import com.sollera.android.model.ApprochingOrder;
import com.sollera.android.model.AreaStoreEntity;
import com.sollera.android.model.Avatar;
import com.sollera.android.model.BalanceCheckIdNumberEntity;
import com.sollera.android.model.BalanceOrUnionPayEntity;
import com.sollera.android.model.BalanceTransactionsEntity;
import com.sollera.android.model.BanKuai;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.BaseValueByMemberEntity;
import com.sollera.android.model.BindCardResult;
import com.sollera.android.model.CanExchangeNumEntity;
import com.sollera.android.model.CancelOrder;
import com.sollera.android.model.CarCategoryPricesEntity;
import com.sollera.android.model.CarDetail;
import com.sollera.android.model.CarTypeListEntity;
import com.sollera.android.model.CarTypePromotionAvailableTimeEntity;
import com.sollera.android.model.ChangePassword;
import com.sollera.android.model.ChangeStore;
import com.sollera.android.model.CheckCertificatesEntity;
import com.sollera.android.model.CheckPhoneCaptchaEntity;
import com.sollera.android.model.CityAreaEntity;
import com.sollera.android.model.CityListEntity;
import com.sollera.android.model.CommonResponseEntity;
import com.sollera.android.model.ComputePrice;
import com.sollera.android.model.ComputeReturnTime;
import com.sollera.android.model.CouponAdd;
import com.sollera.android.model.CouponEntity;
import com.sollera.android.model.CreditAuthListEntity;
import com.sollera.android.model.CreditAuthUrlXbxyEntity;
import com.sollera.android.model.CreditCardListResult;
import com.sollera.android.model.CustomerServiceEntity;
import com.sollera.android.model.DefaultInfo;
import com.sollera.android.model.Deposit;
import com.sollera.android.model.DepositChangeEasyrent;
import com.sollera.android.model.DoctorEasyRentStatusEntity;
import com.sollera.android.model.DownloadCertificationEntity;
import com.sollera.android.model.DrawTicketEntity;
import com.sollera.android.model.EasyRentContinueInfoEntity;
import com.sollera.android.model.EasyRentDiscountDetailEntity;
import com.sollera.android.model.EasyRentPayContent;
import com.sollera.android.model.EasyRentRefundApplyEntity;
import com.sollera.android.model.EasyRentRefundEntity;
import com.sollera.android.model.EasyRentShareAccountListEntity;
import com.sollera.android.model.EditProfile;
import com.sollera.android.model.FavoriteStoreAddEntity;
import com.sollera.android.model.FavoriteStoreDeleteEntity;
import com.sollera.android.model.FavoriteStoreEntity;
import com.sollera.android.model.Feedback;
import com.sollera.android.model.GRC_ABC_BOCPayEntity;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.HelpCenter;
import com.sollera.android.model.HitchhikingAddFollowCityEntity;
import com.sollera.android.model.HitchhikingDetail;
import com.sollera.android.model.HitchhikingFollowListEntity;
import com.sollera.android.model.HitchhikingList;
import com.sollera.android.model.IdCardCheckBean;
import com.sollera.android.model.Info;
import com.sollera.android.model.InfoValidationStatus;
import com.sollera.android.model.InsurancePurchaseEntity;
import com.sollera.android.model.InsuranceRecommandEntity;
import com.sollera.android.model.IntegralDetail;
import com.sollera.android.model.IntegralExchange;
import com.sollera.android.model.IntegralExchangeGood;
import com.sollera.android.model.IntegralGoodDetailEntity;
import com.sollera.android.model.IntegralGoodsEntity;
import com.sollera.android.model.IntegralOrderDetailEntity;
import com.sollera.android.model.IntegralOrderEntity;
import com.sollera.android.model.IntegralTask;
import com.sollera.android.model.InvitationHomeEntity;
import com.sollera.android.model.InvitationShareContentEntity;
import com.sollera.android.model.InvoiceCheckOrderCombineEntity;
import com.sollera.android.model.InvoiceDetailEntity;
import com.sollera.android.model.InvoiceHistoryEntity;
import com.sollera.android.model.InvoiceIssueEntity;
import com.sollera.android.model.InvoiceOrderListEntity;
import com.sollera.android.model.InvoiceTaxCodeEntity;
import com.sollera.android.model.JdCreditAuthUnbindEntity;
import com.sollera.android.model.JingDongPayEntity;
import com.sollera.android.model.LatestOrderTipsEntity;
import com.sollera.android.model.LeaseGoodsEntity;
import com.sollera.android.model.LicenceAppointmentsTimeEntity;
import com.sollera.android.model.LicenseAuthBean;
import com.sollera.android.model.LongRentCarType;
import com.sollera.android.model.LongRentContent;
import com.sollera.android.model.LongRentDepositAlipay;
import com.sollera.android.model.MemberShipsDetailEntity;
import com.sollera.android.model.MonthlyTopUpPageContentEntity;
import com.sollera.android.model.MortageWechatPayEntity;
import com.sollera.android.model.MyEvaluationEntity;
import com.sollera.android.model.NearbyStoreEntity;
import com.sollera.android.model.NeedExchangeCaptchaEntity;
import com.sollera.android.model.NewPayResponseEntity;
import com.sollera.android.model.NightServiceFeeAndDiffStoreFeeEntity;
import com.sollera.android.model.OpeationUploadEntity;
import com.sollera.android.model.Order;
import com.sollera.android.model.OrderAdditionServicesPurchaseEntity;
import com.sollera.android.model.OrderCancelNoticeEntity;
import com.sollera.android.model.OrderCanpay;
import com.sollera.android.model.OrderConfirmRentMembersEntity;
import com.sollera.android.model.OrderCreateEntity;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.model.OrderDiscountEntity;
import com.sollera.android.model.OrderWechatPayKeyEntity;
import com.sollera.android.model.OtaInsurancesRecommandEntity;
import com.sollera.android.model.PayTypeEntity;
import com.sollera.android.model.Peccancy;
import com.sollera.android.model.PeccancyDetail;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.model.RecommendRecord;
import com.sollera.android.model.Relet;
import com.sollera.android.model.ReletPrice;
import com.sollera.android.model.RequestLongRent;
import com.sollera.android.model.ReturnArea;
import com.sollera.android.model.SMSCodeEntity;
import com.sollera.android.model.ShareDepositToEasyRentEntity;
import com.sollera.android.model.StoreAdditionServicesEntity;
import com.sollera.android.model.StoreAdditionServicesGroupEntity;
import com.sollera.android.model.StoreBookingTime;
import com.sollera.android.model.StoreBookingTimeInteger;
import com.sollera.android.model.StoreChangeListEntity;
import com.sollera.android.model.StoreDetail;
import com.sollera.android.model.TrafficRestrictionEntity;
import com.sollera.android.model.UnremindApprochingOrder;
import com.sollera.android.model.UpdateInfo;
import com.sollera.android.model.UpgradeNewEasyRentEntity;
import com.sollera.android.model.UploadPeccancy;
import com.sollera.android.model.User;
import com.sollera.android.model.VehicleExaminationDetailEntity;
import com.sollera.android.model.WechatPay;
import com.sollera.android.model.ZhimaIdentityResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    public static final String SOURCE = "source=android";

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("members/sign_in.json")
    Observable<User> login(@Field("account") String account, @Field("password") String password, @Field
            ("channel_id") String channelId, @Field("latitude") String lat, @Field("longitude") String lng);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("members/delete_auth_token.json")
    rx.Observable<BaseEntity> quit(@Field("channel_id") String channelId, @Field("latitude") String lat, @Field
            ("longitude") String lng);

    /**
     * 获取验证码
     */
    @POST("base_services/send_phone_captcha.json")
    Observable<SMSCodeEntity> getSMSCode(@Query("phone") String phone, @Query("type") String type,
                                         @Query("ticket") String ticket, @Query("randstr") String randstr);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("members/change_password.json")
    Observable<ChangePassword> changePassword(@Field("old_password") String oldPassword, @Field
            ("new_password") String newPassword);

    /**
     * 更改渠道ID
     */
    @FormUrlEncoded
    @POST("members/refresh_channel_id.json")
    rx.Observable<BaseEntity> updateChannel(@Field("channel_id") String channelId, @Field("latitude")
    String lat, @Field("longitude") String lng);

    /**
     * 订单列表
     */
    @GET("orders/order_list.json?" + SOURCE)
    Observable<Order> getOrder(@Query("status") String status, @Query("page") int page, @Query
            ("per_page") int per_page);

    /**
     * 订单详情
     */
    @GET("orders/{id}.json")
    Observable<OrderDetail> getOrderDetail(@Path("id") String id);

    /**
     * 取消订单
     */
    @PUT("orders/{id}/cancel.json")
    Observable<CancelOrder> cancelOrder(@Path("id") String id, @Query("cancel_option") String cancel_option, @Query
            ("other_reason") String other_reason);

    /**
     * 订单取消费用及租金提醒
     */
    @GET("orders/cancel_fee_notice.json")
    Observable<OrderCancelNoticeEntity> getOrderCancelNotice(@Query("id") String orderId);

    /**
     * 最近订单提示
     */
    @POST("orders/latest_order_tips.json")
    Observable<LatestOrderTipsEntity> getLatestOrderTips();

    /**
     * 闪屏图片
     */
    @GET("pages.json?page_type=shantu")
    Observable<GuangGao> getWelcomeImage(@Query("city_id") String cityId);


    /**
     * 验证码登录或注册
     */
    @FormUrlEncoded
    @POST("members/login_or_register_by_captcha.json?" + SOURCE)
    Observable<User> loginFast(@Field("account") String account, @Field("referrer_mobile") String referrerMobile,
                               @Field("code") String code, @Field("channel_id") String channelId, @Field
                                       ("seo_channel_id") String
                                       seoChannelId, @Field("latitude") String lat, @Field("longitude") String lng);

    /**
     * 预约验证获取用户信息
     */
    @GET("members/account.json")
    rx.Observable<PersonalCenter> getPersonalInfo();

    /*-----------------------------------------------Rx2.0 适配---------------------------------------------*/

    /**
     * 账户信息
     */
    @GET("members/account.json")
    Observable<PersonalCenter> getPersonalInfoRx2();

    /**
     * 获取基础配置
     */
    @GET("base_services/get_base_value.json")
    Observable<BaseData> getBaseDataRx2(@Query("keys") String keys);

    /*-----------------------------------------------Rx2.0 适配---------------------------------------------*/


    /**
     * 获取基础配置
     */
    @GET("base_services/get_base_value.json")
    rx.Observable<BaseData> getBaseData(@Query("keys") String keys);

    /**
     * 城市列表
     */
    @GET("cities.json")
    Observable<CityListEntity> getCityList();

    /**
     * 城市内各区域网点
     */
    @GET("cities/{cityId}/area_stores.json")
    Observable<AreaStoreEntity> getAllAreaStore(@Path("cityId") String cityId, @Query("coordinate") String
            coordinate);


    /**
     * 获取省市区
     */
    @GET("base_services/area.json")
    Observable<CityAreaEntity> getArea();

    /**
     * 检查新版本
     */
    @GET("base_services/check_new_version.json")
    rx.Observable<UpdateInfo> getUpdateInfo();

    /**
     * 更换logo头像
     */
    @Multipart
    @POST("members/upload_avatar.json")
    rx.Observable<Avatar> getOrUpdateAvatar(@Part MultipartBody.Part avatar);


    /**
     * 个人中心编辑个人信息
     */
    @POST("members/personal_setting.json")
    rx.Observable<EditProfile> edit(@Query("name") String name, @Query("email") String email, @Query
            ("id_number") String
            idNumber, @Query("type") String type,
                                    @Query("driver_license") String driverNumber, @Query
                                            ("driving_license_first_get_at") String firstDriverTime, @Query
                                            ("driving_license_start_at") String driverStartTime,
                                    @Query("driver_license_end_at") String driverEndTime, @Query
                                            ("emergency_contacts") String
                                            emergencyContact, @Query("emergency_mobile") String emergencyPhone);

    /**
     * 编辑驾照信息
     */
    @POST("members/personal_setting.json")
    Observable<EditProfile> editLicense(@Query("validate_type") String validateType, @Query("driver_license") String
            driverNumber, @Query("driver_license_level") String driverLicenseLevel, @Query("archives_number")
                                                String archivesNumber,
                                        @Query("driving_license_first_get_at") String firstDriverTime,
                                        @Query("driving_license_start_at") String driverStartTime,
                                        @Query("driver_license_end_at") String driverEndTime);

    /**
     * 订单里的费用
     */
    @GET("orders/compute_price.json")
    Observable<ComputePrice> computePrice(@Query("store_id") String storeId, @Query("return_car_store_id") String
            return_car_store_id, @Query("expected_take_at")
                                                  String takeAt, @Query("expected_return_at") String returnAt, @Query
                                                  ("car_category_id") String catageId, @Query("addition_ids") String
                                                  additionIds, @Query("promotion_ids") String promotionIds,
                                          @Query("calendar_type") String calendarType,
                                          @Query("order_channel_id") String
                                                  order_channel_id,
                                          @Query
                                                  ("non_recommend") boolean nonrecommend,
                                          @Query("insurance_order") String insuranceOrder,
                                          @Query("credit_auth_type") String creditAuthType,
                                          @Query("calc_easy_rent_discount") boolean calcEasyRentDiscount);


    /**
     * 取还车时间
     */
    @GET("stores/{id}/get_store_booking_business_time.json?need_half_hour=true")
    rx.Observable<StoreBookingTime> getStoreBookingTime(@Path("id") String id);

    /**
     * 取还车时间
     */
    @GET("stores/{id}/get_store_booking_business_time.json?need_half_hour=false")
    rx.Observable<StoreBookingTimeInteger> getStoreBookingTimeInteger(@Path("id") String id);

    /**
     * 取还车时间
     */
    @GET("stores/{id}/get_store_booking_business_time.json?need_half_hour=true")
    Observable<StoreBookingTime> getStoreBookingTimeRx2(@Path("id") String id);

    /**
     * 取还车城市
     */
    @GET("stores/get_return_car_cities.json")
    rx.Observable<CityListEntity> getReturnCity(@Query("take_car_store_id") String storeId, @Query
            ("expected_take_at") String takeAt);


    /**
     * 取还车城市的网点
     */
    @GET("stores/get_return_car_stores.json")
    rx.Observable<ReturnArea> getReturnArea(@Query("city_id") String cityId, @Query("return_car_city_id") String
            returnCityId, @Query("take_car_store_id") String storeId, @Query("expected_take_at") String takeAt);

    /**
     * 车型详情
     */
    @GET("car_categories/{catageId}.json")
    Observable<CarDetail> getCarDetail(@Path("catageId") String catageId, @Query("city_id") String cityid, @Query
            ("store_id") String storeId);

    /**
     * 附近网点
     */
    @GET("stores/nearby.json?distance=10&limit_count=1")
    Observable<NearbyStoreEntity> getNearbyStore(@Query("latitude") String latitude, @Query("longitude") String
            longitude, @Query("reject_convenient") int reject_convenient, @Query("city_id") String city_id, @Query
            ("only_recommend") int only_recommend);

    /**
     * 按关键字搜索网点
     */
    @GET("stores/nearby.json")
    Observable<NearbyStoreEntity> getStoreByKeyword(@Query("address") String keyword, @Query("city_name") String
            city_name);

    /**
     * 网点详情
     */
    @GET("stores/{id}/store_detail.json")
    Observable<StoreDetail> getStoreDetail(@Path("id") String id, @Query("all_comments") Boolean all_comments);

    /**
     * 网点详情
     */
    @GET("stores/{id}/store_detail.json")
    rx.Observable<StoreDetail> getStoreById(@Path("id") String id, @Query("all_comments") Boolean all_comments, @Query
            ("page") Integer page, @Query("per_page") Integer per_page);

    /**
     * 收藏网点
     */
    @FormUrlEncoded
    @POST("members/mark_store.json")
    Observable<FavoriteStoreAddEntity> addFavoriteStore(@Field("store_id") String store_id);

    /**
     * 取消收藏网点
     */
    @DELETE("members/delete_mark_store.json")
    Observable<FavoriteStoreDeleteEntity> deleteFavoriteStore(@Query("mark_id") String mark_id);

    /**
     * 收藏网点列表
     */
    @GET("members/mark_stores.json")
    Observable<FavoriteStoreEntity> getFavoriteStore();


    /**
     * 支付方式列表
     */
    @GET("payments/pay_gateways.json?" + SOURCE)
    Observable<PayTypeEntity> getPayGateways(@Query("order_id") String orderId, @Query("is_easy_rent_able") boolean
            easyRent);

    /**
     * zhifubao
     */
    @GET("orders/pay.json?pay_type=alipay_app")
    Observable<Alipay> getOrderAlipay(@Query("id") String id, @Query("promotion_id") String promotion_ids, @Query
            ("prior_gateway") String prior_gateway);

    /**
     * zhifubaopay
     */
    @POST("members/pay.json?pay_type=alipay_app")
    Observable<Alipay> getAliPayInfo(@Query("amount") String amount, @Query("income_type") String income_type, @Query
            ("recommand_user") String recommand_user);

    /**
     * 支付宝资金授权冻结
     */
    @GET("payments/alipay_fund_auth_freeze.json")
    Observable<AlipayAuthEntity> freezeAlipayFundAuth(@Query("order_id") String order_id, @Query("auth_type") String
            auth_type, @Query("amount") String amount, @Query("app_id") String app_id);

    /**
     * 支付宝资金授权检查
     */
    @POST("payments/alipay_fund_auth_check")
    Observable<BaseEntity> checkAlipayFundAuth(@Query("transaction_number") String transaction_number);

    /**
     * 微信支付
     */
    @GET("orders/pay.json?pay_type=wechat_app")
    Observable<WechatPay> getWechatPayInfo(@Query("id") String id, @Query("promotion_id") String promotion_ids, @Query
            ("prior_gateway") String prior_gateway);

    /**
     * 帮助中心 Observable
     */
    @GET("help_centers.json")
    Observable<HelpCenter> getHelpCenter(@Query("id") String id);

    /**
     * 关于我们
     */
    @GET("base_services/about_us.json")
    rx.Observable<About> getAbout();

    /**
     * 网点车型
     */
    @GET("stores/car_categories_and_price.json?is_promotion_list=true")
    Observable<CarTypeListEntity> getCarCategories(@Query("store_id") String
                                                           store_id, @Query("take_at") String take_at, @Query
                                                           ("back_at") String back_at,
                                                   @Query("city_id") String
                                                           city_id,
                                                   @Query("order_channel_id") String order_channel_id, @Query
                                                           ("take_car_store_id") String take_car_store_id, @Query
                                                           ("return_car_store_id") String return_car_store_id,
                                                   @Query("is_show_easy_rent_price") boolean is_show_easy_rent_price);

    /**
     * 车型活动价格
     */
    @GET("stores/car_category_and_promotion_prices.json")
    Observable<CarCategoryPricesEntity> getCarCategoryPromotionPrices(@Query("car_category_id") String
                                                                               car_category_id, @Query("take_at") String
                                                                               take_at, @Query("back_at") String back_at,
                                                                       @Query("take_car_store_id") String
                                                                               take_car_store_id, @Query
                                                                               ("return_car_store_id") String
                                                                               return_car_store_id,
                                                                       @Query("order_channel_id") String order_channel_id,
                                                                       @Query("promotion_id") String promotion_id);

    /**
     * 车型活动可用时间
     */
    @GET("promotions/promotions_available_time.json")
    Observable<CarTypePromotionAvailableTimeEntity> getCarTypePromotionAvailableTime(@Query("store_id") String
                                                                                              store_id,
                                                                                      @Query("take_at") String take_at,
                                                                                      @Query("return_at") String
                                                                                              return_at,
                                                                                      @Query("promotion_id") String
                                                                                              promotion_id,
                                                                                      @Query("car_category_id") String
                                                                                              car_category_id,
                                                                                      @Query("order_channel_id") String
                                                                                              order_channel_id);

    /**
     * 下单
     */
    @POST("orders.json")
    Observable<OrderCreateEntity> createOrders(@Body RequestBody whichCar);

    /**
     * 领取积分任务
     */
    @GET("members/receive_score_task.json")
    Observable<BaseEntity> receiveIntegralTask(@Query("score_task_id") String taskid);


    /**
     * 配送订单 余额支付
     */
    @GET("orders/pay.json?pay_type=reocar_pay")
    Observable<BalanceOrUnionPayEntity> payByBalance(@Query("id") String id, @Query("promotion_id") String
            promotionCodes);

    /**
     * 配送订单 银联卡支付
     */
    @GET("orders/pay.json?pay_type=unionpay_token")
    Observable<BalanceOrUnionPayEntity> payByBankCard(@Query("id") String id, @Query
            ("promotion_id") String promotionCodes, @Query("prior_gateway") String type, @Query("card_id") String
            cardId);

    /**
     * 配送订单 微信支付
     */
    @POST
    Observable<Void> payByWechat(@Url String url);

    /**
     * GRC银行支付
     */
    @GET("orders/pay.json?pay_type=grcbank_app&need_url=true")
    Observable<GRC_ABC_BOCPayEntity> payByGRC(@Query("id") String id, @Query("promotion_id") String
            promotionCodes, @Query("prior_gateway") String
                                                      priorGateway);

    /**
     * 农行移动快捷
     */
    @GET("orders/pay.json?pay_type=abc_credit_pay_m")
    Observable<GRC_ABC_BOCPayEntity> getABCPayInfo(@Query("id") String id, @Query("promotion_id") String
            promotionCodes, @Query("prior_gateway") String
                                                           priorGateway);

    /**
     * 支付结果回传
     */
    @PATCH("payments/new_pay_response.json")
    Observable<NewPayResponseEntity> payResponse(@Query("result") String result, @Query("pay_pwd") String pwd, @Query
            ("gateway") String getway);

    /**
     * 中行
     */
    @GET("orders/pay.json?pay_type=bocpay")
    Observable<GRC_ABC_BOCPayEntity> getBOCPayInfo(@Query("id") String id, @Query("promotion_id") String
            promotionCodes, @Query("prior_gateway") String
                                                           priorGateway);

    /**
     * 京东支付
     */
    @GET("orders/pay.json?pay_type=jdpay")
    Observable<JingDongPayEntity> getJingDongPayInfo(@Query("id") String id, @Query("promotion_id") String
            promotionCodes, @Query("prior_gateway") String
                                                             priorGateway);


    /**
     * 充值押金
     */
    @POST("members/pay.json?need_url=true")
    Observable<GRC_ABC_BOCPayEntity> getABC_BOCMortgagePayInfo(@Query("pay_type") String pay_type, @Query
            ("amount") String amount, @Query("income_type") String income_type, @Query("recommand_user") String
            recommand_user);

    /**
     * 充值押金
     */
    @POST("members/pay.json?need_url=true")
    Observable<BalanceOrUnionPayEntity> getBankCardMortgagePayInfo(@Query("pay_type") String pay_type, @Query
            ("amount") String amount, @Query("income_type") String income_type, @Query("card_id") String card_id, @Query
                                                                           ("recommand_user") String recommand_user);

    /**
     * 充值押金  微信支付
     */
    @POST("members/pay.json?pay_type=wechat_app")
    Observable<MortageWechatPayEntity> getTopupMortageWechatPayInfo(@Query("amount") String amount, @Query
            ("income_type") String income_type, @Query
                                                                            ("recommand_user") String recommand_user);

    /**
     * 充值押金  京东支付
     */
    @POST("members/pay.json?pay_type=jdpay")
    Observable<JingDongPayEntity> getTopupMortageJingDongInfo(@Query("amount") String amount, @Query
            ("income_type") String income_type, @Query
                                                                      ("recommand_user") String recommand_user);

    /**
     * 我的评价
     */
    @GET("members/my_comments.json")
    Observable<MyEvaluationEntity> getMyEvaluation();

    /**
     * 绑定微信登录
     */
    @FormUrlEncoded
    @POST("wechats/bind_openid.json")
    Observable<BaseEntity> bindWechat(@Field("type") String type, @Field("code") String code);

    /**
     * 解绑微信登录
     */
    @FormUrlEncoded
    @POST("wechats/unbind_openid.json")
    Observable<BaseEntity> unbindWechat(@Field("type") String type);

    /**
     * 微信登录 获取access_token
     */
    @POST("wechats/login_by_code.json")
    Observable<User> loginByWechatCode(@Query("code") String code);

    /**
     * 同步微信头像
     */
    @FormUrlEncoded
    @POST("wechats/sync_wechat_avatar.json")
    Observable<BaseEntity> syncWechatAvatar(@Field("code") String code);

    /**
     * 极光一键登录
     */
    @FormUrlEncoded
    @POST("members/ailogin_quick_login_or_register.json?" + SOURCE)
    Observable<User> loginByJiguang(@Field("token") String token, @Field("service_provider") String
            serviceProvider, @Field("seo_channel_id") String
                                            seoChannelId);

    /**
     * 优惠券列表
     */
    @GET("members/discounts.json")
    Observable<CouponEntity> getCoupon(@Query("page") int page, @Query("per_page") int perPage, @Query
            ("status") String status);

    /**
     * 发送意见反馈
     */
    @Multipart
    @POST("base_services/feed_back.json?" + SOURCE)
    Observable<Feedback> feedback(@Query("contact_info") String contactInfo, @Query("content") String content, @Query
            ("feedback_type") String feedbackType, @Query("mobile_type") String mobileType,
                                  @Query("sys_version") String sysVersion, @Query("network") String network,
                                  @Part("ip_address") RequestBody ipAddressRequestBody,
                                  @Part
                                          MultipartBody.Part[] filesBody);

    /**
     * 积分明细
     */
    @POST("members/score_details.json")
    rx.Observable<IntegralDetail> getIntegral();

    /**
     * 共享押金列表
     */
    @GET("members/share_mortgages.json")
    rx.Observable<Deposit> getDeposit(@Query("page") int page, @Query("per_page") int perPage);

    /**
     * 易租退款申请
     */
    @GET("members/apply_refund.json")
    rx.Observable<EasyRentRefundEntity> refundEasyRent();

    /**
     * 易租优惠详情
     */
    @GET("members/discount_detail.json")
    Observable<EasyRentDiscountDetailEntity> getEasyRentDiscountDetail(@Query("category") String category);

    /**
     * 积分任务
     */
    @GET("members/score_tasks.json?" + SOURCE)
    Observable<IntegralTask> getIntegralTask2();

    /**
     * 充值金额列表
     */
    @GET("members/easy_rent_top_up_page_content.json")
    Observable<EasyRentPayContent> getEasyRentPayContent();

    /**
     * 月租充值页内容
     */
    @GET("memberships/top_up_page_content.json")
    Observable<MonthlyTopUpPageContentEntity> getMonthlyRentTopUpPageContent();

    /**
     * 升级新版易租
     */
    @GET("memberships/upgrade_easy_rent.json")
    Observable<UpgradeNewEasyRentEntity> upgradeNewEasyRent();

    /**
     * 积分兑换
     */
    @GET("members/exchange_sales.json")
    Observable<IntegralExchange> integralExchange(@Query("sale_id") String id, @Query
            ("is_score_good_no") boolean is_score_good_no, @Query
                                                          ("exchange_num") int num, @Query("receiving_address_id")
                                                          String address_id);

    /**
     * 积分兑换明细
     */
    @GET("members/score_good_exchange_infos.json?per_page=200")
    Observable<IntegralOrderEntity> getIntegralOrder();

    /**
     * 积分兑换订单详情
     */
    @GET("members/score_good_exchange_info_detail.json")
    Observable<IntegralOrderDetailEntity> getIntegralOrderDetail(@Query("score_good_no") String orderId);

    /**
     * 积分商品详情
     */
    @GET("members/score_good_detail.json")
    Observable<IntegralGoodDetailEntity> getIntegralDetail(@Query("score_good_id") String score_good_id);

    /**
     * 积分兑换
     */
    @GET("members/mall_goods.json?show_more=true")
    Observable<IntegralExchangeGood> getIntegralClassifyGoods(@Query("need_classify") boolean
                                                                      need_classify, @Query
                                                                      ("show_all") boolean show_all);

    /**
     * 积分兑换
     */
    @GET("members/mall_goods.json?show_more=true")
    Observable<IntegralGoodsEntity> getIntegralGoods(@Query("hot_exchanged_num") String hot_exchanged_num, @Query
            ("good_category") String good_category, @Query
                                                             ("member_category") String member_category, @Query
                                                             ("show_all") boolean show_all);

    /**
     * 积分兑换 预支付 weixin
     */
    @FormUrlEncoded
    @POST("members/score_goods_exchange_pay.json")
    Observable<WechatPay> integralGoodWeChatPay(@Field("score_good_id") String id, @Field("exchange_num") int num,
                                                @Field("pay_type") String pay_type,
                                                @Field
                                                        ("receiving_address_id") String receiving_address_id);

    /**
     * 积分兑换 预支付 ali
     */
    @FormUrlEncoded
    @POST("members/score_goods_exchange_pay.json")
    Observable<Alipay> integralGoodAliPay(@Field("score_good_id") String id, @Field("exchange_num") int num, @Field
            ("pay_type") String pay_type, @Field
                                                  ("receiving_address_id") String receiving_address_id);

    /**
     * 网点增值服务
     */
    @GET("addition_services/{id}/find.json")
    Observable<StoreAdditionServicesEntity> getStoreAdditionServices(@Path("id") String id, @Query
            ("expected_take_at") String expectedTakeAt, @Query("expected_return_at") String expectedReturnAt);

    /**
     * 支持 增值服务多类型
     */
    @GET("addition_services/{id}/find.json")
    Observable<StoreAdditionServicesGroupEntity> getStoreAdditionServicesGroup(@Path("id") String id,
                                                                               @Query("scene")
                                                                                       String scene,
                                                                               @Query("reocar_order_id")
                                                                                       String reocar_order_id,
                                                                               @Query("auto_group")
                                                                                       boolean auto_group,
                                                                               @Query
                                                                                       ("expected_take_at") String
                                                                                       expectedTakeAt, @Query
                                                                                       ("expected_return_at") String
                                                                                       expectedReturnAt,
                                                                               @Query("car_category_id") String
                                                                                       car_category_id,
                                                                               @Query("ota_channel_id") String
                                                                                       ota_channel_id);

    /**
     * 增值服务购买
     */
    @POST("orders/{id}/add_additions.json")
    Observable<OrderAdditionServicesPurchaseEntity> purchaseOrderAdditionServices(@Path("id") String id, @Query
            ("addition_ids[]") String[] ids);

    /**
     * 获取默认信息
     */
    @GET("message_center/welcome.json")
    rx.Observable<DefaultInfo> getDefaultInfo();

    /**
     * 获取详细信息
     */
    @GET("message_center.json")
    rx.Observable<Info> getInfo(@Query("status") String status, @Query("number") String number, @Query
            ("created_at") String createdAt);

    /**
     * 拼车列表
     */
    @GET("free_rides/list.json")
    rx.Observable<HitchhikingList> getHitchhikingList(@Query("page") int page, @Query("per_page") int perPage, @Query
            ("take_car_city_ids") String
                                                              take_car_city_ids, @Query("return_car_city_ids") String
                                                              return_car_city_ids, @Query("take_car_at") String
                                                              take_car_at);

    /**
     * 拼车关注城市列表
     */
    @GET("free_rides/attention_infos.json")
    rx.Observable<HitchhikingFollowListEntity> getHitchhikingFollowList();

    /**
     * 增加拼车列表目的关注城市
     */
    @GET("free_rides/add_attention_info.json")
    rx.Observable<HitchhikingAddFollowCityEntity> addHitchhikingFollowCity(@Query("city_ids") String ids);

    /**
     * 拼车详情
     */
    @GET("free_rides/{id}/detail.json")
    rx.Observable<HitchhikingDetail> getHitchhikingDetail(@Path("id") String id);

    /**
     * 广告列表
     */
    @GET("pages.json")
    rx.Observable<GuangGao> getAllGuangGao(@Query("city_id") String id, @Query("page_type") String page_type);

    /**
     * 版块
     */
    @GET("pages/sections.json")
    rx.Observable<BanKuai> getBanKuai(@Query("city_id") String id);

    /**
     * 长租车型
     */
    @GET("car_categories.json?need_classify=true")
    rx.Observable<LongRentCarType> getLongRentCarType(@Query("city_id") String id);

    /**
     * 长租  预约
     */
    @POST("long_rent_applies.json?car_quantity=1")
    rx.Observable<RequestLongRent> postLongRent(@Query("city_id") String city_id, @Query("fetch_car_date") String
            fetch_car_date, @Query("rental_period") String
                                                        rental_period, @Query("car_category_id") String
                                                        car_category_id,
                                                @Query("user_name") String
                                                        user_name, @Query("user_company") String user_company, @Query
                                                        ("user_mobilephone") String user_mobilephone);

    /**
     * 长租申请页面提示
     */
    @GET("long_rent_applies/content_config.json")
    rx.Observable<LongRentContent> getLongRentContent();

    /**
     * 长租押金支付宝支付
     */
    @GET("orders/pay_deposit.json?pay_type=alipay_app")
    rx.Observable<LongRentDepositAlipay> getLongRentDepositAlipay(@Query("id") String orderId);

    /**
     * 微信取押金weixin
     */
    @GET("orders/pay_deposit.json?pay_type=wechat_app")
    Observable<OrderWechatPayKeyEntity> getOrderWechatPayInfo(@Query("id") String orderId);

    /**
     * 改变取车时间
     */
    @FormUrlEncoded
    @POST("orders/{order_id}/relet.json")
    rx.Observable<Relet> changeRentDate(@Path("order_id") String id, @Field("expected_take_at") String expectedTake,
                                        @Field("relet_end_at") String
                                                retletEndAt, @Field("promotion_codes") String code);

    /**
     * 改变取车时间 -take_car_store
     */
    @POST("orders/{order_id}/relet.json")
    Observable<Relet> changeOrderDate(@Path("order_id") String id, @Query("expected_take_at") String expectedTake,
                                      @Query("relet_end_at") String
                                              retletEndAt, @Query("promotion_codes") String code);

    /**
     * 更换网点 change_store
     */
    @GET("stores/change_store.json")
    rx.Observable<ChangeStore> changeOrderStore(@Query("order_id") String orderId, @Query("store_id") String store_id);

    /**
     * 改期价格和库存
     */
    @GET("orders/{id}/compute_change_time_price_and_stock.json?need_half_hour=true")
    rx.Observable<StoreBookingTime> getChangeRentDate(@Path("id") String id);

    /**
     * 改期价格和库存
     */
    @GET("orders/{id}/compute_change_time_price_and_stock.json?need_half_hour=true")
    Observable<StoreBookingTime> getChangeRentTime(@Path("id") String id);

    /**
     * 续租
     */
    @POST("orders/{order_id}/relet.json")
    Observable<Relet> relet(@Path("order_id") String id, @Query("relet_end_at") String
            retletEndAt, @Query("promotion_codes") String code, @Body RequestBody promotionCodes);

    /**
     * 编辑个人信息
     */
    @POST("members/personal_setting.json")
    Observable<EditProfile> editPersonalSetting(@Query("name") String name, @Query("email") String email, @Query
            ("id_number") String
            idNumber, @Query("type") String type,
                                                   @Query("driver_license") String driverNumber, @Query
                                                           ("driving_license_first_get_at") String firstDriverTime,
                                                   @Query("driving_license_start_at") String driverStartTime,
                                                   @Query("driver_license_end_at") String driverEndTime,
                                                   @Query("emergency_contacts") String emergencyContact, @Query
                                                           ("emergency_mobile") String emergencyPhone,
                                                   @Query("id_begin_at") String id_begin_at, @Query("id_end_at")
                                                   String id_end_at);

    /**
     * 配送-认证资料
     */
    @POST("members/personal_setting.json")
    Observable<EditProfile> editAuthContact(@Query("emergency_contacts") String emergencyContact, @Query
            ("emergency_mobile") String emergencyPhone);

    /**
     * 配送-联系方式
     */
    @POST("members/personal_setting.json")
    Observable<EditProfile> editContact(@Query("email") String email, @Query("emergency_contacts") String
            emergencyContact, @Query("emergency_mobile") String
                                                emergencyPhone);

    /**
     * 计算租期
     */
    @GET("base_services/compute_lease.json")
    Observable<ComputeReturnTime> computeLease(@Query("store_id") String store_id, @Query("take_car_at") String
            take_car_at, @Query("return_car_at") String return_car_at);

    /**
     * 计算租期
     */
    @GET("base_services/compute_lease.json")
    rx.Observable<ComputeReturnTime> computeReturnTime(@Query("store_id") String store_id, @Query("take_car_at") String
            take_car_at, @Query("return_car_at") String return_car_at);

    /**
     * 添加租车人
     */
    @FormUrlEncoded
    @POST("member_renters.json")
    Observable<BaseEntity> addMemberRenters(@Field("name") String name, @Field("mobile") String mobile, @Field
            ("id_number") String
                                                    idNumber, @Field("id_type") int idType);

    /**
     * 编辑租车人
     */
    @PUT("member_renters/{id}.json")
    Observable<BaseEntity> editMemberRenter(@Path("id") String id, @Query("name") String name, @Query("mobile") String
            mobile, @Query("id_number") String
                                                    idNumber, @Query("id_type") int idType);

    /**
     * 租车人列表
     */
    @GET("member_renters.json")
    Observable<OrderConfirmRentMembersEntity> getMemberRents();

    /**
     * 短租获取即将到期 OrderList
     */
    @GET("orders/approching_orders.json")
    rx.Observable<ApprochingOrder> getApprochingOrder(@Query("type") String type);

    /**
     * 去掉购买提醒
     */
    @GET("orders/approching_orders.json")
    rx.Observable<UnremindApprochingOrder> unremindApprochingOrder(@Query("type") String type, @Query
            ("order_id") String order_id);

    /**
     * 配送订单押金转长租押金
     */
    @PATCH("orders/{id}/transfer_deposit_to_long_term_mortgage.json")
    Observable<DepositChangeEasyrent> orderDepositChangeEasyrent(@Path("id") String id, @Query("amount") String amount,
                                                                 @Query("recommand_user") String recommand_user);

    /**
     * 可换网点列表
     */
    @GET("stores/get_stores_by_store_cartype_and_time.json")
    Observable<StoreChangeListEntity> getStoresByCarCategoryAndTime(@Query("store_id") String store_id, @Query
            ("car_category_id") String car_category_id, @Query("expected_take_at") String expected_take_at,
                                                                    @Query("expected_return_at") String
                                                                            expected_return_at,
                                                                    @Query("order_channel_id") String
                                                                            order_channel_id,
                                                                    @Query("distance") String
                                                                            distance);

    /**
     * 优惠活动
     */
    @GET("promotions/available.json")
    Observable<OrderDiscountEntity> getOrderConfirmDiscount(@Query("store_id") String store_id, @Query
            ("car_category_id") String car_category_id, @Query("take_at") String take_at,
                                                            @Query("return_at") String return_at, @Query
                                                                    ("promotion_ids") String promotion_ids,
                                                            @Query("addition_ids") String addition_ids,
                                                            @Query("order_channel_id") String order_channel_id,
                                                            @Query("scene") String scene);

    /**
     * 续租优惠
     */
    @GET("promotions/available.json")
    Observable<OrderDiscountEntity> getReletDiscount(@Query("order_id") String orderId, @Query("relet_end_at") String
            retletDate, @Query("promotion_ids") String Ids, @Query("addition_ids") String addionIds);

    /**
     * 获取relet价格
     */
    @GET("orders/{order_id}/compute_relet_price.json")
    Observable<ReletPrice> getReletPrice(@Path("order_id") String orderId, @Query("relet_end_at") String retletDate,
                                         @Query("promotion_codes") String codes, @Query("insurance_order") String
                                                 insuranceOrder);

    /**
     * 配送订单押金转短租
     */
    @FormUrlEncoded
    @POST("members/transfer_mortgage_to_long_term_mortgage.json")
    Observable<ShareDepositToEasyRentEntity> shareDepositToEasyrent(@Field("amount") String amount, @Field
            ("recommand_user") String recommand_user);

    /**
     * 车辆勘查单
     */
    @GET("orders/{id}/vehicle_examination_sign_form")
    Observable<ResponseBody> downloadExaminationPdf(@Path("id") String id, @Query("examination_type") String
            type);

    /**
     * 限行信息
     */
    @GET("stores/traffic_restriction.json")
    Observable<TrafficRestrictionEntity> getTrafficRestriction(@Query("take_store_id") String
                                                                       take_car_store_id, @Query
                                                                       ("return_store_id") String return_car_store_id,
                                                               @Query
                                                                       ("car_category_id") String car_category_id,
                                                               @Query
                                                                       ("take_at") String take_at, @Query
                                                                       ("return_at") String back_at);

    /**
     * 分享贴图
     */
    @GET("pages.json?page_type=propaganda")
    Observable<GuangGao> getEasyRentShareTitle(@Query("city_id") String city_id);

    /**
     * 信用授权列表
     */
    @GET("credit_auth/stats.json")
    Observable<CreditAuthListEntity> getCreditAuthList();

    /**
     * 信用授权地址
     */
    @GET("xbxy/auth_url.json")
    Observable<CreditAuthUrlXbxyEntity> getCreditAuthUrlXbxy();

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("bank_cards/bind.json")
    Observable<BindCardResult> bindBankCard(@Field("card_no") String card_no, @Field("gateway") String gateway);

    /**
     * 解绑银行卡
     */
    @FormUrlEncoded
    @POST("bank_cards/unbind.json")
    Observable<BaseEntity> unbindBankCard(@Field("card_id") String card_id);

    /**
     * 银行卡列表
     */
    @GET("bank_cards/list.json")
    Observable<CreditCardListResult> getBankCardList();


    /**
     * 智能客服
     */
    @GET("help_centers/smart_customer_service.json")
    Observable<CustomerServiceEntity> getCustomerService();

    /**
     * 可开发票订单列表
     */
    @GET("e_invoices/order_list.json")
    Observable<InvoiceOrderListEntity> getInvoiceOrderList();

    /**
     * 检查订单能否合并开票
     */
    @GET("e_invoices/check_combine.json?new_version=true")
    Observable<InvoiceCheckOrderCombineEntity> checkInvoiceOrderCombine(@Query("order_ids") String order_ids);

    /**
     * 获取银税税号
     */
    @GET("e_invoices/companies.json")
    Observable<InvoiceTaxCodeEntity> getInvoiceTaxCode(@Query("name") String name);

    /**
     * 开具发票
     */
    @POST("e_invoices/issue.json")
    Observable<InvoiceIssueEntity> issueInvoice(@Query("category") String category, @Query("invoice_category") String
            invoice_category, @Query("order_ids") String order_ids, @Query("buyer") String buyer, @Query
                                                        ("buyer_type") String buyer_type, @Query("buyer_tax_code")
                                                        String buyer_tax_code, @Query("email") String email,
                                                @Query("receiver")
                                                        String receiver, @Query("tel_no") String tel_no, @Query
                                                        ("address") String address,
                                                @Query("remark") String
                                                        remark, @Query("address_tel") String address_tel, @Query
                                                        ("bank_info") String bank_info,
                                                @Query
                                                        ("registered_address") String registered_address, @Query
                                                        ("registered_tel") String registered_tel,
                                                @Query("deposit_bank") String
                                                        deposit_bank, @Query("deposit_account") String deposit_account);

    /**
     * 发票历史
     */
    @GET("e_invoices/list.json")
    Observable<InvoiceHistoryEntity> getInvoiceHistory(@Query("page") int page, @Query("per_page") int per_page);

    /**
     * 发票详情
     */
    @GET("e_invoices/detail.json")
    Observable<InvoiceDetailEntity> getInvoiceDetail(@Query("id") String id, @Query("type") String type,
                                                     @Query("invoice_category") String
                                                             invoice_category);

    /**
     * 兑换优惠券
     */
    @FormUrlEncoded
    @POST("members/active_token.json")
    Observable<CouponAdd> addCoupon(@Field("active_code") String active_code);

    /**
     * 校验短信验证码
     */
    @FormUrlEncoded
    @POST("base_services/check_phone_captcha.json")
    Observable<CheckPhoneCaptchaEntity> checkPhoneCaptcha(@Field("type") String type, @Field("code") String code);

    /**
     * 检查证件
     */
    @POST("members/check_certificates.json")
    Observable<CheckCertificatesEntity> checkCertificates(@Query("expected_return_at") String expected_return_at);

    /**
     * 检查订单支付状态
     */
    @POST("orders/{id}/check_pay_status.json")
    Observable<OrderCanpay> isOrderCanPay(@Path("id") String id);

    /**
     * 推荐好友记录
     */
    @GET("invitation_activities/records.json")
    Observable<RecommendRecord> invitationRecords(@Query("page") int page, @Query("per_page") int per_page, @Query
            ("type") String type);

    /**
     * 邀请分享内容
     */
    @GET("invitation_activities/share_content.json")
    Observable<InvitationShareContentEntity> invitationShareContent(@Query("way") String way);

    /**
     * 好友邀请活动信息
     */
    @GET("invitation_activities/home.json")
    Observable<InvitationHomeEntity> invitationActivitiesHome();

    /**
     * 好友邀请
     */
    @FormUrlEncoded
    @POST("invitation_activities/send_invitation_sms.json")
    Observable<BaseEntity> sendInvitationSms(@Field("mobile") String mobile);

    /**
     * 好友邀请活动告知
     */
    @FormUrlEncoded
    @POST("invitation_activities/notice.json")
    Observable<BaseEntity> invitationNotice(@Field("id") String id);

    /**
     * 芝麻授权地址
     */
    @GET("zhima/app_auth_url.json")
    Observable<AppAuthUrlBean> getAppAuthUrl(@Query("scopes[]") String[] scopes);

    /**
     * 芝麻认证
     */
    @POST("zhima/identify.json")
    Observable<ZhimaIdentityResult> zhimaIdentity(@Query("app_id") String app_id,
                                                  @Query("auth_code") String auth_code,
                                                  @Query("mode") String mode);

    /**
     * 车辆检查详情
     */
    @GET("orders/{order_id}/vehicle_examination_detail.json")
    @Headers("return_type:VehicleExaminationDetail")
    rx.Observable<VehicleExaminationDetailEntity> getVehicleExaminationDetail(@Path("order_id") String id);

    /**
     * 上传用户申请
     */
    @Multipart
    @POST("orders/{order_id}/upload_document_images.json")
    Observable<BaseEntity> uploadOrderDetailCertification(@Path("order_id") String id, @Part
            MultipartBody.Part[] filesBody);

    /**
     * 下载用户申请文件
     */
    @GET("base_services/download_file.json")
    Observable<DownloadCertificationEntity> downloadOrderDetailCertification(@Query("file_path") String file_path);

    /**
     * 获取验证状态--拼车/配送
     */
    @GET("members/info_validation_status.json")
    Observable<InfoValidationStatus> getInfoValidationStatus(@Query("validate_category") String validate_category,
                                                             @Query("validate_type") String validate_type);

    /**
     * 上传驾照图片
     */
    @Multipart
    @POST("members/upload_info_images.json")
    Observable<LicenseAuthBean> uploadLicense(@Query("type") String validate_type,
                                              @Part MultipartBody.Part[] validate_type_value);

    /**
     * 上传图片--个人信息
     */
    @Multipart
    @POST("members/upload_info_images.json")
    Observable<IdCardCheckBean> uploadCertification(@Query("type") String validate_type,
                                                    @Query("ignore_idcard_validation") boolean
                                                            ignore_idcard_validation,
                                                    @Query("ignore_online_ocr") boolean ignore_online_ocr,
                                                    @Part MultipartBody.Part[] filesBody);

    /**
     * 上传图片--个人信息
     */
    @Multipart
    @POST("members/upload_info_images.json")
    Observable<IdCardCheckBean> uploadCertificationOrc(@Query("type") String validate_type,
                                                       @Query("id_card_info") String id_card_info,
                                                       @Query("ignore_online_ocr") boolean ignore_online_ocr,
                                                       @Part MultipartBody.Part[] filesBody);

    /**
     * 上传图片--个人信息
     */
    @Multipart
    @POST("members/upload_info_images.json")
    Observable<IdCardCheckBean> uploadCertificationValidation(@Query("type") String validate_type,
                                                              @Part MultipartBody.Part[] filesBody);

    /**
     * 事故列表
     */
    @GET("accidents.json")
    Observable<AccidentListEntity> getAccidentList(@Query("page") int page, @Query("per_page") int per_page);

    /**
     * 事故详情
     */
    @GET("accidents/{id}.json")
    Observable<AccidentDetailEntity> getAccidentDetail(@Path("id") String id);

    /**
     * 上传事故文件
     */
    @Multipart
    @POST("documents.json?relation_type=PgAccident")
    Observable<AccidentFileEntity> uploadAccidentFile(@Query("relation_id") String relation_id,
                                                      @Query("name") String name,
                                                      @Query("document_type") String document_type,
                                                      @Part MultipartBody.Part[] filesBody);

    /**
     * 删除事故文件
     */
    @DELETE("documents/{id}.json?relation_type=PgAccident")
    Observable<AccidentFileEntity> deleteAccidentFile(@Path("id") String id,
                                                      @Query("relation_id") String relation_id);

    /**
     * 更新事故快递信息
     */
    @PATCH("accidents/{id}.json")
    Observable<AccidentDetailEntity> updateAccidentExpressInfo(@Path("id") String id,
                                                               @Query("tracking_no") String tracking_no,
                                                               @Query("self_deliver") boolean self_deliver);

    /**
     * 上传工作证明图片
     */
    @Multipart
    @POST("members/upload_job_credential_images.json")
    Observable<BaseEntity> uploadJobCredentialImages(@Part MultipartBody.Part filesBody);

    /**
     * 下载租车人签字单
     */
    @GET("orders/{id}/renter_sign_form")
    Observable<ResponseBody> downloadOrderPfd(@Path("id") String id);

    /**
     * 增加意外险
     */
    @GET("insurance_orders/append_insurants_info.json")
    Observable<AppendInsurantsInfoEntity> appendInsurantsInfo(@Query("reocar_order_id") String reocar_order_id);

    /**
     * 意外险购买
     */
    @POST("insurance_orders.json")
    Observable<InsurancePurchaseEntity> purchaseInsuranceAppendPassenger(@Query("reocar_order_id") String
                                                                                 reocar_order_id, @Query
                                                                                 ("insurance_id") String insurance_id,
                                                                         @Query("quantity") int quantity,
                                                                         @Body RequestBody passenger);

    /**
     * 意外险购买
     */
    @FormUrlEncoded
    @POST("insurance_orders.json")
    Observable<InsurancePurchaseEntity> purchaseInsurance(@Field("reocar_order_id") String reocar_order_id,
                                                          @Field("insurance_id") String insurance_id,
                                                          @Field("quantity") int quantity);

    /**
     * 意外险详情
     */
    @GET("insurance_orders/{id}.json")
    Observable<AccidentInsuranceDetailEntity> getAccidentInsuranceDetail(@Path("id") String id);

    /**
     * 租赁商品
     */
    @GET("promotions/lease_goods.json")
    Observable<LeaseGoodsEntity> getLeaseGoods(@Query("store_id") String store_id, @Query("take_at") String take_at,
                                               @Query("return_at") String return_at, @Query("car_category_id")
                                                       String car_category_id,
                                               @Query("ota_channel_id") String ota_channel_id);

    /**
     * 意外险列表
     */
    @GET("insurance_orders/list_details.json")
    Observable<AccidentInsuranceListEntity> getAccidentInsuranceList(@Query("reocar_order_id") String reocar_order_id,
                                                                     @Query("insurance_type") String insurance_type);

    /**
     * 取消意外险
     */
    @PATCH("insurance_orders/{id}/cancel.json")
    Observable<BaseEntity> cancelAccidentInsurance(@Path("id") String id);

    /**
     * 夜间服务费及异店还车费
     */
    @GET("stores/get_night_service_fee_and_diff_store_fee.json")
    Observable<NightServiceFeeAndDiffStoreFeeEntity> getNightServiceFeeAndDiffStoreFee(@Query("take_car_at") String
                                                                                               take_car_at, @Query
                                                                                               ("return_car_at")
                                                                                               String return_car_at,
                                                                                       @Query("take_car_store_id")
                                                                                               String take_car_store_id,
                                                                                       @Query("return_car_store_id")
                                                                                               String return_car_store_id);

    /**
     * 解绑京东
     */
    @DELETE("xbxy/unbind.json")
    Observable<JdCreditAuthUnbindEntity> unbindJdCreditAuth();

    /**
     * 违章列表
     */
    @GET("members/peccancies.json")
    Observable<Peccancy> getPeccanciesList(@Query("specific_type") String specific_type, @Query("page") int page,
                                           @Query("per_page") int per_page);

    /**
     * 违章详情
     */
    @GET("peccancies/{id}.json")
    Observable<PeccancyDetail> getPeccancyDetail(@Path("id") String id);

    /**
     * 上传违章图片
     */
    @Multipart
    @POST("orders/upload_violation_pic.json")
    Observable<UploadPeccancy> uploadPeccancyPhoto(@Query("peccancy_id") String peccancy_id,
                                                   @Part MultipartBody.Part[] filesBody);

    /**
     * 运管  压缩包下载 orders/{order_id}/licence_images_pdf
     */
    @GET("orders/{order_id}/licence_images_pdf.json")
    @Streaming
    Observable<Response<ResponseBody>> downloadLicenceImagesPdf(@Path("order_id") String id, @Query("car_id") String
            car_id);

    /**
     * 运管   peccancy/{id}/business_license_images
     */
    @GET("peccancies/{id}/business_license_images.json")
    @Streaming
    Observable<Response<ResponseBody>> downloadPeccancyBusinessLicenseImages(@Path("id") String id);

    /**
     * 运管   peccancies/{id}/peccancy_proxy_pdf.json
     */
    @GET("peccancies/{id}/peccancy_proxy_pdf.json")
    @Streaming
    Observable<Response<ResponseBody>> downloadPeccancyProxyPdf(@Path("id") String id);

    /**
     * 运管   licence_appointments/{id}/sign_pdf
     */
    @GET("licence_appointments/{id}/sign_pdf.json")
    @Streaming
    Observable<Response<ResponseBody>> downloadSignPdf(@Path("id") String id);

    /**
     * 证照预约可选时间
     */
    @GET("licence_appointments/new.json")
    Observable<LicenceAppointmentsTimeEntity> getLicenceAppointmentsTime(@Query("car_id") String car_id);

    /**
     * 提交证照预约
     */
    @POST("licence_appointments.json")
    Observable<BaseEntity> submitLicenceAppointments(@Query("car_id") String car_id, @Query("store_id") String
            store_id, @Query("expected_take_at") String expected_take_at, @Query("expected_take_at_end") String
                                                             expected_take_at_end);

    /**
     * 会员相关配置
     */
    @GET("base_services/base_value_by_member.json?keys=credit_card_binding_notice")
    Observable<BaseValueByMemberEntity> getBaseValueByMember();

    /**
     * 抽奖券列表
     */
    @GET("draw_tickets.json")
    Observable<DrawTicketEntity> drawTikcets(@Query("page") int page, @Query("per_page") int page_size);

    /**
     * 优惠券转让
     */
    @POST("members/transfer_discount.json")
    Observable<BaseEntity> transferDiscount(@Query("ticket_id") String id, @Query("mobile") String mobile);

    /**
     * 优惠券抽奖
     */
    @POST("draw_tickets/{id}/draw.json")
    Observable<BaseEntity> takeTickets(@Path("id") String id);

    /**
     * 会员介绍
     */
    @GET("memberships/detail.json")
    Observable<MemberShipsDetailEntity> getMembershipsDetail();

    /**
     * 绑定已有会员
     */
    @FormUrlEncoded
    @POST("share_easy_rents/add.json")
    Observable<CommonResponseEntity> addEasyRentShareAccount(@Field("operated_phone_no") String operated_phone_no,
                                                             @Field("captcha") String captcha);

    /**
     * 发送验证码
     */
    @GET("share_easy_rents/send_binding_sub_member_captcha.json")
    Observable<CommonResponseEntity> getAddEasyRentShareAccountSmsCode(@Query("operated_phone_no")
                                                                               String operated_phone_no);

    /**
     * 解绑已有会员
     */
    @DELETE("share_easy_rents/remove.json")
    Observable<CommonResponseEntity> removeEasyRentShareAccount(@Query("operated_member_id") String operated_member_id);

    /**
     * 获取绑定普通会员列表
     */
    @GET("share_easy_rents/list.json")
    Observable<EasyRentShareAccountListEntity> getEasyRentShareAccount();

    /**
     * 检查是否需要验证码积分兑换
     */
    @GET("members/need_exchange_captcha.json")
    Observable<NeedExchangeCaptchaEntity> checkNeedExchangeCaptcha(@Query("score_good_id") String score_good_id);

    /**
     * 获取积分兑换数量
     */
    @GET("members/can_exchange_num")
    Observable<CanExchangeNumEntity> canExchangeNum(@Query("score_good_id") String score_good_id,
                                                    @Query("exchange_num") int num);

    /**
     * 验证积分兑换验证码
     */
    @FormUrlEncoded
    @POST("members/check_exchange_captcha.json")
    Observable<CheckPhoneCaptchaEntity> checkExchangeCaptcha(@Field("type") String type, @Field("code") String code);

    /**
     * 添加/编辑收货地址
     */
    @FormUrlEncoded
    @POST("members/add_edit_receiving_address.json")
    Observable<AddAddressResultEntity> editReceiverAddress(@Field("name") String name, @Field("mobile") String mobile,
                                                           @Field("address") String address,
                                                           @Field("receiving_address_id") String
                                                                   receiving_address_id);

    /**
     * 获取收货地址列表
     */
    @GET("members/get_receiving_address.json")
    Observable<ReceiverAddressListEntity> getReceiverAddressList();

    /**
     * 删除收货地址
     */
    @DELETE("members/delete_receiving_address.json")
    Observable<BaseEntity> deleteReceiverAddress(@Query("receiving_address_id") String id);

    /**
     * 易租状态
     */
    @GET("members/doctor_easy_rent_status.json")
    Observable<DoctorEasyRentStatusEntity> getDoctorEasyRentStatus();

    /**
     * 下载文件
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Ota险种推荐Observable
     */
    @GET("ota_insurances/recommand.json")
    Observable<OtaInsurancesRecommandEntity> otaInsurancesRecommand(@Query("insurant") String insurant,
                                                                    @Query("reocar_order_id") String reocar_order_id,
                                                                    @Query("expected_take_at") String expected_take_at,
                                                                    @Query("expected_return_at") String expected_return_at);

    /**
     * 余额交易记录
     */
    @GET("members/transactions.json")
    Observable<BalanceTransactionsEntity> getBalanceTransactions(@Query("txn_type") String txn_type,
                                                                 @Query("page") int page,
                                                                 @Query("per_page") int per_page);

    /**
     * 申请易租退款
     */
    @POST("member_accounts/apply_easy_rent_refund.json")
    Observable<EasyRentRefundApplyEntity> easyRentRefundApply(@Query("code") String code, @Query("payee_bank_city")
            String payee_bank_city, @Query(
                                                                      "payee_account") String payee_account);

    /**
     * 校验身份证号码
     */
    @GET("member_accounts/check_id_number.json")
    Observable<BalanceCheckIdNumberEntity> checkIdNumber(@Query("id_number") String id_number);

    /**
     * 设置支付密码
     */
    @PATCH("member_accounts/set_pay_pwd.json")
    Observable<ChangePassword> setBalancePayPassword(@Query("id_number") String id_number, @Query("code") String code,
                                                     @Query("pay_pwd") String pay_pwd,
                                                     @Query("confirm_pay_pwd") String confirm_pay_pwd);

    /**
     * 更改支付密码
     */
    @PATCH("member_accounts/change_pay_pwd.json")
    Observable<ChangePassword> changeBalancePayPassword(@Query("code") String code, @Query("old_pay_pwd") String
            old_pay_pwd, @Query(
                                                                "pay_pwd") String pay_pwd, @Query("confirm_pay_pwd")
                                                                String confirm_pay_pwd);

    /**
     * 校验支付密码
     */
    @GET("member_accounts/check_pay_pwd.json")
    Observable<ChangePassword> checkBalancePayPassword(@Query("pay_pwd") String pay_pwd);

    /**
     * 易租续期
     */
    @PATCH("member_accounts/continue_easy_rent.json")
    Observable<CommonResponseEntity> continueEasyRent(@Query("continue_duration") String continue_duration, @Query
            ("recommand_user") String recommand_user);

    /**
     * 易租续期信息
     */
    @GET("member_accounts/continue_easy_rent_info.json")
    Observable<EasyRentContinueInfoEntity> getEasyRentContinueInfo();

    /**
     * 配送增值保险推荐
     */
    @GET("ota_insurances/recommand.json")
    Observable<InsuranceRecommandEntity> getRecommedInsurance(@Query("reocar_order_id") String reocar_order_id,
                                                              @Query("expected_take_at") String expected_take_at,
                                                              @Query(
                                                                      "expected_return_at") String expected_return_at,
                                                              @Query("scene") String scene);

    /**
     * 发送异常信息邮件
     */
    @FormUrlEncoded
    @POST("emails/notify_exception.json")
    rx.Observable<Void> sendEmailForInfo(@Field("env") String env, @Field("exception") String exception);

    /**
     * 上传日志
     */
    @POST
    Observable<OpeationUploadEntity> uploadLog(@Url String url, @Body MultipartBody body);
}
