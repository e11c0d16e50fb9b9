/*
 * Splits its height into equal cells, one per letter, draws each letter centred in its cell, and
 * maps a touch's y position to a cell index. While a finger is down, each move into a new cell
 * highlights it and reports its letter once. Lifting or cancelling clears the highlight. setData
 * copies the letter list and redraws.
 */
package com.sollera.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The index letters down the side of a list; touching or sliding over a letter reports it so the
 * list can jump to its first row.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter, or -1 when none is highlighted.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, so the size follows the user's font-size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<String> data) {
        letters.clear();
        if (data != null) {
            letters.addAll(data);
        }
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Example: a height of 260 px with 26 letters gives 10 px cells, so letter 3 is centred at
        // y = 35.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == chosen ? Color.BLUE : Color.DKGRAY);
            // Adding a third of the text size to the cell centre lowers the baseline, so the glyph
            // looks vertically centred.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Consumes every event even when there is nothing to choose, so touches do not pass
        // through to views behind.
        if (letters.isEmpty() || getHeight() == 0) {
            return true;
        }
        // Index is y divided by height, times the letter count: y = 95 of 260 with 26 letters
        // gives 9.5, truncated to 9. A drag above or below the view gives an out-of-range index,
        // which is ignored.
        int index = (int) (event.getY() / getHeight() * letters.size());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
        } else if (index != chosen && index >= 0 && index < letters.size()) {
            // Reporting only on a change stops sliding within one cell from firing again and
            // again.
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
        }
        invalidate();
        return true;
    }
}
