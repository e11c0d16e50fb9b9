package com.sollera.android.util

/**
 * OSS upload credentials from /api/v1oss/account: a temporary STS key for the bucket, and the
 * folder and public host the uploaded files are kept under.
 */
data class Upload(
    var access_key_id: String,
    var access_key_secret: String,
    var security_token: String,
    var endpoint: String,
    var bucket: String,
    var dir: String?,
    var host: String?
)
