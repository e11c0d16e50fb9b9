/*
 * Fills in the fields and hooks that IntegralDetailActivity declares: string resources, the
 * integral service, the pager and tab views, and their click handlers. onCreate swaps in this
 * activity's own notifier, runs init_, calls the parent onCreate, restores the earlier notifier
 * and then sets the layout. Setting the layout makes onViewChanged look up the views, attach the
 * listeners and finally call initToolbar and afterViews. The static intent methods return an
 * IntentBuilder_ that starts this activity from a Context, a platform Fragment or a support
 * Fragment.
 */
package com.sollera.android.activity.personal.integral;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.sollera.android.R;
import com.sollera.android.service.IntegralService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralDetailActivity_
    extends IntegralDetailActivity
    implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The listener registration is static and goes to whichever notifier is installed at that
     * moment, so it only reaches this activity's own notifier because onCreate swapped it in
     * first.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        integralService = IntegralService_.getInstance_(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ so the activity registers with its own notifier. The
        // earlier notifier is restored after super.onCreate so that later components are not
        // registered here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate and the restore, so views are bound and
        // afterViews runs once the parent's creation has finished.
        setContentView(R.layout.activity_integral_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so the view fields are looked up again each time
        // the content is replaced.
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; the type the caller assigns to decides it, and a wrong type fails
        // with a ClassCastException at that assignment.
        return ((T) findViewById(id));
    }

    public static IntegralDetailActivity_.IntentBuilder_ intent(Context context) {
        return new IntegralDetailActivity_.IntentBuilder_(context);
    }

    public static IntegralDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntegralDetailActivity_.IntentBuilder_(fragment);
    }

    public static IntegralDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntegralDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        all = ((TextView) hasViews.internalFindViewById(R.id.all));
        income = ((TextView) hasViews.internalFindViewById(R.id.income));
        outgo = ((TextView) hasViews.internalFindViewById(R.id.outgo));
        totalPoint = ((TextView) hasViews.internalFindViewById(R.id.totalPoint));
        // The rule view is only needed for its click handler, so it is kept as a local rather than
        // a field.
        View view_rule = hasViews.internalFindViewById(R.id.rule);

        // Each listener is attached only if its view exists in the layout, so a layout without one
        // of these ids skips that handler instead of throwing.
        if (all!= null) {
            all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    all();
                }

            });
        }
        if (income!= null) {
            income.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    income();
                }

            });
        }
        if (outgo!= null) {
            outgo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    outgo();
                }

            });
        }
        if (view_rule!= null) {
            view_rule.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    rule();
                }

            });
        }
        // These run last so they can rely on every view field and click listener being in place.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntegralDetailActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IntegralDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity serves as the context for building the intent.
            super(fragment.getActivity(), IntegralDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), IntegralDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The starter is chosen in a fixed order: support fragment, then platform fragment, then
         * an Activity context. In the two fragment cases the result goes back to the fragment. A
         * non-Activity context falls back to a plain start, which delivers no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
