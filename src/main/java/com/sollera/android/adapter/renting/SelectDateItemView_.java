/*
 * Constructs and wires a SelectDateItemView. The constructor registers the view with its own
 * notifier and takes a grid adapter from SelectDateGridAdapter_. build() then inflates
 * select_date_item, and onViewChanged stores gridView. bind() uses both the adapter and gridView,
 * so it needs an instance that has gone through this sequence.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.view.View;

import com.sollera.android.R;
import com.sollera.android.widget.GridViewForScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectDateItemView_
    extends SelectDateItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectDateItemView_(Context context) {
        super(context);
        init_();
    }

    public static SelectDateItemView build(Context context) {
        SelectDateItemView_ instance = new SelectDateItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation runs at most once per instance; repeat calls only reach super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_date_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned in the constructor, before inflation, so the adapter is ready by the time
        // bind() first runs.
        selectDateGridAdapter = SelectDateGridAdapter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Stays null if the layout has no R.id.gridView view, which would make bind() fail.
        gridView = ((GridViewForScrollView) hasViews.internalFindViewById(R.id.gridView));
    }

}
