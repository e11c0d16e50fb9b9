/*
 * One titled entry nesting TrackChildData, plus finish and evaluate boolean flags.
 */
package com.sollera.android.data.bean

data class TrackData(
    var title: String,
    var content: TrackChildData,
    var is_finish: Boolean,
    var can_evaluate: Boolean
)
