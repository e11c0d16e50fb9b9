/*
 * Binds the date/time selection screen to its AndroidAnnotations wiring and supplies a builder for
 * the intent that opens it. onCreate installs this activity's own notifier. While that notifier is
 * active, init_ loads strings, services and intent extras before the base onCreate runs.
 * setContentView then fires onViewChanged, which binds the views and click handlers and only
 * afterwards calls initToolbar and afterViews. IntentBuilder_ writes extras under the same keys
 * that injectExtras_ reads, and setIntent re-reads them for a new intent.
 */
package com.sollera.android.activity.renting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.adapter.renting.SelectDateAdapter_;
import com.sollera.android.service.ComputeReturnTimeService_;
import com.sollera.android.service.ReletService_;
import com.rey.material.widget.Button;

import java.util.Calendar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class SelectDateTimeActivity_ extends SelectDateTimeActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by IntentBuilder_ and injectExtras_. Renaming a key on only one side
     * silently stops that value from arriving.
     */
    public static final String TAKE_TIME_EXTRA = "takeTimeExtra";
    public static final String RETURN_TIME_EXTRA = "returnTimeExtra";
    public static final String STORE_ID_EXTRA = "storeId";
    public static final String ORDER_ID_EXTRA = "orderId";
    public static final String MAX_RELET_AT_EXTRA = "max_relet_at";
    public static final String BEGIN_BUSINESS_HOUR_EXTRA = "beginBusinessHour";
    public static final String END_BUSINESS_HOUR_EXTRA = "endBusinessHour";
    /**
     * Holds this activity as its listener. It fires from every setContentView overload, so views
     * are bound whenever a layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the registerOnViewChangedListener call inside init_
        // attach to it. init_ runs before super.onCreate so the base class already sees the
        // injected fields and services. The previous notifier is restored afterwards so later
        // registrations go to whatever was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored, and the overridden setContentView
        // triggers onViewChanged.
        setContentView(R.layout.old_activity_select_time);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A view of the wrong class only fails, with ClassCastException, at
        // the typed assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Adapter and services come from their getInstance_ factories with this activity as
        // context.
        selectDateAdapter = SelectDateAdapter_.getInstance_(this);
        computeReturnTimeService = ComputeReturnTimeService_.getInstance_(this);
        reletService = ReletService_.getInstance_(this);
        // Extras are read last; they must be in place before super.onCreate and afterViews use
        // them.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the base call so that every lookup in onViewChanged finds
        // the inflated views.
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

    /**
     * Each overload returns a fresh builder; the fragment variants let startForResult deliver the
     * result to that fragment.
     */
    public static SelectDateTimeActivity_.IntentBuilder_ intent(Context context) {
        return new SelectDateTimeActivity_.IntentBuilder_(context);
    }

    public static SelectDateTimeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectDateTimeActivity_.IntentBuilder_(fragment);
    }

    public static SelectDateTimeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SelectDateTimeActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks that id. Fields are assigned regardless,
        // but click listeners are attached only to views that exist.
        submit = ((Button) hasViews.internalFindViewById(R.id.submit));
        viewTake1 = ((TextView) hasViews.internalFindViewById(R.id.viewTake1));
        viewTake2 = ((TextView) hasViews.internalFindViewById(R.id.viewTake2));
        viewTake3 = ((TextView) hasViews.internalFindViewById(R.id.viewTake3));
        viewReturn1 = ((TextView) hasViews.internalFindViewById(R.id.viewReturn1));
        viewReturn2 = ((TextView) hasViews.internalFindViewById(R.id.viewReturn2));
        viewReturn3 = ((TextView) hasViews.internalFindViewById(R.id.viewReturn3));
        rentingData = ((TextView) hasViews.internalFindViewById(R.id.rentingData));
        list = ((StickyListHeadersListView) hasViews.internalFindViewById(R.id.list));
        viewTake4 = ((TextView) hasViews.internalFindViewById(R.id.viewTake4));
        viewReturn4 = ((TextView) hasViews.internalFindViewById(R.id.viewReturn4));
        // These two rows are used only to attach click handlers and are not kept as fields.
        View view_take_time_layout = hasViews.internalFindViewById(R.id.takeTimeLayout);
        View view_return_time_layout = hasViews.internalFindViewById(R.id.returnTimeLayout);
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submit();
                }
            });
        }
        if (view_take_time_layout != null) {
            view_take_time_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeTimeLayout();
                }
            });
        }
        if (view_return_time_layout != null) {
            view_return_time_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    returnTimeLayout();
                }
            });
        }
        // Runs after all fields and listeners are set, so initToolbar and afterViews can rely on
        // every bound view.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras at all, every field keeps its current value. Each key is copied only when
        // present, so a missing key never clears an earlier value.
        if (extras_!= null) {
            if (extras_.containsKey(TAKE_TIME_EXTRA)) {
                // Calendar is Serializable. A different type stored under this key makes the cast
                // throw.
                takeTimeExtra = ((Calendar) extras_.getSerializable(TAKE_TIME_EXTRA));
            }
            if (extras_.containsKey(RETURN_TIME_EXTRA)) {
                returnTimeExtra = ((Calendar) extras_.getSerializable(RETURN_TIME_EXTRA));
            }
            if (extras_.containsKey(STORE_ID_EXTRA)) {
                storeId = extras_.getString(STORE_ID_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(MAX_RELET_AT_EXTRA)) {
                max_relet_at = extras_.getString(MAX_RELET_AT_EXTRA);
            }
            if (extras_.containsKey(BEGIN_BUSINESS_HOUR_EXTRA)) {
                // The business hours are read as ints. A key holding a non-int value yields
                // Bundle's default of 0.
                beginBusinessHour = extras_.getInt(BEGIN_BUSINESS_HOUR_EXTRA);
            }
            if (extras_.containsKey(END_BUSINESS_HOUR_EXTRA)) {
                endBusinessHour = extras_.getInt(END_BUSINESS_HOUR_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects from the replacement intent. Fields whose keys are absent from it keep the
        // values from the earlier intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Each setter stores its argument under the matching constant key and returns the builder, so
     * calls chain before start or startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<com.sollera.android.activity.renting.SelectDateTimeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectDateTimeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached; otherwise getActivity() gives a null context to the
            // builder.
            super(fragment.getActivity(), SelectDateTimeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectDateTimeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in this order: support fragment first, then platform
            // fragment, then an Activity context. Only then does it fall back to a plain start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain further calls after the launch.
            return new PostActivityStarter(context);
        }

        public com.sollera.android.activity.renting.SelectDateTimeActivity_.IntentBuilder_ takeTimeExtra(Calendar takeTimeExtra) {
            return super.extra(TAKE_TIME_EXTRA, takeTimeExtra);
        }

        public com.sollera.android.activity.renting.SelectDateTimeActivity_.IntentBuilder_ returnTimeExtra(Calendar returnTimeExtra) {
            return super.extra(RETURN_TIME_EXTRA, returnTimeExtra);
        }

        public com.sollera.android.activity.renting.SelectDateTimeActivity_.IntentBuilder_ storeId(String storeId) {
            return super.extra(STORE_ID_EXTRA, storeId);
        }

        public com.sollera.android.activity.renting.SelectDateTimeActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public com.sollera.android.activity.renting.SelectDateTimeActivity_.IntentBuilder_ max_relet_at(String max_relet_at) {
            return super.extra(MAX_RELET_AT_EXTRA, max_relet_at);
        }

        public com.sollera.android.activity.renting.SelectDateTimeActivity_.IntentBuilder_ beginBusinessHour(int beginBusinessHour) {
            // Stored as an int extra, matching the getInt read in injectExtras_.
            return super.extra(BEGIN_BUSINESS_HOUR_EXTRA, beginBusinessHour);
        }

        public com.sollera.android.activity.renting.SelectDateTimeActivity_.IntentBuilder_ endBusinessHour(int endBusinessHour) {
            return super.extra(END_BUSINESS_HOUR_EXTRA, endBusinessHour);
        }

    }

}
