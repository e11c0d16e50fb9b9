/*
 * Subclass of InfoTypeRichMediaItemView that inflates R.layout.info_type_rich_media_item and
 * creates its InfoService and ArgUtils instances in init_. After inflation it looks up layout,
 * textView and imageView by id and sends taps on layout to layout(). InfoTypeRichMediaAdapter
 * calls build for every new row.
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

public final class InfoTypeRichMediaItemView_
    extends InfoTypeRichMediaItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on first inflation so any later onFinishInflate call only forwards to the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfoTypeRichMediaItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * onFinishInflate is driven here because a view made in code gets no such call from an
     * inflater; without it bind would find null views.
     */
    public static InfoTypeRichMediaItemView build(Context context) {
        InfoTypeRichMediaItemView_ instance = new InfoTypeRichMediaItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.info_type_rich_media_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view is registered on its own notifier, then the previous global notifier is
        // restored so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        infoService = InfoService_.getInstance_(getContext());
        argUtils = ArgUtils_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        layout = hasViews.internalFindViewById(R.id.layout);
        textView = hasViews.internalFindViewById(R.id.textView);
        imageView = hasViews.internalFindViewById(R.id.imageView);
        {
            // layout is looked up again for its click listener; if the id is absent no listener is
            // set and taps on the row do nothing.
            View view = hasViews.internalFindViewById(R.id.layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout();
                    }

                });
            }
        }
    }

}
