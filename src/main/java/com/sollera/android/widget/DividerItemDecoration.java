/*
 * Reserves a strip after each child in getItemOffsets and paints it in onDraw, so the divider
 * takes up space instead of overlapping rows. The orientation is fixed at construction and
 * compared only with VERTICAL_LIST; any other value is treated as horizontal.
 */
package com.sollera.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grey divider of a given thickness in dp (default 1 dp) between the rows of a vertical list,
 * or between the columns of a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * These constants alias LinearLayoutManager's orientation values, so callers can pass either
     * form.
     */
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private static final int COLOR = 0xFFE5E5E5;

    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 1f);
    }

    public DividerItemDecoration(Context context, int orientation, float dp) {
        this.orientation = orientation;
        // Thickness in pixels, rounded and at least 1. For example, 1 dp at density 1.5 gives
        // round(1.5) = 2, and 0.3 dp at density 1 rounds to 0 and is raised to 1.
        this.size = Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
        paint.setColor(COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            // Space is reserved below every item, including the last, so the last row also gets a
            // divider.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL_LIST) {
                // The divider starts below the child's bottom margin and spans the list width
                // inside its padding, filling exactly the reserved space.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
