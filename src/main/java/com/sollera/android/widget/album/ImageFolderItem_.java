/*
 * Subclass that inflates ImageFolderItem's layout into itself and fills in its view fields, for
 * rows created in code through build.
 */
package com.sollera.android.widget.album;

import android.content.Context;
import android.view.View;

import com.sollera.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageFolderItem_ extends ImageFolderItem
        implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating twice, since build calls onFinishInflate itself and the framework
     * may call it again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImageFolderItem_(Context context) {
        super(context);
        init_();
    }

    public static ImageFolderItem build(Context context) {
        ImageFolderItem_ instance = new ImageFolderItem_(context);
        // A view created in code gets no onFinishInflate from the framework, so build calls it
        // here to inflate the layout and find the child views before bind is used.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_image_folder, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier just long enough to register with it, then restores
        // the previous one so an enclosing component's notifier is left unchanged.
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        layout = hasViews.internalFindViewById(R.id.layout);
        imageView = hasViews.internalFindViewById(R.id.imageView);
        name = hasViews.internalFindViewById(R.id.name);
        count = hasViews.internalFindViewById(R.id.count);
        selector = hasViews.internalFindViewById(R.id.selector);
    }
}
