/*
 * Builds OrderDetailReletItem in code. build constructs the view and registers it with a
 * view-change notifier, then inflates the relet layout into it and assigns each of the eight
 * TextView fields by id. Until that inflation the fields are null, so bind must follow build or an
 * equivalent inflation.
 */
package com.sollera.android.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailReletItem_ extends OrderDetailReletItem implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderDetailReletItem_(Context context) {
        super(context);
        init_();
    }

    public static OrderDetailReletItem build(Context context) {
        OrderDetailReletItem_ instance = new OrderDetailReletItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps the layout inflated at most once, even if onFinishInflate runs again.
        // Every pass still reaches the superclass call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_order_detail_relet, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The shared notifier is replaced only for the registration call and then restored, which
        // ties this view's listener to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        status_tv = (TextView) hasViews.internalFindViewById(R.id.status_tv);
        fine_tv = (TextView) hasViews.internalFindViewById(R.id.fine_tv);
        createAt = (TextView) hasViews.internalFindViewById(R.id.createAt);
        take_day = (TextView) hasViews.internalFindViewById(R.id.take_day);
        take_hour = (TextView) hasViews.internalFindViewById(R.id.take_hour);
        duration = (TextView) hasViews.internalFindViewById(R.id.duration);
        return_day = (TextView) hasViews.internalFindViewById(R.id.return_day);
        return_hour = (TextView) hasViews.internalFindViewById(R.id.return_hour);
    }
}
