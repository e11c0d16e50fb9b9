/*
 * Converts between dp, sp and pixels through SizeUtils, which returns whole numbers. The Float
 * versions only widen that Int, so dp2pxFloat never carries a fractional pixel.
 */
package com.sollera.android.util.ext

import com.blankj.utilcode.util.SizeUtils

fun dp2pxInt(dpValue: Float): Int {
    return SizeUtils.dp2px(dpValue)
}

fun dp2pxFloat(dpValue: Float): Float {
    return SizeUtils.dp2px(dpValue).toFloat()
}

fun px2dpFloat(pxValue: Float): Float {
    return SizeUtils.px2dp(pxValue).toFloat()
}

fun px2dpInt(pxValue: Float): Int {
    return SizeUtils.px2dp(pxValue)
}


fun sp2pxFloat(spValue: Float): Float {
    return SizeUtils.sp2px(spValue).toFloat()
}

fun sp2pxInt(spValue: Float): Int {
    return SizeUtils.sp2px(spValue)
}

fun px2spFloat(pxValue: Float): Float {
    return SizeUtils.px2sp(pxValue).toFloat()
}

fun px2spInt(pxValue: Float): Int {
    return SizeUtils.px2sp(pxValue)
}
