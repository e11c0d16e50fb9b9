/*
 * Builds AlbumGridItem cells in code and binds their child views. build constructs the view and
 * calls onFinishInflate itself, which inflates the item layout once and then notifies this view's
 * own notifier so onViewChanged can fill in imageView and selector.
 */
package com.sollera.android.widget.album;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlbumGridItem_
    extends AlbumGridItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if the framework also calls onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlbumGridItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * The explicit onFinishInflate call is what inflates the layout for code-created cells;
     * without it the view fields stay null and bind would fail.
     */
    public static AlbumGridItem build(Context context) {
        AlbumGridItem_ instance = new AlbumGridItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_album_grid, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily makes this view's notifier current so the listener registration attaches to it,
     * then restores the previous notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.imageView));
        selector = ((ImageView) hasViews.internalFindViewById(R.id.selector));
    }

}
