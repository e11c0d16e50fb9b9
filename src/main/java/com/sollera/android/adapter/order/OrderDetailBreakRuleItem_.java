/*
 * Builds a ready-to-use OrderDetailBreakRuleItem in code. The constructor resolves the processed
 * color, and build then inflates the row layout into the view and assigns each view field by id
 * through the change notifier. The fields stay null until that inflation, so instances should come
 * from build, or be inflated, before bind is called.
 */
package com.sollera.android.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailBreakRuleItem_ extends OrderDetailBreakRuleItem implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderDetailBreakRuleItem_(Context context) {
        super(context);
        init_();
    }

    public static OrderDetailBreakRuleItem build(Context context) {
        OrderDetailBreakRuleItem_ instance = new OrderDetailBreakRuleItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps inflation to at most once, whether onFinishInflate is reached through
        // build or called again later. A second inflate would add a duplicate child layout.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_order_detail_break_rule, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only while the view registers itself as a listener
        // and reads its color. The previous notifier is then put back, so other views being set up
        // keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        orderDetailBreakRuleProcessed = ContextCompat.getColor(getContext(), R.color.orderDetailBreakRuleProcessed);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        date_tv = (TextView) hasViews.internalFindViewById(R.id.date_tv);
        isProcess_tv = (TextView) hasViews.internalFindViewById(R.id.isProcess_tv);
        address_tv = (TextView) hasViews.internalFindViewById(R.id.address_tv);
        description_tv = (TextView) hasViews.internalFindViewById(R.id.description_tv);
        fine_tv = (TextView) hasViews.internalFindViewById(R.id.fine_tv);
        point_tv = (TextView) hasViews.internalFindViewById(R.id.point_tv);
        result_ll = hasViews.internalFindViewById(R.id.result_ll);
    }
}
