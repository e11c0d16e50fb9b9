package com.sollera.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A linear layout manager for a list inside a scroll view: it does not scroll by itself, so the
 * list takes the full height of its rows and the outer view scrolls.
 */
public class ExpandedLinearLayoutManager extends LinearLayoutManager {

    public ExpandedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
