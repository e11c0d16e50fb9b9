/*
 * Concrete SearchStoreLeftItem that inflates item_search_store_disctrict and assigns its text
 * view. The constructor registers this view with its own notifier. build calls onFinishInflate,
 * whose one-time inflation notifies the listener so onViewChanged can fill text.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchStoreLeftItem_ extends SearchStoreLeftItem implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchStoreLeftItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * The constructor alone leaves text null; build also runs onFinishInflate, which inflates the
     * layout and triggers onViewChanged.
     */
    public static SearchStoreLeftItem build(Context context) {
        SearchStoreLeftItem_ instance = new SearchStoreLeftItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from inflating the layout again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_search_store_disctrict, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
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
        text = hasViews.internalFindViewById(R.id.text);
    }
}
