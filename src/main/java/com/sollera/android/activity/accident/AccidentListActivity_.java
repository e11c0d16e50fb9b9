/*
 * Generated subclass that binds views, injects fields and starts this activity. onCreate installs
 * its own view-change notifier, runs init_ to fill the strings and accidentService, calls the
 * parent onCreate, restores the old notifier and then sets the layout. Each setContentView call
 * then fires onViewChanged, which binds rv_accident and lly_no_accident, sets up the toolbar and
 * calls afterViews. IntentBuilder_ launches AccidentListActivity_ from a Context or either kind of
 * Fragment.
 */
package com.sollera.android.activity.accident;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.service.AccidentService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccidentListActivity_ extends AccidentListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is installed, the listener registered in init_ goes to this
        // activity's notifier; the earlier notifier is put back after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent onCreate so the resource strings and the service exist before any
        // base class code uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so afterViews runs at the end of onCreate.
        setContentView(R.layout.activity_accident_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        accidentService = AccidentService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the content is set, so views are looked up
        // again from the new hierarchy.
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

    public static AccidentListActivity_.IntentBuilder_ intent(Context context) {
        return new AccidentListActivity_.IntentBuilder_(context);
    }

    public static AccidentListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AccidentListActivity_.IntentBuilder_(fragment);
    }

    public static AccidentListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AccidentListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are assigned before afterViews, which uses both of them immediately.
        rv_accident = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_accident));
        lly_no_accident = ((View) hasViews.internalFindViewById(R.id.lly_no_accident));
        // The toolbar is set up before afterViews because setNonData removes a menu group from it.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccidentListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AccidentListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AccidentListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AccidentListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment first, then platform fragment, then an Activity
            // context, with lastOptions passed wherever the call accepts them.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity gets a plain start, so the request
                        // code is dropped and no result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
