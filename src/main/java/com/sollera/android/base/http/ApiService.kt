/*
 * Retrofit endpoints: the account lookup returned as a raw string or as Upload, and a download by
 * full URL.
 */
package com.sollera.android.base.http

import com.sollera.android.base.bean.BaseBean
import com.sollera.android.data.api.HomeService
import com.sollera.android.data.api.LoginService
import com.sollera.android.data.api.MineService
import com.sollera.android.data.api.OrderService
import com.sollera.android.util.Upload
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Inherits the login, mine, home and order service methods, so one Retrofit proxy serves them all;
 * every call here is a suspend function.
 */
interface ApiService: LoginService, MineService,HomeService,OrderService {

    // 获取OSS文件相关参数（账号等）
    @GET(value = "/api/v1oss/account")
    suspend fun getUpOss(): BaseBean<String>

    // 获取OSS文件相关参数（账号等）
    @GET(value = "/api/v1oss/account")
    suspend fun getOSS(): BaseBean<Upload>

    // 文件下载
    @GET
    suspend fun downFile(@Url url:String): ResponseBody
}
