/*
 * Draws starCount stars in one row of equal cells, filled up to starMark, and lets a touch set
 * starMark. The sizes and art are read once in init. Code and touch both set the mark through the
 * same setter, which clamps the value and redraws. onMeasure ignores the parent's specs and always
 * asks for exactly the row's width and one star's height.
 */
package com.sollera.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.sollera.android.R
import kotlin.math.ceil

/**
 * A row of stars for a rating; touching it sets [starMark] to the touched star (whole stars, or
 * halves when setIntegerMark(false), from 1 up to starCount). Empty/filled star art comes from starEmpty/starFill, else plain grey/orange dots.
 */
class StarBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val starCount: Int
    private val starSize: Int
    private val starDistance: Int
    private val starEmpty: Drawable?
    private val starFill: Drawable?
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var starMark: Float = 0f
        set(value) {
            // Clamped to the star range: 7 on five stars becomes 5, and a negative value becomes
            // 0.
            field = value.coerceIn(0f, starCount.toFloat())
            invalidate()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StarBar)
        starCount = ta.getInt(R.styleable.StarBar_starCount, 5)
        // The default is 20dp in pixels, so a density of 3 gives 60 px.
        starSize = ta.getDimensionPixelSize(R.styleable.StarBar_starSize, (20 * resources.displayMetrics.density).toInt())
        starDistance = ta.getDimensionPixelSize(R.styleable.StarBar_starDistance, (6 * resources.displayMetrics.density).toInt())
        starEmpty = ta.getResourceId(R.styleable.StarBar_starEmpty, 0).let { if (it != 0) ContextCompat.getDrawable(context, it) else null }
        starFill = ta.getResourceId(R.styleable.StarBar_starFill, 0).let { if (it != 0) ContextCompat.getDrawable(context, it) else null }
        ta.recycle()
    }

    private var integerMark = true

    /**
     * true: a touch marks whole stars (the only mode drawn here); false: half stars.
     */
    fun setIntegerMark(integer: Boolean) {
        integerMark = integer
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is n stars plus n-1 gaps: five stars of 60 px with 18 px gaps give 300 + 72 = 372
        // px.
        setMeasuredDimension(starSize * starCount + starDistance * (starCount - 1), starSize)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until starCount) {
            val left = i * (starSize + starDistance)
            // Star i (counted from 0) is filled while i is below the mark, so 3.5 fills indexes 0
            // to 3. A half mark is drawn as a whole star, since there is no half art.
            val filled = i < starMark
            val drawable = if (filled) starFill else starEmpty
            if (drawable != null) {
                drawable.setBounds(left, 0, left + starSize, starSize)
                drawable.draw(canvas)
            } else {
                // With no drawable, a circle is drawn in a fixed orange when filled or a light
                // grey when empty.
                paint.color = if (filled) Color.parseColor("#F59E38") else Color.parseColor("#DDDDDE")
                canvas.drawCircle(left + starSize / 2f, starSize / 2f, starSize / 2f, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // The cells are one star plus the gap after it. With 60 px stars and 18 px gaps, x=100
            // gives 1.28, which is 2 in whole mode or ceil(2.56)/2 = 1.5 in half mode. A touch in
            // a gap counts toward the star before it.
            val raw = event.x / (starSize + starDistance).toFloat()
            val mark = if (integerMark) ceil(raw) else ceil(raw * 2) / 2
            // A touch at x 0, or a drag past the left edge, still gives one star; dragging past
            // the right end is capped at starCount by the setter.
            starMark = mark.coerceAtLeast(1f)
            return true
        }
        // Returning true on DOWN above keeps the MOVE events coming; UP and other actions go to
        // View's default handling.
        return super.onTouchEvent(event)
    }
}
