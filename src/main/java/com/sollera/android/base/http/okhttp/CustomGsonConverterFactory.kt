/*
 * Retrofit converter factory that reads and writes bodies with BaseApp's Gson. create() is the
 * only way to build one. Both directions look up a Gson TypeAdapter for the declared type when the
 * converter is made, not on each call.
 */
package com.sollera.android.base.http.okhttp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollera.android.base.BaseApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson converter on the app's shared Gson (HTML escaping off). Bodies go out as UTF-8 JSON; a
 * ResponseBody return type is handed over raw.
 */
class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(): CustomGsonConverterFactory = CustomGsonConverterFactory(BaseApp.gson)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so a raw
        // ResponseBody is left to Retrofit's own handling.
        if (type == ResponseBody::class.java) return null
        val adapter = gson.getAdapter(TypeToken.get(type))
        // body.use closes the response body after parsing, including when fromJson throws.
        return Converter<ResponseBody, Any> { body ->
            body.use { adapter.fromJson(it.charStream()) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // The cast lets any value be written through the adapter for its declared type.
        // toRequestBody encodes the JSON string in the UTF-8 charset that the media type names.
        return Converter<Any, RequestBody> { value ->
            @Suppress("UNCHECKED_CAST")
            (adapter as com.google.gson.TypeAdapter<Any>).toJson(value)
                .toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }
}
