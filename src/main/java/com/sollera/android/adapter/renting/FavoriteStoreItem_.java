/*
 * Concrete FavoriteStoreItem that inflates item_favorite_store, assigns the name view and supplies
 * the three service beans. The constructor runs init_, which registers this view as a change
 * listener and fills the beans. build then calls onFinishInflate, whose one-time inflation fires
 * the notifier, which calls onViewChanged to assign name.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.service.StoreBookingTimeService_;
import com.sollera.android.service.StoreService_;
import com.sollera.android.umeng.CountEvent_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteStoreItem_ extends FavoriteStoreItem implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FavoriteStoreItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use build rather than the constructor alone, because the constructor never inflates and name
     * stays null until onFinishInflate runs.
     */
    public static FavoriteStoreItem build(Context context) {
        FavoriteStoreItem_ instance = new FavoriteStoreItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a later onFinishInflate call, e.g. from the framework, from inflating the
        // layout a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_favorite_store, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is made current only while registering, then the previous one is
        // restored so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        storeService = StoreService_.getInstance_(getContext());
        storeBookingTimeService = StoreBookingTimeService_.getInstance_(getContext());
        countEvent = CountEvent_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        name = hasViews.internalFindViewById(R.id.name);
    }
}
