// Stand-in for gzuliyujiang's WheelView: shows five rows around the current item; a drag moves the
// current item by whole rows, a tap on a row above or below selects that row.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here calls onWheelLoopFinished, and the stub has no cyclic mode or curved drawing,
 * unlike the library's wheel.
 */
public class WheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_ROWS = 5;

    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private int textColor = 0xFF888888;
    private int selectedTextColor = 0xFF000000;
    private Typeface typeface = Typeface.DEFAULT;
    private OnWheelChangedListener onWheelChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;
    private float downY;
    private float dragOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = Math.round(36 * density);
        paint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<?> newData) {
        data.clear();
        data.addAll(newData);
        currentPosition = 0;
        requestLayout();
        invalidate();
    }

    /** Shows position as the current item, without telling the listener. */
    public void setDefaultPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Object getCurrentItem() {
        return getItem(currentPosition);
    }

    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTypeface(typeface);
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int width = Math.round(widest) + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTypeface(typeface);
        float centerY = getHeight() / 2f;
        float textOffset = -(paint.descent() + paint.ascent()) / 2f;
        int shift = Math.round(dragOffset / itemHeight);
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
            int index = currentPosition - shift + row;
            if (index < 0 || index >= data.size()) continue;
            paint.setColor(row == 0 ? selectedTextColor : textColor);
            float y = centerY + row * itemHeight + (dragOffset - shift * itemHeight) + textOffset;
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                if (onWheelChangedListener != null) onWheelChangedListener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                if (onWheelChangedListener != null) onWheelChangedListener.onWheelScrolled(this, Math.round(dragOffset));
                invalidate();
                return true;
            // A release moves the wheel by whole rows, with no fling and no settling animation,
            // and it stops at the ends instead of wrapping. The library flings with momentum. For
            // example, with rows 36 px high in a 180 px view, a tap at y 150 gives round(60 / 36)
            // = 2, so the wheel moves two rows down.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getY() - downY;
                int steps = Math.abs(moved) < touchSlop
                        ? Math.round((event.getY() - getHeight() / 2f) / itemHeight)
                        : -Math.round(moved / itemHeight);
                dragOffset = 0;
                int position = Math.max(0, Math.min(currentPosition + steps, data.size() - 1));
                invalidate();
                if (onWheelChangedListener != null) onWheelChangedListener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                if (position != currentPosition && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    currentPosition = position;
                    if (onWheelChangedListener != null) onWheelChangedListener.onWheelSelected(this, position);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
