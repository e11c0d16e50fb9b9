/*
 * Subclass of TopupShareDepositActivity that fills in its resource strings and services, binds its
 * views and click handlers once a content view is set, and offers a builder for launching it.
 * onCreate makes its own OnViewChangedNotifier current so that init_ registers this activity with
 * it, then runs super.onCreate, restores the previous notifier and sets the layout. Each
 * setContentView overload then notifies listeners, which calls onViewChanged to look up the views,
 * attach click handlers and run initToolbar and afterViews, in that order.
 */
package com.sollera.android.activity.personal.deposit;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.ShareDepositService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopupShareDepositActivity_
    extends TopupShareDepositActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is shared static state, and registerOnViewChangedListener adds to
        // whichever one is current, so the swap must come before init_; restoring it after
        // super.onCreate keeps later registrations out of this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after init_ means the strings and services are already assigned when
        // onViewChanged runs afterViews.
        setContentView(R.layout.activity_topup_share_deposit);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for an id whose view has a different type fails with
        // ClassCastException at the caller's assignment, not here.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Each service is obtained through getInstance_ with this activity as the context.
        baseDataService = BaseDataService_.getInstance_(this);
        orderService = OrderService_.getInstance_(this);
        depositService = ShareDepositService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so setting the content view again looks up the views again and
        // runs afterViews again.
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

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null; click handlers are attached only to views
        // that were found, but initToolbar and afterViews run regardless.
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        pay_type0_tv = hasViews.internalFindViewById(R.id.pay_type0_tv);
        pay_type1_tv = hasViews.internalFindViewById(R.id.pay_type1_tv);
        View submitView = hasViews.internalFindViewById(R.id.submit_tv);
        if (pay_type0_tv!= null) {
            pay_type0_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    pay_type0_tv();
                }
            });
        }
        if (pay_type1_tv!= null) {
            pay_type1_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    pay_type1_tv();
                }
            });
        }
        if (submitView!= null) {
            submitView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    submit_tv();
                }
            });
        }
        initToolbar();
        afterViews();
    }

    /**
     * Builds the launch intent for this activity from a Context, a platform Fragment or an
     * androidx Fragment; the fragment is kept so that results can be routed back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TopupShareDepositActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TopupShareDepositActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() returns null for a fragment that is not attached, so the fragment must
            // be attached when the builder is created.
            super(fragment.getActivity(), TopupShareDepositActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TopupShareDepositActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is androidx fragment, then platform fragment, then an Activity context;
            // the androidx path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the activity is
                        // started plainly and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
