/*
 * Describes one app release; code is an Int and force_update a Boolean, while version, size and
 * updated_at are kept as plain strings.
 */
package com.sollera.android.data.bean

data class VersionData(var code: Int,
                       var force_update: Boolean,
                       var patch_path: String,
                       var size: String,
                       var update_logs: String,
                       var updated_at: String,
                       var url: String,
                       var version: String)
