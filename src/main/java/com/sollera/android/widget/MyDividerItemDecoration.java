/*
 * Decides for each adapter position whether a row gets a line below it, and with drawFirst also a
 * line above the first row. It reserves that space in getItemOffsets and paints the same lines in
 * onDraw. Both methods use hasLine, so reserved space and painted lines always match. Lines span
 * the list's width inside its padding.
 */
package com.sollera.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line under the rows of a vertical list. By default the last row has none;
 * drawLast adds it, drawFirst adds one above the first row as well.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR = 0xFFE5E5E5;

    private final Paint paint = new Paint();
    private final int height;
    private final boolean drawLast;
    private final boolean drawFirst;

    public MyDividerItemDecoration(Context context) {
        this(context, false, false);
    }

    public MyDividerItemDecoration(Context context, boolean drawLast) {
        this(context, drawLast, false);
    }

    public MyDividerItemDecoration(Context context, boolean drawLast, boolean drawFirst) {
        this.drawLast = drawLast;
        this.drawFirst = drawFirst;
        // Half a dp, truncated, with a minimum of 1 px: density 3 gives (int) 1.5 = 1, and density
        // 4 gives 2.
        this.height = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        paint.setColor(COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report NO_POSITION; hasLine then reserves no space below it.
        int position = parent.getChildAdapterPosition(view);
        // The item count for this layout pass is used to recognise the last row.
        int count = state.getItemCount();
        outRect.set(0, drawFirst && position == 0 ? height : 0, 0, hasLine(position, count) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (drawFirst && position == 0) {
                // The top line goes above the child's top margin, in the space reserved by the top
                // offset.
                int bottom = child.getTop() - params.topMargin;
                c.drawRect(left, bottom - height, right, bottom, paint);
            }
            if (hasLine(position, count)) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }

    private boolean hasLine(int position, int count) {
        // Example with 5 items: positions 0 to 3 get a line, and position 4 gets one only when
        // drawLast is set.
        return position != RecyclerView.NO_POSITION && (drawLast || position < count - 1);
    }
}
