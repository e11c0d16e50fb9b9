/*
 * Keeps its own copy of the headlines and the index currently shown; setData resets the view to
 * the first headline. startScroll schedules a repeating runnable on a main-thread handler that
 * moves the index around in a ring. A click reports the entry at the current index. Rotation stops
 * on detach and runs again only after startScroll is called.
 */
package com.sollera.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.sollera.android.model.GuangGao;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's news line: one headline ad at a time, turning to the next every few seconds;
 * a tap reports the headline shown.
 */
public class HeadlineView extends TextView {

    public interface OnHeadlineClickListener {
        void onClick(Context context, GuangGao.ResultEntity model);
    }

    /**
     * Delay between turns, in milliseconds.
     */
    private static final long PERIOD_MS = 3000;

    private final List<GuangGao.ResultEntity> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With zero or one headline nothing turns and the runnable does not reschedule itself.
            // If the list later grows through setData, startScroll is needed again.
            if (data.size() > 1) {
                // The index wraps around: with 3 headlines, index 2 goes to (2 + 1) % 3 = 0.
                show((index + 1) % data.size());
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public HeadlineView(Context context) {
        super(context);
        init();
    }

    public HeadlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setData(List<GuangGao.ResultEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        show(0);
    }

    public void startScroll() {
        // Removing the runnable first keeps repeated calls from stacking several rotation loops.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, PERIOD_MS);
    }

    /**
     * Registers a plain View click listener that forwards to the headline listener, replacing any
     * earlier click listener.
     */
    public void setOnClickListener(final OnHeadlineClickListener listener) {
        setOnClickListener(v -> {
            // Guards the empty list, where index 0 is not a valid entry.
            if (listener != null && index < data.size()) {
                listener.onClick(getContext(), data.get(index));
            }
        });
    }

    private void show(int position) {
        index = position;
        // An index past the end shows empty text, so setData with a null or empty list clears the
        // view.
        setText(position < data.size() ? data.get(position).getName() : "");
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
