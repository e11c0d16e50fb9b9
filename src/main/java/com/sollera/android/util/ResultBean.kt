/*
 * Mutable success flag, message and url, defaulting to success with empty strings.
 */
package com.sollera.android.util

data class ResultBean(var isSuccess: Boolean = true, var message: String = "", var url: String = "")
