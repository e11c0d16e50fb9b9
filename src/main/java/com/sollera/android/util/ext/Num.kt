/*
 * Formats Double values as text with half-up rounding, either by a digit count through NumberUtils
 * or by a DecimalFormat pattern. It also renders prices into a text view with a scaled ¥ sign. The
 * @JvmName top-level functions expose these extensions to Java callers.
 */
package com.sollera.android.util.ext

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SpanUtils

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Shows at most two decimals with the ¥ sign scaled by propor. For example, 12.0 shows as "¥12".
 */
fun AppCompatTextView.toPrice(price: Double, propor: Float = 0.45f) {
    // setFontProportion follows the "¥" append, so it scales only that span, not the digits.
    SpanUtils.with(this)
        .append("¥").setFontProportion(propor).append(price.format("#.##"))
        .create()
}

fun Double.format(fractionDigits: Int = 2, isHalfUp: Boolean = true): String =
    NumberUtils.format(this, fractionDigits, isHalfUp)

/**
 * Double的数字类型格式化输出
 *
 * @param format 格式
 */
fun Double.format(format: String = "#.##"): String {
    // The default "#.##" pattern drops trailing zeros, so 3.456 gives "3.46" and 3.0 gives "3".
    // The decimal separator follows the default locale.
    val df = DecimalFormat(format)
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}

@JvmName("formatOf")
fun format(value: Double, format: String = "#.##"): String = value.format(format)

@JvmName("toPriceOf")
fun toPrice(view: AppCompatTextView, price: Double, propor: Float = 0.45f) = view.toPrice(price, propor)
