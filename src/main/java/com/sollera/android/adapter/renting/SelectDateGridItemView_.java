/*
 * Builds a date grid cell that shows a title, a date and a price, and makes its layout clickable.
 * The constructor registers the view with its own OnViewChangedNotifier. Then build(), or a later
 * onFinishInflate() call, inflates select_date_grid_item once and has the notifier call
 * onViewChanged. onViewChanged looks up layout, title, date and price and sends layout clicks to
 * layout(). Registration has to come before inflation, or the fields would stay null. Each click
 * is reported to AspectJListener through the join point created once when the class loads.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SelectDateGridItemView_
    extends SelectDateGridItemView
    implements HasViews, OnViewChangedListener
{

    // Join point describing the layout click listener's onClick, reported to AspectJListener after each click.
    private static final JoinPoint.StaticPart layoutClickJoinPoint = makeLayoutClickJoinPoint();

    /**
     * Set before the first inflate, so a repeated onFinishInflate call does not add the layout's
     * children a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectDateGridItemView_(Context context) {
        super(context);
        init_();
    }

    private static JoinPoint.StaticPart makeLayoutClickJoinPoint() {
        Factory factory = new Factory("SelectDateGridItemView_.java", SelectDateGridItemView_.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.sollera.android.adapter.renting.SelectDateGridItemView_$1", "android.view.View", "view",
                        "", "void"), 82);
    }

    public static SelectDateGridItemView build(Context context) {
        SelectDateGridItemView_ instance = new SelectDateGridItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_date_grid_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is made current only long enough to register the view, then the
        // previous notifier is restored so other views being set up keep their own.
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
        layout = ((LinearLayout) hasViews.internalFindViewById(R.id.layout));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        date = ((TextView) hasViews.internalFindViewById(R.id.date));
        price = ((TextView) hasViews.internalFindViewById(R.id.price));
        // The click listener is attached only when the inflated layout has an R.id.layout view;
        // without it, taps do nothing.
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The join point pairs the shared static part with this click's listener and
                    // the tapped view.
                    JoinPoint joinPoint = Factory.makeJP(layoutClickJoinPoint, this, this, view);
                    try {
                        layout();
                    } finally {
                        // Placed in finally so the click is reported even when layout() throws.
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

            }
            );
        }
    }

}
