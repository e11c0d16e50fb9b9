package com.sollera.android.base.http.okhttp

import com.sollera.android.data.DataManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one OkHttp client of the current app. Every request carries the member's auth_token header
 * once a login is stored. When the JVM system property "sollera.api.base" is set (for example
 * "http://127.0.0.1:41234"), each request goes to that base instead: scheme, host and port are
 * replaced, path and query kept.
 */
object OkHttpManager {

    const val BASE_PROPERTY = "sollera.api.base"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(baseInterceptor)
            .addInterceptor(tokenInterceptor)
            .build()
    }

    fun get(): OkHttpClient = client

    /** Sends a request to the base that BASE_PROPERTY names, when set; the older app's client uses it too. */
    @JvmField
    val baseInterceptor = Interceptor { chain ->
        val request = chain.request()
        val base = System.getProperty(BASE_PROPERTY)?.toHttpUrlOrNull()
        if (base == null) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder()
                .scheme(base.scheme).host(base.host).port(base.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    private val tokenInterceptor = Interceptor { chain ->
        val request = chain.request()
        val token = authToken()
        if (token.isEmpty()) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header("auth_token", token).build())
        }
    }

    /**
     * The token of the stored login, or "" when signed out or nothing is stored.
     */
    private fun authToken(): String {
        val manager = DataManager.instance
        if (!manager.isLogin || manager.login.isEmpty()) return ""
        return try {
            manager.getLogin()?.auth_token ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
