/*
 * Generated subclass that inflates item_select_store_left into the view and assigns the text
 * field. build creates an instance and calls onFinishInflate, which inflates the layout once and
 * then fires the notifier registered in init_. That notifier calls onViewChanged, which looks up
 * the text view, so bind must not run before inflation.
 */
package com.sollera.android.adapter.hitchhiking;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectStoreLeftItem_ extends SelectStoreLeftItem
    implements HasViews, OnViewChangedListener
{

        /**
         * Keeps a repeated onFinishInflate call from inflating the layout a second time.
         */
        private boolean alreadyInflated_ = false;

        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public SelectStoreLeftItem_(Context context) {
            super(context);
            init_();
        }

        public static SelectStoreLeftItem build(Context context) {
            SelectStoreLeftItem_ instance = new SelectStoreLeftItem_(context);
            instance.onFinishInflate();
            return instance;
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                inflate(getContext(), R.layout.item_select_store_left, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        private void init_() {
            // This instance's notifier is made current only long enough to register this view as
            // its listener, and the previous notifier is restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public <T extends View> T internalFindViewById(int id) {
            return (T) findViewById(id);
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            text = (TextView) hasViews.internalFindViewById(R.id.text);
        }

}
