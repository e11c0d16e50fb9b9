/*
 * Subclass that wires AboutActivity at runtime. onCreate loads string resources and the
 * UpdateService instance. setContentView then fires the view-changed notifier, whose callback
 * looks up the views, attaches the click listener and finally calls initToolbar and afterViews.
 * The notifier is installed as the static current notifier only around init_ and super.onCreate,
 * so listeners registered there attach to this activity's notifier. IntentBuilder_ builds intents
 * for this class from a Context, a platform Fragment or a support Fragment, and picks how to start
 * for a result.
 */
package com.sollera.android.activity.personal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.UpdateService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_ extends AboutActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that registerOnViewChangedListener in init_ targets
        // it. The previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last because this triggers onViewChanged, so afterViews runs only
        // after init_ has filled the fields it uses.
        setContentView(R.layout.old_activity_about);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are fields inherited from the base class, filled here
        // like the annotated string fields.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        aboutUpdate = resources_.getString(R.string.aboutUpdate);
        updateSoftUpdateUpdateBtn = resources_.getString(R.string.updateSoftUpdateUpdateBtn);
        updateSoftUpdateLater = resources_.getString(R.string.updateSoftUpdateLater);
        updateService = UpdateService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners, so view lookup happens whichever
        // overload is used.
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

    public static AboutActivity_.IntentBuilder_ intent(Context context) {
        return new AboutActivity_.IntentBuilder_(context);
    }

    public static AboutActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AboutActivity_.IntentBuilder_(fragment);
    }

    public static AboutActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AboutActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        version = ((TextView) hasViews.internalFindViewById(R.id.version));
        updateContent = ((TextView) hasViews.internalFindViewById(R.id.updateContent));
        View view_followWXLayout = hasViews.internalFindViewById(R.id.followWXLayout);
        // No listener is attached when the layout has no followWXLayout view.
        if (view_followWXLayout!= null) {
            view_followWXLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                   followWXLayout();
                }

            });
        }
        // Toolbar setup and afterViews run after every field above is bound, so afterViews can
        // touch version and updateContent.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AboutActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AboutActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AboutActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AboutActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, so the result returns to
            // the fragment that asked. Otherwise an Activity context starts for a result, and any
            // other context can only start the activity without one.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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
