/*
 * Generated subclass that builds the row, inflates its layout and connects views and taps. The
 * constructor registers the view as a listener on its own notifier and creates the service. build
 * then calls onFinishInflate, which inflates the layout into this view and fires the notifier.
 * That lands in onViewChanged, which looks up each child by id and attaches click listeners that
 * call the base class's handlers. The view fields are set only once onFinishInflate has run.
 */
package com.sollera.android.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.service.GuangGaoService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BanKuaiItemView_
        extends BanKuaiItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and views are bound only once, even when
     * the framework calls it again after inflating this view from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BanKuaiItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this factory rather than the bare constructor, which leaves the view without children
     * and its view fields null.
     */
    public static BanKuaiItemView build(Context context) {
        BanKuaiItemView_ instance = new BanKuaiItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.main_ban_kuai_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own so the registration below,
        // and any made while the service is created, attach here; the previous one is then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        guangGaoService = GuangGaoService_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    // The click handlers below are woven by the AspectJListener aspect (afterOnClick runs after each one).
    @Override
    public void onViewChanged(HasViews hasViews) {
        group = ((TextView) hasViews.internalFindViewById(R.id.group));
        layout0 = ((LinearLayout) hasViews.internalFindViewById(R.id.layout0));
        image0 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.image0));
        name = ((TextView) hasViews.internalFindViewById(R.id.name));
        memo = ((TextView) hasViews.internalFindViewById(R.id.memo));
        layout1 = ((LinearLayout) hasViews.internalFindViewById(R.id.layout1));
        image1 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.image1));
        image2 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.image2));
        {
            View view = hasViews.internalFindViewById(R.id.more);
            // A lookup returns null when the layout lacks that id; no listener is attached then,
            // and that tap does nothing.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BanKuaiItemView_.this.more();
                    }

                });
            }
        }
        if (layout0 != null) {
            layout0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BanKuaiItemView_.this.layout0();
                }

            });
        }
        if (image1 != null) {
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BanKuaiItemView_.this.image1();
                }

            });
        }
        if (image2 != null) {
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BanKuaiItemView_.this.image2();
                }

            });
        }
    }

}
