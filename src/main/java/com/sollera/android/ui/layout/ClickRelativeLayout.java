package com.sollera.android.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that swallows every touch while {@code click} is true (set while a request is
 * loading), so the content under the loading view cannot be tapped.
 */
public class ClickRelativeLayout extends RelativeLayout {
    private boolean click;

    public ClickRelativeLayout(Context context) {
        super(context);
    }

    public ClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return click || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return click || super.onTouchEvent(event);
    }
}
