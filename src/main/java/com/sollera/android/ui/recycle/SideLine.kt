package com.sollera.android.ui.recycle

/**
 * One edge of a Divider: whether it is drawn, its colour, width and the padding at its start and
 * end, in dp.
 */
data class SideLine(
    var isHave: Boolean,
    var color: Int,
    var widthDp: Float,
    var startPaddingDp: Float,
    var endPaddingDp: Float
)
