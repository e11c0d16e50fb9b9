/*
 * Sets up a time-selection screen on top of a base class. Before the base onCreate runs, it loads
 * two strings, a booking-time service, a date adapter and four optional string extras into
 * inherited fields. After the base onCreate the layout is set, which fires onViewChanged. That
 * method looks up the list, the submit button and a text view, wires two taps, and then calls
 * initToolbar and afterViews. The nested builder writes the four extras under the same keys the
 * activity reads back, and starts the screen from a context, a platform fragment or a support
 * fragment, optionally for a result.
 */
package com.sollera.android.activity.hitchhiking;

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
import com.sollera.android.service.StoreBookingTimeService_;
import com.rey.material.widget.Button;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The class acts as both view holder and listener of its own notifier, so each layout change binds
 * its own views.
 */
public final class HitchhikingSelectTimeActivity_ extends HitchhikingSelectTimeActivity implements HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by the builder methods and injectExtras_; all four values are strings.
     */
    public static final String M_TAKE_STORE_ID_EXTRA = "mTakeStoreId";
    public static final String M_BEGIN_TIME_STR_EXTRA = "mBeginTimeStr";
    public static final String M_END_TIME_STR_EXTRA = "mEndTimeStr";
    public static final String M_SELECT_TIME_STR_EXTRA = "mSelectTimeStr";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ land on it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ has already run, so the base onCreate can use the service, the adapter and the
        // extras.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the swap is undone still reaches onViewChanged, because this
        // activity is registered on its own notifier.
        setContentView(R.layout.select_date_time_hitchhiking_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type: a view of the wrong type fails with
        // ClassCastException where the result is assigned, and a missing id yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        storeBookingTimeService = StoreBookingTimeService_.getInstance_(this);
        // The adapter is fetched here, before the base onCreate runs and before any view exists.
        selectDateAdapter = SelectDateAdapter_.getInstance_(this);
        // Runs last so the extras are in place together with the other fields.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after setting content, so onViewChanged runs however the content
        // is set.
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

    public static HitchhikingSelectTimeActivity_.IntentBuilder_ intent(Context context) {
        return new HitchhikingSelectTimeActivity_.IntentBuilder_(context);
    }

    public static HitchhikingSelectTimeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HitchhikingSelectTimeActivity_.IntentBuilder_(fragment);
    }

    public static HitchhikingSelectTimeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new HitchhikingSelectTimeActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these can be null when the layout lacks the id.
        list = ((StickyListHeadersListView) hasViews.internalFindViewById(R.id.list));
        submit = ((Button) hasViews.internalFindViewById(R.id.submit));
        viewTake4 = ((TextView) hasViews.internalFindViewById(R.id.viewTake4));
        View view_take_time_layout = hasViews.internalFindViewById(R.id.takeTimeLayout);
        // The button field is null-checked directly; a tap calls the base class's submit.
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submit();
                }
            });
        }
        // This layout is kept only as a local view for its click handler and is not stored in a
        // field.
        if (view_take_time_layout != null) {
            view_take_time_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeTimeLayout();
                }
            });
        }
        // These run last so both can use the view fields assigned above.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // An intent with no extras at all leaves all four fields unchanged.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each key is read on its own; e.g. an intent with only mTakeStoreId and mBeginTimeStr
            // leaves mEndTimeStr and mSelectTimeStr at their earlier values.
            if (extras_.containsKey(M_TAKE_STORE_ID_EXTRA)) {
                mTakeStoreId = extras_.getString(M_TAKE_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(M_BEGIN_TIME_STR_EXTRA)) {
                mBeginTimeStr = extras_.getString(M_BEGIN_TIME_STR_EXTRA);
            }
            if (extras_.containsKey(M_END_TIME_STR_EXTRA)) {
                mEndTimeStr = extras_.getString(M_END_TIME_STR_EXTRA);
            }
            if (extras_.containsKey(M_SELECT_TIME_STR_EXTRA)) {
                mSelectTimeStr = extras_.getString(M_SELECT_TIME_STR_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after setIntent lets a replacing intent update the four fields; the views are
        // not bound again.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HitchhikingSelectTimeActivity_.IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these; startForResult checks them in order.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HitchhikingSelectTimeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the builder's context.
            super(fragment.getActivity(), HitchhikingSelectTimeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HitchhikingSelectTimeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, then an activity
            // context; the result returns to whichever started the screen.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot get a result back, so the
                        // request code is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so follow-up calls can be chained on the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter puts one string extra under its key and returns the builder, e.g.
         * intent(ctx).mTakeStoreId(id).mBeginTimeStr(b) chains two extras.
         */
        public HitchhikingSelectTimeActivity_.IntentBuilder_ mTakeStoreId(String mTakeStoreId) {
            return super.extra(M_TAKE_STORE_ID_EXTRA, mTakeStoreId);
        }

        public HitchhikingSelectTimeActivity_.IntentBuilder_ mBeginTimeStr(String mBeginTimeStr) {
            return super.extra(M_BEGIN_TIME_STR_EXTRA, mBeginTimeStr);
        }

        public HitchhikingSelectTimeActivity_.IntentBuilder_ mEndTimeStr(String mEndTimeStr) {
            return super.extra(M_END_TIME_STR_EXTRA, mEndTimeStr);
        }

        public HitchhikingSelectTimeActivity_.IntentBuilder_ mSelectTimeStr(String mSelectTimeStr) {
            return super.extra(M_SELECT_TIME_STR_EXTRA, mSelectTimeStr);
        }

    }

}
