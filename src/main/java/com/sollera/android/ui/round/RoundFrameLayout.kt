package com.sollera.android.ui.round

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout with a round background (rv_* attributes); [delegate] changes it at run time.
 */
open class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val delegate = RoundViewDelegate(this, context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A half-height radius needs the measured height.
        if (changed && delegate.isRvisRadiusHalfHeight) delegate.setBgSelector()
    }
}
