/*
 * Generated subclass that inflates the row layout and binds its three child views. The constructor
 * registers this view with its own notifier. build calls onFinishInflate, which inflates the
 * layout into the view and fires the notifier, so onViewChanged looks the children up by id.
 */
package com.sollera.android.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BanKuaiListItemView_
        extends BanKuaiListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call, such as the framework's after XML inflation, from
     * inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BanKuaiListItemView_(Context context) {
        super(context);
        init_();
    }

    public static BanKuaiListItemView build(Context context) {
        BanKuaiListItemView_ instance = new BanKuaiListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.main_ban_kuai_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped only long enough to register this view on its own
        // notifier, then the earlier one is put back.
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
        image = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.image));
        name = ((TextView) hasViews.internalFindViewById(R.id.name));
        memo = ((TextView) hasViews.internalFindViewById(R.id.memo));
    }

}
