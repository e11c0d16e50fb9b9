/*
 * Maps a request failure to a message for the user: HTTP errors by status code, then parse,
 * connection, timeout and SSL failures by type. Anything else gets the exception's own message, or
 * a fixed fallback when that is null.
 */
package com.sollera.android.base.http.error

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns a request failure into the message the user is shown.
 */
object ExceptionHandle {

    fun handleException(e: Throwable): String = when (e) {
        is HttpException -> when (e.code()) {
            401 -> "登录已失效，请重新登录"
            403 -> "请求被拒绝"
            404 -> "请求地址不存在"
            // 408 and 504 are matched before the 5xx range, so a 504 reads as a timeout. A 503
            // gets the server text, and a 418 gets the generic text with its code.
            408, 504 -> "请求超时，请稍后重试"
            in 500..599 -> "服务器异常，请稍后重试"
            else -> "网络错误(${e.code()})"
        }
        is JsonParseException, is JSONException, is ParseException -> "数据解析错误"
        is ConnectException, is UnknownHostException -> "网络连接失败，请检查网络"
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        is SSLException -> "证书验证失败"
        else -> e.message ?: "未知错误"
    }
}
