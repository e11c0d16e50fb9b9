/*
 * Declares the Retrofit endpoints for signing in: password login, one-tap login, captcha login or
 * registration, sending and checking phone captchas, and the forgot-password message.
 */
package com.sollera.android.data.api

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.data.bean.LoginData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method is a suspend POST whose map is serialized as the request body by the configured
 * converter. The three login calls decode a LoginData payload, while the captcha and
 * forgot-password calls decode only a String.
 */
interface LoginService {

    /**
     * 账号登录
     */
    @POST("/api/v1/members/sign_in")
    suspend fun sendPwdLogin(@Body map: Map<String, String?>): BaseBean<LoginData>

    /**
     * 一键登录
     */
    @POST("/api/v1/members/ailogin_quick_login_or_register")
    suspend fun loginPhone(@Body map: Map<String, String?>): BaseBean<LoginData>

    /**
     * 发送手机验证码
     */
    @POST("/api/v1/base_services/send_phone_captcha")
    suspend fun sendRestCode(@Body map: Map<String, String?>): BaseBean<String>

    /**
     * 验证验证码
     */
    @POST("/api/v1/base_services/check_phone_captcha")
    suspend fun checkCode(@Body map: Map<String, String?>): BaseBean<String>

    /**
     * 发送验证码
     */
    @POST("/api/v1/members/send_login_or_register_captcha")
    suspend fun sendCode(@Body map: Map<String, String?>): BaseBean<String>

    /**
     * 注册登录
     */
    @POST("/api/v1/members/login_or_register_by_captcha")
    suspend fun sendLogin(@Body map: Map<String, String?>): BaseBean<LoginData>

    /**
     * 忘记密码
     */
    @POST("/api/v1/members/find_password_send_message")
    suspend fun sendForgetCode(@Body map: Map<String, String?>): BaseBean<String>
}
