/*
 * Holds a name, code, model and creation, start and end times as one Serializable value; no
 * property has a default.
 */
package com.sollera.android.data.bundle

import java.io.Serializable

data class DriveBundel(
        var name: String,
        var code: String,
        var model: String,
        var createTime: String,
        var startTime: String,
        var endTime: String

) : Serializable
