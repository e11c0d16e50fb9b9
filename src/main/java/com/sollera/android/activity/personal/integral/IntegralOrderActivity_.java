/*
 * Subclass of IntegralOrderActivity that injects its strings and IntegralService, then sets the
 * order layout and binds recyclerView and noItemLly before calling initToolbar and afterViews.
 * init_ registers the activity with its own notifier while that notifier is current, and every
 * setContentView overload fires the notifier, which calls onViewChanged. The nested IntentBuilder_
 * creates the launching Intent from a context or either kind of fragment.
 */
package com.sollera.android.activity.personal.integral;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.service.IntegralService_;

public final class IntegralOrderActivity_ extends IntegralOrderActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so invalidToken, comRequestError and integralService are set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored; this still works because
        // setContentView fires the onViewChangedNotifier_ field directly, and init_ already
        // registered this activity with it.
        setContentView(R.layout.activity_integral_order);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Registration happens while onViewChangedNotifier_ is the current notifier, which the
        // swap in onCreate guarantees.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        integralService = IntegralService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call triggers onViewChanged, so setting a content view again rebinds the views and
        // runs afterViews again, which issues another order request.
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

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Lookups go through internalFindViewById, which returns null for an id missing from the
        // current layout.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        noItemLly = hasViews.internalFindViewById(R.id.noItemLly);
        // Views are bound before initToolbar and afterViews run, because afterViews uses
        // recyclerView and noItemLly right away.
        this.initToolbar();
        this.afterViews();
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntegralOrderActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IntegralOrderActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), IntegralOrderActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), IntegralOrderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Same launcher order as the other builders: support fragment, platform fragment,
            // activity, and otherwise a plain startActivity that drops requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context so calls can follow the launch.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
