/*
 * Launches and sets up the vehicle examination detail screen. A nested builder puts an order id
 * into an Intent and starts this activity. On creation the activity loads two string resources,
 * gets an OrderService_ instance, reads the order id back from the extras and inflates its layout.
 * Setting the content view fires a view-changed notification, which binds the RecyclerView and
 * then calls initToolbar and afterViews, so every injected field is ready before those run.
 * ORDER_ID_EXTRA is the one key shared by the writing side (orderId) and the reading side
 * (injectExtras_).
 */
package com.sollera.android.activity.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.service.OrderService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VehicleExaminationDetailActivity_
        extends VehicleExaminationDetailActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Key used both when building the Intent and when reading it back; changing it on only one
     * side leaves orderId unset.
     */
    public static final String ORDER_ID_EXTRA = "orderId";

    /**
     * Per-instance notifier: listeners registered during init_ go here, and it fires on every
     * setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The Intent Builder for the "VehicleExaminationDetail" activity.
     * Use
     * {@link IntentBuilder_#start()} to start it,
     * {@link IntentBuilder_#get()} to get the Intent
     * or {@link VehicleExaminationDetailActivity_#intent(android.content.Context)} to get an Intent Builder for this Activity
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * Only the constructor that takes a fragment sets one of these two fields; startForResult
         * checks them so that fragment receives the result.
         */
        private Fragment fragment_;

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VehicleExaminationDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), VehicleExaminationDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), VehicleExaminationDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in a fixed order: the androidx fragment, then the platform fragment,
         * then an Activity context. Any other Context falls back to plain startActivity, where
         * requestCode is unused and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration inside init_ lands on it, then
        // restores the previous notifier after super.onCreate. init_ runs first so the strings,
        // the service and orderId are set before the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the override below fires onViewChanged, which binds
        // views and runs afterViews.
        setContentView(R.layout.activity_vehicle_examination_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        orderService = OrderService_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Each setContentView overload notifies listeners once the layout is in place, so a later call
     * binds views again and re-runs initToolbar and afterViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static VehicleExaminationDetailActivity_.IntentBuilder_ intent(Context context) {
        return new VehicleExaminationDetailActivity_.IntentBuilder_(context);
    }

    public static VehicleExaminationDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new VehicleExaminationDetailActivity_.IntentBuilder_(fragment);
    }

    public static VehicleExaminationDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new VehicleExaminationDetailActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // orderId is left untouched when the Intent has no extras or no orderId key.
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so orderId follows the replacement Intent; a new Intent without the
        // key keeps the old orderId.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
