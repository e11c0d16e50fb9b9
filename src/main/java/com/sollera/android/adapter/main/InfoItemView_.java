/*
 * Subclass of InfoItemView that inflates R.layout.info_item, fills its @Bean and @ViewById fields
 * and hooks up its @Click methods. The constructor runs init_, which creates the adapter,
 * InfoService and ArgUtils instances and registers this view as listener on its own notifier.
 * onFinishInflate then inflates the layout once and fires that notifier, whose onViewChanged looks
 * up each view by id and attaches the click listeners. Rows should come from build, so this
 * sequence completes before bind runs.
 */
package com.sollera.android.adapter.main;

import android.content.Context;
import android.view.View;

import com.sollera.android.R;
import com.sollera.android.service.InfoService_;
import com.sollera.android.utils.ArgUtils_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoItemView_ extends InfoItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfoItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * onFinishInflate is called by hand because a view constructed in code gets no such callback
     * from an inflater; without it the view fields stay null.
     */
    public static InfoItemView build(Context context) {
        InfoItemView_ instance = new InfoItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.info_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this instance's own one, so
        // registerOnViewChangedListener attaches this view to it, then the previous notifier is
        // restored for any enclosing component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        infoTypeRichMediaAdapter = InfoTypeRichMediaAdapter_.getInstance_(getContext());
        infoService = InfoService_.getInstance_(getContext());
        argUtils = ArgUtils_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type of the receiving field decides T, so an id bound to the wrong
        // view class fails with ClassCastException at the assignment.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is left null when its id is absent from the layout; bind would then throw and
        // report instead of showing the row.
        layout01 = hasViews.internalFindViewById(R.id.layout01);
        layout11 = hasViews.internalFindViewById(R.id.layout11);
        textView11 = hasViews.internalFindViewById(R.id.textView11);
        imageView11 = hasViews.internalFindViewById(R.id.imageView11);
        richMediaList = hasViews.internalFindViewById(R.id.richMediaList);
        layout21 = hasViews.internalFindViewById(R.id.layout21);
        layout22 = hasViews.internalFindViewById(R.id.layout22);
        textView21 = hasViews.internalFindViewById(R.id.textView21);
        textView22 = hasViews.internalFindViewById(R.id.textView22);
        textView24 = hasViews.internalFindViewById(R.id.textView24);
        textView25 = hasViews.internalFindViewById(R.id.textView25);
        textView26 = hasViews.internalFindViewById(R.id.textView26);
        textView210 = hasViews.internalFindViewById(R.id.textView210);
        textView211 = hasViews.internalFindViewById(R.id.textView211);
        layout31 = hasViews.internalFindViewById(R.id.layout31);
        layout32 = hasViews.internalFindViewById(R.id.layout32);
        textView31 = hasViews.internalFindViewById(R.id.textView31);
        textView32 = hasViews.internalFindViewById(R.id.textView32);
        imageView34 = hasViews.internalFindViewById(R.id.imageView34);
        textView35 = hasViews.internalFindViewById(R.id.textView35);
        {
            // Each listener is attached only if its view exists and forwards to the matching
            // InfoItemView handler, which reads the model set by bind.
            View view = hasViews.internalFindViewById(R.id.imageView11);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageView11();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layout32);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout32();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layout22);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout22();
                    }

                });
            }
        }
    }

}
