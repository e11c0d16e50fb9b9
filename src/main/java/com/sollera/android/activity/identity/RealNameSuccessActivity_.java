/*
 * Subclass of RealNameSuccessActivity that loads two string resources into inherited fields, sets
 * the activity_real_name_success layout, and runs initToolbar once the views exist. onCreate
 * installs its own OnViewChangedNotifier while init_ registers this activity as a listener, then
 * restores the previous notifier. Each setContentView override then fires that notifier, so
 * onViewChanged calls initToolbar after the layout is inflated. The nested IntentBuilder_ starts
 * the activity from a Context, a platform Fragment or an AndroidX Fragment.
 */
package com.sollera.android.activity.identity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RealNameSuccessActivity_
        extends RealNameSuccessActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener that init_ registers. The setContentView overrides notify through this
     * instance directly, so it still fires after onCreate has restored the previous static
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance the current static notifier, so registerOnViewChangedListener in
        // init_ adds to it; the previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so invalidToken and comRequestError are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the restore still works because the override below notifies
        // onViewChangedNotifier_ itself, which leads to onViewChanged and initToolbar.
        setContentView(R.layout.activity_real_name_success);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's T must match the real view class, or a ClassCastException
        // appears where the result is used.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means listeners see an inflated hierarchy; the two
        // overloads below follow the same order.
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

    public static RealNameSuccessActivity_.IntentBuilder_ intent(Context context) {
        return new RealNameSuccessActivity_.IntentBuilder_(context);
    }

    public static RealNameSuccessActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RealNameSuccessActivity_.IntentBuilder_(fragment);
    }

    public static RealNameSuccessActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragmentSupport) {
        return new RealNameSuccessActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called once per setContentView, so the toolbar is initialised again if the content view
        // is replaced.
        initToolbar();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<RealNameSuccessActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RealNameSuccessActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RealNameSuccessActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RealNameSuccessActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in a fixed order: AndroidX fragment, then platform fragment,
            // then an Activity context. A plain Context falls back to startActivity, which ignores
            // requestCode and returns no result. The AndroidX path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
