/*
 * Fills the fields of FullPicktureActivity and starts its setup. onCreate makes its own notifier
 * current, and init_ registers the activity with it, loads two strings and reads the url extra
 * before super.onCreate runs. Then the old notifier is restored and an ImageView with id
 * full_pickture_image becomes the content view. The overridden setContentView fires the notifier,
 * and onViewChanged finds the view by that id and calls afterViews. IntentBuilder_ builds the
 * launch intent, with url stored under URL_EXTRA, and starts it from a context, a platform
 * fragment or a support fragment.
 */
package com.sollera.android.activity.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FullPicktureActivity_ extends FullPicktureActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra key read by injectExtras_ and written by IntentBuilder_.url.
     */
    public static final String URL_EXTRA = "url";
    /**
     * Holds the listeners registered during init_ and calls them whenever a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, registerOnViewChangedListener in init_ adds to it; the
        // previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The screen is one picture view, made here rather than inflated.
        ImageView view = new ImageView(this);
        // This id must be the one onViewChanged looks up, or imageView stays null and afterViews
        // fails on its first call.
        view.setId(R.id.full_pickture_image);
        // Goes through the overridden setContentView(View), which fires the notifier and so runs
        // afterViews.
        setContentView(view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the result is
        // used.
        return ((T) (findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the inherited fields invalidToken and comRequestError from the string resources of
        // the same names.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Extras are read before super.onCreate, so url is set by the time afterViews runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so each call finds imageView again and reruns
        // afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when no view has this id.
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.full_pickture_image));
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no url key, url keeps its current value; a key holding null sets url
        // to null.
        if (extras_!= null) {
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only url is refreshed here; nothing reloads the image.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<FullPicktureActivity_.IntentBuilder_> {

        /**
         * At most one of these is set, by whichever constructor was used.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, FullPicktureActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FullPicktureActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FullPicktureActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context; any other context is started with startActivity, so requestCode is ignored
            // and no result comes back.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public FullPicktureActivity_.IntentBuilder_ url(String url) {
            // Stores url under URL_EXTRA and returns the builder so calls can be chained.
            return ((FullPicktureActivity_.IntentBuilder_) super.extra(URL_EXTRA, url));
        }
    }
}
