/*
 * Holds a single boolean, is_ok, as the whole log-off result.
 */
package com.sollera.android.data.bean

data class LogoffData(
    var is_ok: Boolean )
