package com.sollera.android.util.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView

/**
 * Click listener that lets one click through per 500 ms, so a double tap does not open a screen
 * twice.
 */
infix fun View.clicks(block: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            block()
        }
    }
}

@JvmName("clicksOn")
fun clicks(view: View, block: () -> Unit) = view.clicks(block)

/**
 * Widens the touch area by [dp] on every side (through the parent's TouchDelegate), then sets the
 * click block.
 */
fun View.addClick(dp: Float, block: () -> Unit) {
    val parentView = parent as? View
    parentView?.post {
        val rect = Rect()
        getHitRect(rect)
        val extra = dp2pxInt(dp)
        rect.inset(-extra, -extra)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
    clicks(block)
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun TextView.setDrawableLeft(resId: Int) {
    val drawable = context.getCompatDrawable(resId)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}

fun TextView.setDrawableRight(resId: Int) {
    val drawable = context.getCompatDrawable(resId)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3])
}

/**
 * Draws a view that is not attached anywhere: measures it at its wrapped size, lays it out and
 * renders it into a bitmap.
 */
fun View.getLayoutBitmap(): Bitmap {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(
        measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    draw(Canvas(bitmap))
    return bitmap
}
