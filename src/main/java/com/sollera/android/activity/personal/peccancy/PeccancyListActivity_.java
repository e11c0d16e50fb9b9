/*
 * AndroidAnnotations subclass of PeccancyListActivity, started through its static intent builders.
 * onCreate installs this activity's OnViewChangedNotifier, runs init_ to register itself and fill
 * two strings, then runs the parent onCreate, and finally restores the earlier notifier. When the
 * parent calls setContentView, the overrides here notify, and onViewChanged sets up the toolbar.
 */
package com.sollera.android.activity.personal.peccancy;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sollera.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PeccancyListActivity_
    extends PeccancyListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that registerOnViewChangedListener attaches
        // this activity to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent onCreate calls setContentView before it finds the tabs, so initToolbar runs
        // from inside it, ahead of building the pager.
        super.onCreate(savedInstanceState);
        // Putting the earlier notifier back keeps later registrations from landing on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Notifier listeners look views up through this method, which goes straight to the
        // activity's findViewById.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are inherited fields, filled from string resources
        // before the parent onCreate runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so onViewChanged follows whichever one the parent
        // uses, right after the layout is in place.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The three factories differ only in what starts the activity: a context, a support fragment
     * or a platform fragment. startForResult returns the result to that same caller.
     */
    public static PeccancyListActivity_.IntentBuilder_ intent(Context context) {
        return new PeccancyListActivity_.IntentBuilder_(context);
    }

    public static PeccancyListActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PeccancyListActivity_.IntentBuilder_(supportFragment);
    }

    public static PeccancyListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PeccancyListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the toolbar is set up here; the parent finds the tabs and pager with its own
        // findViewById calls.
        initToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PeccancyListActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PeccancyListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity() when the builder is made. The fragment
            // is kept so a result goes back to it.
            super(fragment.getActivity(), PeccancyListActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), PeccancyListActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_ .startActivityForResult(intent, requestCode, lastOptions);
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

    }

}
