/*
 * Subclass that wires up PreviewPageFragment. onCreate restores the model argument, onCreateView
 * inflates the layout, and onViewCreated finds the page view and runs afterViews. Callers create
 * the fragment through FragmentBuilder_, which stores the ImageItem as a serializable argument.
 * The model is injected in onCreate, before any view exists, so afterViews can read it whenever a
 * model argument was given.
 */
package com.sollera.android.widget.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.R;
import com.sollera.android.model.ImageItem;

import me.relex.photodraweeview.PhotoDraweeView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreviewPageFragment_ extends PreviewPageFragment
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public static final String MODEL_ARG = "model";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while the fragment has no view, for example before onCreateView or after
        // onDestroyView.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment supplies no view of its own, so the layout is inflated here without
        // attaching it to the container, as fragments require.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.preview_page_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references after the view is destroyed stops the fragment from holding
        // on to the old view hierarchy while the fragment instance lives on.
        contentView_ = null;
        page = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View lookup and afterViews run only once the view exists, and they run again each time
        // the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        page = (PhotoDraweeView) hasViews.internalFindViewById(R.id.page);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing arguments bundle or key leaves model unchanged, which is null on a new
            // instance.
            if (args.containsKey("model")) {
                model = (ImageItem) args.getSerializable("model");
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<PreviewPageFragment_.FragmentBuilder_, PreviewPageFragment> {
        @Override
        public PreviewPageFragment build() {
            // The fragment is made with a no-arg constructor and its data goes into the arguments,
            // so the framework can recreate it and onCreate injects the model again.
            PreviewPageFragment_ fragment_ = new PreviewPageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PreviewPageFragment_.FragmentBuilder_ model(ImageItem model) {
            args.putSerializable("model", model);
            return this;
        }
    }
}
