/*
 * Builds one Retrofit client from the shared OkHttp client and a custom Gson converter, exposed as
 * api.
 */
package com.sollera.android.base.http

import com.sollera.android.base.http.okhttp.CustomGsonConverterFactory
import com.sollera.android.base.http.okhttp.OkHttpManager
import retrofit2.Retrofit

object HttpManager {
    /**
     * Built on first access, and Kotlin's synchronized lazy gives concurrent first callers one
     * instance.
     */
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.example")
            .client(OkHttpManager.get())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
