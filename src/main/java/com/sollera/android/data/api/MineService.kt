/*
 * Declares the Retrofit endpoints for the member's own account area. They cover profile and
 * support chat info, password and phone changes, image and document uploads, frequent stores,
 * complaints, traffic violations, accidents, coupons, account deregistration, withdrawal bank
 * accounts, invoices, ID card and driver license recognition, and app version checks. Each suspend
 * method is called from a coroutine and returns the decoded BaseBean wrapper. GET calls carry
 * their filters in a @QueryMap, which Retrofit refuses if any value is null. POST calls send a map
 * or body object through the configured converter.
 */
package com.sollera.android.data.api

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.data.bean.AccidentDetailsData
import com.sollera.android.data.bean.AccidentsData
import com.sollera.android.data.bean.ApproveData
import com.sollera.android.data.bean.BankData
import com.sollera.android.data.bean.ComplaintData
import com.sollera.android.data.bean.CouponsData
import com.sollera.android.data.bean.IllegalData
import com.sollera.android.data.bean.IllegalDetailData
import com.sollera.android.data.bean.ImData
import com.sollera.android.data.bean.InvoiceData
import com.sollera.android.data.bean.InvoicesData
import com.sollera.android.data.bean.LogoffData
import com.sollera.android.data.bean.LogoutData
import com.sollera.android.data.bean.OcrCardData
import com.sollera.android.data.bean.OcrDriverData
import com.sollera.android.data.bean.StoresData
import com.sollera.android.data.bean.UserData
import com.sollera.android.data.bean.VersionData
import com.sollera.android.data.body.CreateAddInvoiceBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MineService {

    /**
     * 客服信息
     */
    @POST("/api/v1/members/im_info")
    suspend fun sendIm(): BaseBean<ImData>

    /**
     * 用户信息
     */
    @GET("/api/v1/members/account")
    suspend fun sendUser(): BaseBean<UserData>

    /**
     * 重置密码
     */
    @POST("/api/v1/members/reset_pwd_by_captcha")
    suspend fun revisePwd(@Body map: Map<String, String?>): BaseBean<Any>

    /**
     * 上传图片
     */
    @POST("/api/v1/documents")
    suspend fun sendUpload(@Body body: MultipartBody): BaseBean<Any>

    /**
     * 修改手机号
     */
    @POST("/api/v1/members/change_mobile")
    suspend fun changePhone(@Body map: Map<String, String?>): BaseBean<Any>

    /**
     * 常用门店
     */
    @GET("/api/v1/members/frequent_stores")
    suspend fun sendOftenStore(): BaseBean<StoresData>

    /**
     * 客诉投诉
     */
    @GET("/api/v1/complaints")
    suspend fun sendComplaint(): BaseBean<List<ComplaintData>>

    /**
     * 违章记录
     */
    @GET("/api/v1/members/peccancies")
    suspend fun sendIllegal(@QueryMap map: Map<String, String?>): BaseBean<IllegalData>

    /**
     * 违章详情
     */
    @GET("/api/v1/peccancies/{id}")
    suspend fun sendIllegalDetail(@Path("id") id: String): BaseBean<IllegalDetailData>

    /**
     * 优惠券
     */
    @GET("/api/v1/members/discounts")
    suspend fun sendCoupons(@QueryMap map: Map<String, String?>): BaseBean<CouponsData>

    /**
     * 事故记录
     */
    @GET("/api/v1/accidents")
    suspend fun sendAccidents(@QueryMap map: Map<String, String?>): BaseBean<AccidentsData>

    /**
     * 事故详情
     */
    @GET("/api/v1/accidents/{id}")
    suspend fun sendAccidentsDetail(@Path("id") id: String): BaseBean<AccidentDetailsData>

    /**
     * 领取抵用券
     */
    @POST("/api/v1/draw_tickets/{id}/draw")
    suspend fun receiveCoupon(@Path("id") id: String): BaseBean<Any>

    /**
     * 修改个人信息
     */
    @POST("/api/v1/members/personal_setting")
    suspend fun sendPersonal(@Body map: Map<String, String?>): BaseBean<Any>

    /**
     * 账户注销信息
     */
    @POST("/api/v1/members/log_off_info")
    suspend fun sendLogout(): BaseBean<LogoutData>

    /**
     * 注销账户
     */
    @POST("/api/v1/members/log_off")
    suspend fun sendLogoff(): BaseBean<LogoffData>

    /**
     * 提交反馈
     */
    @POST("/api/v1/base_services/feed_back")
    suspend fun sendFeedback(@Body body: MultipartBody): BaseBean<Any>

    /**
     * 获取绑卡验证码
     */
    @GET("/api/v1/member_financial_accounts/send_captcha")
    suspend fun sendBankCode(): BaseBean<Any>

    /**
     * 上传证件图片
     */
    @POST("/api/v1/members/upload_info_images")
    suspend fun sendUserApprove(@Body map: Map<String, String?>): BaseBean<ApproveData>

    /**
     * 绑定提现账户
     */
    @POST("/api/v1/member_financial_accounts")
    suspend fun sendBindBank(@Body map: Map<String, String?>): BaseBean<String>

    /**
     * 解绑提现账户
     */
    @POST("/api/v1/bank_cards/unbind")
    suspend fun sendUnBind(): BaseBean<String>

    /**
     * 获取提现账户卡列表
     */
    @GET("/api/v1/member_financial_accounts/get_account")
    suspend fun sendBankList(): BaseBean<BankData>

    /**
     * 获取发票列表
     */
    @GET("/api/v1/member_invoices")
    suspend fun getInvoices(): BaseBean<InvoicesData>

    /**
     * 创建发票
     */
    @POST("/api/v1/member_invoices")
    suspend fun createAddInvoice(@Body body: CreateAddInvoiceBody): BaseBean<InvoiceData>

    /**
     * 编辑发票
     */
    @POST("/api/v1/member_invoices/{id}")
    suspend fun editAddInvoice(@Path("id") id: String, @Body body: CreateAddInvoiceBody): BaseBean<Any>

    /**
     * 删除发票
     */
    @POST("/api/v1/member_invoices/remove")
    suspend fun deeleteInvoice(@Body map: Map<String, String?>): BaseBean<Any>

    /**
     * 身份证识别
     */
    @POST("/api/v1/ocr/recognize_id_card")
    suspend fun sendOCRCard(@Body map: Map<String, String?>): BaseBean<OcrCardData>

    /**
     * 驾驶证识别
     */
    @POST("/api/v1/ocr/recognize_driver_license")
    suspend fun sendOCRDriver(@Body map: Map<String, String?>): BaseBean<OcrDriverData>

    /**
     * 投诉回复
     */
    @POST("/api/v1/handle_evaluate")
    suspend fun sendComplaintReply(@Body map: Map<String, String?>): BaseBean<Any>

    /**
     * 违章图片上传
     */
    @Multipart
    @POST("/api/v1/orders/upload_violation_pic")
    suspend fun sendIllegalImage(
        @Part files: List<MultipartBody.Part>,
        @Part("peccancy_id") peccancy_id: RequestBody
    ): BaseBean<Any>

    /**
     * 版本更新
     */
    @GET("/api/v1/base_services/check_new_version")
    suspend fun sendVersion(@QueryMap map: Map<String, String?>): BaseBean<VersionData>

}
