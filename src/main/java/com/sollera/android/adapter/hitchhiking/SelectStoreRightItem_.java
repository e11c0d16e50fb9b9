/*
 * Generated subclass that inflates item_select_store_right into the view and assigns the address,
 * distance and shop name text views. build creates an instance and calls onFinishInflate. That
 * call inflates the layout once and fires the notifier registered in init_, which then calls
 * onViewChanged to look up the views. Until this has run, the text view fields are null and bind
 * cannot use them.
 */
package com.sollera.android.adapter.hitchhiking;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectStoreRightItem_ extends SelectStoreRightItem
    implements HasViews, OnViewChangedListener
{

        /**
         * Set on the first onFinishInflate so a later call does not add the layout's children
         * again.
         */
        private boolean alreadyInflated_ = false;

        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public SelectStoreRightItem_(Context context) {
            super(context);
            init_();
        }

        /**
         * Use this instead of the constructor alone, because the constructor only registers the
         * listener and does not inflate the layout.
         */
        public static SelectStoreRightItem build(Context context) {
            SelectStoreRightItem_ instance = new SelectStoreRightItem_(context);
            instance.onFinishInflate();
            return instance;
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                // The layout is attached to this LinearLayout, which the parent constructor has
                // already set to vertical with padding.
                inflate(getContext(), R.layout.item_select_store_right, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        private void init_() {
            // This instance's notifier is swapped in only to register this view, then the previous
            // notifier is restored.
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
            address_tv = (TextView) hasViews.internalFindViewById(R.id.address_tv);
            distance_tv = (TextView) hasViews.internalFindViewById(R.id.distance_tv);
            shop_name_tv = (TextView) hasViews.internalFindViewById(R.id.shop_name_tv);
        }

}
