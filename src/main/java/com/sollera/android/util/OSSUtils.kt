package com.sollera.android.util

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.sollera.android.base.BaseApp

/**
 * Uploads a local file to OSS with the credentials the server hands out.
 */
class OSSUtils {

    /**
     * isSuccess with the file's public url, or false with "".
     */
    class Result(val isSuccess: Boolean, val url: String)

    /**
     * Blocking; call it off the main thread. The object is stored as dir + ossName.
     */
    fun uploadFile(
        oss: Upload,
        filePath: String,
        ossName: String,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): Result {
        val objectKey = (oss.dir ?: "") + ossName
        return try {
            val client = OSSClient(
                BaseApp.appContent, oss.endpoint,
                OSSStsTokenCredentialProvider(oss.access_key_id, oss.access_key_secret, oss.security_token)
            )
            val request = PutObjectRequest(oss.bucket, objectKey, filePath)
            if (progressCallback != null) request.progressCallback = progressCallback
            client.putObject(request)
            val host = oss.host ?: "https://${oss.bucket}.${oss.endpoint.substringAfter("://")}"
            Result(true, "${host.trimEnd('/')}/$objectKey")
        } catch (e: Exception) {
            Result(false, "")
        }
    }

    companion object {
        @JvmField
        val INSTANCE = OSSUtils()
    }
}
