/*
 * Subclass that inflates the row layout into itself and wires the text field. The constructor
 * registers the view as a listener on its own notifier. Then build calls onFinishInflate, which
 * inflates once and notifies, so onViewChanged assigns text before bind is used.
 */
package com.sollera.android.adapter.personal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackTypeItemView_
    extends FeedbackTypeItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate call from inflating the layout a second time into the same
     * view.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FeedbackTypeItemView_(Context context) {
        super(context);
        init_();
    }

    public static FeedbackTypeItemView build(Context context) {
        FeedbackTypeItemView_ instance = new FeedbackTypeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.feedback_type_listview_items, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration so the listener lands on it,
        // then restores whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller chooses T, and a wrong type fails only where the result is
        // used.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
    }

}
