/*
 * Constructs and wires a SelectDateHeadItemView. The constructor registers the view with a private
 * notifier. build() then inflates select_date_head_item, and the notifier's call to onViewChanged
 * fills in text. bind() on the parent needs text, so instances should come from build(), or be
 * inflated some other way, before binding.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectDateHeadItemView_
    extends SelectDateHeadItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Flipped on the first inflate; later onFinishInflate calls skip straight to super.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectDateHeadItemView_(Context context) {
        super(context);
        init_();
    }

    public static SelectDateHeadItemView build(Context context) {
        SelectDateHeadItemView_ instance = new SelectDateHeadItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_date_head_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped only around the registration call, so this view
        // lands on its own notifier and not on a shared one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The result stays null if the layout has no R.id.text view.
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
    }

}
