/*
 * Subclass that inflates the deposit row layout and assigns the base class's TextView fields
 * through AndroidAnnotations hooks. The constructor registers this object as a listener on its own
 * notifier; build then calls onFinishInflate, which inflates the layout once and notifies, so
 * onViewChanged looks the three views up by id. Create instances with build so the fields are set
 * before bind runs.
 */
package com.sollera.android.adapter.deposit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DepositItem_ extends DepositItem implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DepositItem_(Context context) {
        super(context);
        init_();
    }

    public static DepositItem build(Context context) {
        DepositItem_ instance = new DepositItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops repeated onFinishInflate calls from inflating the layout and notifying
        // listeners a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_deposit, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration attaches to it, then restores the
        // previous notifier so other views are unaffected.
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
        desc_tv = (TextView) hasViews.internalFindViewById(R.id.desc_tv);
        txn_at = (TextView) hasViews.internalFindViewById(R.id.txn_at);
        amount = (TextView) hasViews.internalFindViewById(R.id.amount);
    }
}
