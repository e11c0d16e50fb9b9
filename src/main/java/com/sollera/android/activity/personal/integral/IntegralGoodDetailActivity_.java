/*
 * Subclass of IntegralGoodDetailActivity that fills in its resources, services and "id" extra
 * before the parent's onCreate runs, then calls initToolbar whenever a content view is set.
 * onCreate makes this activity's own notifier the current one while init_ registers the activity
 * as its listener, and each setContentView overload fires that notifier, which calls
 * onViewChanged. The nested IntentBuilder_ builds the launching Intent from a context or either
 * kind of fragment and carries the id as an extra.
 */
package com.sollera.android.activity.personal.integral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.service.PersonalCenterService_;

public final class IntegralGoodDetailActivity_ extends IntegralGoodDetailActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Both injectExtras_ (reading) and IntentBuilder_.id (writing) use this key, so sender and
     * receiver stay matched.
     */
    public final static String ID_EXTRA = "id";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap super.onCreate, because registration in init_ goes to whichever
        // notifier is current; restoring the returned previous notifier afterwards leaves the
        // shared current notifier as it was before this activity was created.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the strings, services and id are already set when the
        // parent's onCreate code uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's T decides the type, and a mismatch only fails with
        // ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        integralService = IntegralService_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        injectExtras_();
        // At this point the current notifier is onViewChangedNotifier_ because of the swap in
        // onCreate, so this is what links setContentView to onViewChanged.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the view is attached, so initToolbar can find toolbar views; it runs
        // again on every setContentView call, not just once.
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

    private void injectExtras_() {
        // With no extras or no "id" key, id is left unchanged; a key mapped to null sets id to
        // null.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ID_EXTRA)) {
                this.id = ((String) extras_.getString(ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so id follows the new intent instead of the one the activity was
        // created with.
        injectExtras_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        initToolbar();
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntegralGoodDetailActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IntegralGoodDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), IntegralGoodDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), IntegralGoodDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in order: support fragment, platform fragment, activity
            // context, then any other context. In the last case startActivity is used, so
            // requestCode is dropped and no result comes back; the support fragment call passes no
            // options.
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public IntegralGoodDetailActivity_.IntentBuilder_ id(String id) {
            // Stores the value under ID_EXTRA and returns this builder so calls can be chained
            // before start.
            return super.extra(ID_EXTRA, id);
        }

    }

}
