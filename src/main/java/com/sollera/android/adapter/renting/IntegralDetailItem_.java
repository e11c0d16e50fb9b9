/*
 * Concrete IntegralDetailItem that inflates item_integral into itself and assigns its three text
 * views. The constructor registers this view with its own notifier. build then calls
 * onFinishInflate, whose one-time inflation notifies the listener so onViewChanged can look up
 * each view by id.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralDetailItem_ extends IntegralDetailItem implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IntegralDetailItem_(Context context) {
        super(context);
        init_();
    }

    public static IntegralDetailItem build(Context context) {
        IntegralDetailItem_ instance = new IntegralDetailItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout twice when onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_integral, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups run after inflation, so each id must exist in item_integral, or
        // findViewById returns null for that field.
        integralItemDate = hasViews.internalFindViewById(R.id.integralItemDate);
        integralItemContent = hasViews.internalFindViewById(R.id.integralItemContent);
        integralItemChange = hasViews.internalFindViewById(R.id.integralItemChange);
    }
}
