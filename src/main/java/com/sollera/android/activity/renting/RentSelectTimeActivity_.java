/*
 * Extends the rental time-selection screen with the setup its superclass relies on. During
 * onCreate it loads two error strings, obtains the adapter, DAO and service singletons, and copies
 * the launch Intent's extras into fields before super.onCreate runs. Once a layout is set,
 * onViewChanged looks up every view and attaches click listeners that call submit, takeTimeLayout
 * and returnTimeLayout, then calls initToolbar and afterViews. Each click reports a join point to
 * AspectJListener after its handler finishes. The nested IntentBuilder_ writes the same extra keys
 * that injectExtras_ reads, so both sides must change together.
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
import com.sollera.android.db.snappydb.dao.PreferenceDao_;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.ComputeReturnTimeService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.StoreBookingTimeService_;
import com.sollera.android.utils.AspectJListener;
import com.rey.material.widget.Button;

import java.util.Calendar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class RentSelectTimeActivity_
    extends RentSelectTimeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_, which writes them, and injectExtras_, which reads them.
     * If one side is renamed, the containsKey guard skips the value and the field keeps its
     * default, with no error.
     */
    public final static String TAKE_TIME_EXTRA = "takeTimeExtra";
    public final static String RETURN_TIME_EXTRA = "returnTimeExtra";
    public final static String M_TAKE_STORE_ID_EXTRA = "mTakeStoreId";
    public final static String M_RETURN_STORE_ID_EXTRA = "mReturnStoreId";
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String PROMOTION_ID_EXTRA = "promotion_id";
    /**
     * Notifier owned by this activity. It is made current only while init_ and super.onCreate run,
     * so the registerOnViewChangedListener call in init_ adds this activity to this notifier and
     * not to another one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier and keeps the previous one, which is put back after
        // super.onCreate. Without the restore, components created later elsewhere would register
        // on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so services, strings and extras are already set when
        // the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored. The setContentView override below then
        // calls notifyViewChanged, which reaches onViewChanged because init_ registered this
        // activity.
        setContentView(R.layout.old_activity_select_time);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look views up through HasViews. An id missing from the layout yields
        // null, and the null checks in onViewChanged handle that for the clickable views.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Each getInstance_ call below receives this activity as its context.
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        selectDateAdapter = SelectDateAdapter_.getInstance_(this);
        computeReturnTimeService = ComputeReturnTimeService_.getInstance_(this);
        preferenceDao = PreferenceDao_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        orderService = OrderService_.getInstance_(this);
        storeBookingTimeService = StoreBookingTimeService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        // Extras are read last, so every Intent-supplied field is set before super.onCreate.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so setting a layout again re-runs onViewChanged.
        // View fields are reassigned, listeners re-attached, and initToolbar and afterViews run
        // again.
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
     * Entry point for launching this screen, for example
     * intent(context).mTakeStoreId(id).takeTimeExtra(cal).startForResult(1). The two overloads
     * below do the same starting from a platform or support fragment.
     */
    public static RentSelectTimeActivity_.IntentBuilder_ intent(Context context) {
        return new RentSelectTimeActivity_.IntentBuilder_(context);
    }

    public static RentSelectTimeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RentSelectTimeActivity_.IntentBuilder_(fragment);
    }

    public static RentSelectTimeActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RentSelectTimeActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout's view type, and a mismatch throws ClassCastException here.
        // A missing id leaves the field null instead of throwing.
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
        select_time_activity = hasViews.internalFindViewById(R.id.select_time_activity);
        // The two layout views are needed only to attach listeners, so they stay local.
        View view = hasViews.internalFindViewById(R.id.takeTimeLayout);
        View view2 = hasViews.internalFindViewById(R.id.returnTimeLayout);
        // A listener is attached only when its view exists, so a layout without that id silently
        // loses the action.
        if (submit!= null) {
            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Inside the listener, this is the listener object and is passed as both this
                    // and target. The finally block makes afterOnClick run even when submit
                    // throws, and the exception still propagates.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        RentSelectTimeActivity_.this.submit();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }

            );
        }
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        RentSelectTimeActivity_.this.takeTimeLayout();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }

            );
        }
        if (view2 != null) {
            view2 .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
                    try {
                        RentSelectTimeActivity_.this.returnTimeLayout();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }

            );
        }
        // Runs only after every field and listener is in place, so initToolbar and afterViews can
        // use them.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // getExtras returns null when the Intent carries no extras, and every field then keeps its
        // current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TAKE_TIME_EXTRA)) {
                // getSerializable returns a Serializable, so a value of another type stored under
                // this key throws ClassCastException at this cast.
                takeTimeExtra = ((Calendar) extras_.getSerializable(TAKE_TIME_EXTRA));
            }
            if (extras_.containsKey(RETURN_TIME_EXTRA)) {
                returnTimeExtra = ((Calendar) extras_.getSerializable(RETURN_TIME_EXTRA));
            }
            if (extras_.containsKey(M_TAKE_STORE_ID_EXTRA)) {
                mTakeStoreId = extras_.getString(M_TAKE_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(M_RETURN_STORE_ID_EXTRA)) {
                mReturnStoreId = extras_.getString(M_RETURN_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(PROMOTION_ID_EXTRA)) {
                promotion_id = extras_.getString(PROMOTION_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow a replacing Intent. Keys missing from the new
        // Intent are not cleared, so those fields keep values from the earlier Intent.
        injectExtras_();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RentSelectTimeActivity_.java", RentSelectTimeActivity_.class);
        // The signatures name the anonymous listeners $1, $2 and $3, which javac assigns in source
        // order. If the listeners in onViewChanged are reordered, these descriptors describe the
        // wrong class.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.renting.RentSelectTimeActivity_$1", "android.view.View", "view", "", "void"), 129);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.renting.RentSelectTimeActivity_$2", "android.view.View", "view", "", "void"), 139);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.renting.RentSelectTimeActivity_$3", "android.view.View", "view", "", "void"), 149);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RentSelectTimeActivity_.IntentBuilder_> {

        /**
         * Only one of these is set, depending on the constructor used. startForResult checks the
         * support fragment first, then the platform fragment.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, RentSelectTimeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RentSelectTimeActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RentSelectTimeActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment supportFragment = fragmentSupport;
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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

        /**
         * Each setter stores its value under the key that injectExtras_ reads, and returns the
         * builder for chaining.
         */
        public RentSelectTimeActivity_.IntentBuilder_ takeTimeExtra(Calendar takeTimeExtra) {
            return super.extra(TAKE_TIME_EXTRA, takeTimeExtra);
        }

        public RentSelectTimeActivity_.IntentBuilder_ returnTimeExtra(Calendar returnTimeExtra) {
            return super.extra(RETURN_TIME_EXTRA, returnTimeExtra);
        }

        public RentSelectTimeActivity_.IntentBuilder_ mTakeStoreId(String mTakeStoreId) {
            return super.extra(M_TAKE_STORE_ID_EXTRA, mTakeStoreId);
        }

        public RentSelectTimeActivity_.IntentBuilder_ mReturnStoreId(String mReturnStoreId) {
            return super.extra(M_RETURN_STORE_ID_EXTRA, mReturnStoreId);
        }

        public RentSelectTimeActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public RentSelectTimeActivity_.IntentBuilder_ promotion_id(String promotion_id) {
            return super.extra(PROMOTION_ID_EXTRA, promotion_id);
        }

    }

}
