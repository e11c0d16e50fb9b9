/*
 * Subclass that wires what IntegralOrderDetailActivity declares with annotations. In onCreate it
 * registers itself for view-change events, loads string resources, obtains IntegralService_ and
 * reads the integral_no extra, all before super.onCreate, and then sets the layout. Each
 * setContentView override fires the notifier, which calls onViewChanged to look up every view
 * field, set up the toolbar and finally run afterViews, so the order request starts only once the
 * views exist. IntentBuilder_ builds the launching intent, carrying integral_no under the key
 * "integral_no".
 */
package com.sollera.android.activity.personal.integral;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.service.IntegralService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralOrderDetailActivity_
    extends IntegralOrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    public final static String INTEGRAL_NO_EXTRA = "integral_no";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current static target while init_ and super.onCreate
        // register listeners, then restores the previous one, so registrations made during
        // creation go to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the overridden setContentView then fires
        // notifyViewChanged, which leads to onViewChanged.
        setContentView(R.layout.activity_integral_order_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // This is the lookup onViewChanged uses for each view field, done through the activity's
        // findViewById.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are not declared here, so they are inherited fields;
        // they are filled from string resources before super.onCreate runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        this.integralService = IntegralService_.getInstance_(this);
        // Extras are read before super.onCreate and before the layout is set, so integral_no is in
        // place by the time afterViews issues the request.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView ensures the layout is inflated, so the lookups
        // in onViewChanged find the views; the other two overloads follow the same order.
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

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Order matters: every field is assigned first, then initToolbar, and afterViews runs last
     * because its callback writes to these views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        no_tv = ((TextView) hasViews.internalFindViewById(R.id.no_tv));
        pic_sdr = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.pic_sdr));
        name_tv = ((TextView) hasViews.internalFindViewById(R.id.name_tv));
        note_tv = ((TextView) hasViews.internalFindViewById(R.id.note_tv));
        score_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.score_ll));
        score_tv = ((TextView) hasViews.internalFindViewById(R.id.score_tv));
        money_tv = ((TextView) hasViews.internalFindViewById(R.id.money_tv));
        code_tv = ((TextView) hasViews.internalFindViewById(R.id.code_tv));
        password_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.password_ll));
        password_tv = ((TextView) hasViews.internalFindViewById(R.id.password_tv));
        expire_at_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.expire_at_ll));
        expire_at_tv = ((TextView) hasViews.internalFindViewById(R.id.expire_at_tv));
        created_at_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.created_at_ll));
        created_at_tv = ((TextView) hasViews.internalFindViewById(R.id.created_at_tv));
        tv_member_name = ((TextView) hasViews.internalFindViewById(R.id.tv_member_name));
        tv_member_mobile = ((TextView) hasViews.internalFindViewById(R.id.tv_member_mobile));
        tv_member_address = ((TextView) hasViews.internalFindViewById(R.id.tv_member_address));
        tv_tracking_company = ((TextView) hasViews.internalFindViewById(R.id.tv_tracking_company));
        tv_tracking_number = ((TextView) hasViews.internalFindViewById(R.id.tv_tracking_number));
        lly_tracking_number = ((LinearLayout) hasViews.internalFindViewById(R.id.lly_tracking_number));
        exchange_num_tv = ((TextView) hasViews.internalFindViewById(R.id.exchange_num_tv));
        // These three fields are plain View, so no cast is needed.
        good_ll = hasViews.internalFindViewById(R.id.good_ll);
        code_ll = hasViews.internalFindViewById(R.id.code_ll);
        lly_address = hasViews.internalFindViewById(R.id.lly_address);
        initToolbar();
        afterViews();
    }

    /**
     * A missing bundle or a missing key leaves integral_no unchanged, not reset to null.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(INTEGRAL_NO_EXTRA)) {
                integral_no = extras_.getString(INTEGRAL_NO_EXTRA);
            }
        }
    }

    /**
     * A new intent refreshes only the integral_no field; afterViews is not run again, so the
     * screen keeps showing the order already loaded.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder for the intent that starts this activity; it remembers which kind of
     * fragment, if any, launched it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntegralOrderDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IntegralOrderDetailActivity_.class);
        }

        /**
         * The fragment's host activity becomes the intent context, and the fragment is kept so a
         * result is delivered back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), IntegralOrderDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), IntegralOrderDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher in order: support fragment, then framework fragment, then an
         * Activity context. Any other context falls back to startActivity, where requestCode is
         * not used and no result can come back.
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
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the order number under INTEGRAL_NO_EXTRA, the same key injectExtras_ reads, and
         * returns the builder so calls can be chained.
         */
        public IntegralOrderDetailActivity_.IntentBuilder_ integral_no(String integral_no) {
            return super.extra(INTEGRAL_NO_EXTRA, integral_no);
        }

    }

}
