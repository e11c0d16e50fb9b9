/*
 * Adds AndroidAnnotations wiring to the order-detail screen. Before the base onCreate runs, init_
 * loads the string resources, gets the five service instances and copies the intent extras into
 * fields. Each setContentView overload then fires this instance's notifier. Its callback,
 * onViewChanged, binds every view by id, attaches the four click handlers and only then calls
 * initToolbar and afterViews. The nested IntentBuilder_ writes the same three extra keys that
 * injectExtras_ reads, and launches through whichever fragment or context it was built from.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.service.InvoicesService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.umeng.CountEvent_;
import com.sollera.android.utils.permissions.PermissionsChecker_;
import com.sollera.android.widget.ListViewForScrollView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * ShowOrderDetailActivity.onCreate sets the layout through DataBindingUtil, which calls the
 * overridden setContentView, so the views are bound and afterViews runs inside super.onCreate.
 */
public final class ShowOrderDetailActivity_
    extends ShowOrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys. IntentBuilder_ writes these exact strings and injectExtras_ reads them, so
     * changing one side breaks the hand-off of that value.
     */
    public static final String SHOW_APP_EVALUATION_EXTRA = "showAppEvaluation";
    public static final String M_ORDER_ID_EXTRA = "mOrderId";
    public static final String BACK_TO_ORDER_ACTIVITY_EXTRA = "backToOrderActivity";
    /**
     * Notifier owned by this instance. init_ registers this activity on it, and every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the previous
        // one. That way the registration inside init_ lands on this notifier, and the previous one
        // is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate. The base class sets its layout there, which
        // triggers onViewChanged and afterViews, and those need the strings, services and extras
        // already in place.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * View lookup used by onViewChanged. It delegates to the activity's own findViewById, so an id
     * absent from the inflated layout yields null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Fills every non-view field: nine resource strings, five service instances obtained with this
     * context, and finally the intent extras.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        waitingPriceStr = resources_.getString(R.string.waitingPriceStr);
        orderDetailText6_1 = resources_.getString(R.string.orderDetailText6_1);
        orderDetailText6_3_1 = resources_.getString(R.string.orderDetailText6_3_1);
        orderDetailText6_3_2 = resources_.getString(R.string.orderDetailText6_3_2);
        comText1 = resources_.getString(R.string.comText1);
        comText2 = resources_.getString(R.string.comText2);
        myOrderTitle = resources_.getString(R.string.myOrderTitle);
        permissionsChecker = PermissionsChecker_.getInstance_(this);
        orderService = OrderService_.getInstance_(this);
        invoicesService = InvoicesService_.getInstance_(this);
        countEvent = CountEvent_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        // Extras are copied last. A key absent from the intent leaves its field at its earlier
        // value.
        injectExtras_();
    }

    /**
     * Each overload lets the framework inflate first and only then notifies, so the lookups in
     * onViewChanged see the new hierarchy. A second setContentView call binds all fields again and
     * runs afterViews again.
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

    /**
     * Launch entry points: from a plain context, a platform fragment or an androidx fragment. The
     * fragment variants let startForResult deliver the result to that fragment.
     */
    public static ShowOrderDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ShowOrderDetailActivity_.IntentBuilder_(context);
    }

    public static ShowOrderDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ShowOrderDetailActivity_.IntentBuilder_(fragment);
    }

    public static ShowOrderDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ShowOrderDetailActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Runs once per setContentView call. Each cast is unchecked, so a layout view of a different
     * type than its field throws ClassCastException here. A missing id just leaves that field
     * null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        orderNo = ((TextView) hasViews.internalFindViewById(R.id.orderNo));
        warning_1_tv = ((TextView) hasViews.internalFindViewById(R.id.warning_1_tv));
        warning_tv = ((TextView) hasViews.internalFindViewById(R.id.warning_tv));
        cover_v = ((View) hasViews.internalFindViewById(R.id.cover_v));
        orderStatusIv = ((ImageView) hasViews.internalFindViewById(R.id.orderStatusIv));
        shop_name = ((TextView) hasViews.internalFindViewById(R.id.shop_name));
        take_store_type_tv = ((TextView) hasViews.internalFindViewById(R.id.take_store_type_tv));
        return_store_type_tv = ((TextView) hasViews.internalFindViewById(R.id.return_store_type_tv));
        businessHours = ((TextView) hasViews.internalFindViewById(R.id.businessHours));
        shop_phone = ((TextView) hasViews.internalFindViewById(R.id.shop_phone));
        address = ((TextView) hasViews.internalFindViewById(R.id.address));
        return_shop_name = ((TextView) hasViews.internalFindViewById(R.id.return_shop_name));
        return_businessHours = ((TextView) hasViews.internalFindViewById(R.id.return_businessHours));
        return_shop_phone = ((TextView) hasViews.internalFindViewById(R.id.return_shop_phone));
        return_address = ((TextView) hasViews.internalFindViewById(R.id.return_address));
        carImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.carImage));
        car_type_name = ((TextView) hasViews.internalFindViewById(R.id.car_type_name));
        car_tag_rv = ((RecyclerView) hasViews.internalFindViewById(R.id.car_tag_rv));
        xxxName = ((TextView) hasViews.internalFindViewById(R.id.xxxName));
        order_notification = ((TextView) hasViews.internalFindViewById(R.id.order_notification));
        booking_name = ((TextView) hasViews.internalFindViewById(R.id.booking_name));
        booking_name_fl = ((View) hasViews.internalFindViewById(R.id.booking_name_fl));
        booking_name_v = ((View) hasViews.internalFindViewById(R.id.booking_name_v));
        booking_tel = ((TextView) hasViews.internalFindViewById(R.id.booking_tel));
        booking_tel_fl = ((View) hasViews.internalFindViewById(R.id.booking_tel_fl));
        booking_tel_v = ((View) hasViews.internalFindViewById(R.id.booking_tel_v));
        booking_id = ((TextView) hasViews.internalFindViewById(R.id.booking_id));
        booking_id_fl = ((View) hasViews.internalFindViewById(R.id.booking_id_fl));
        time_actually = ((View) hasViews.internalFindViewById(R.id.time_actually));
        time_actually_divider = ((View) hasViews.internalFindViewById(R.id.time_actually_divider));
        time_actually_ll = ((View) hasViews.internalFindViewById(R.id.time_actually_ll));
        time_expected = ((View) hasViews.internalFindViewById(R.id.time_expected));
        breakRuleLV = ((ListViewForScrollView) hasViews.internalFindViewById(R.id.breakRuleLV));
        breakRuleLineV = ((View) hasViews.internalFindViewById(R.id.breakRuleLineV));
        breakRuleLineV2 = ((View) hasViews.internalFindViewById(R.id.breakRuleLineV2));
        breakRuleTitleTV = ((TextView) hasViews.internalFindViewById(R.id.breakRuleTitleTV));
        reletTitleTV = ((View) hasViews.internalFindViewById(R.id.reletTitleTV));
        reletLV = ((ListViewForScrollView) hasViews.internalFindViewById(R.id.reletLV));
        reletLineV = ((View) hasViews.internalFindViewById(R.id.reletLineV));
        reletLineV2 = ((View) hasViews.internalFindViewById(R.id.reletLineV2));
        discountDetail = ((TextView) hasViews.internalFindViewById(R.id.discountDetail));
        discountTitleTV = ((TextView) hasViews.internalFindViewById(R.id.discountTitleTV));
        discount_v = ((View) hasViews.internalFindViewById(R.id.discount_v));
        totalPrice = ((TextView) hasViews.internalFindViewById(R.id.totalPrice));
        payPriceTV = ((TextView) hasViews.internalFindViewById(R.id.payPriceTV));
        payLL = ((View) hasViews.internalFindViewById(R.id.payLL));
        operation_tv = ((TextView) hasViews.internalFindViewById(R.id.operation_tv));
        accidentTitleTV = ((TextView) hasViews.internalFindViewById(R.id.accidentTitleTV));
        accidentLineV = ((View) hasViews.internalFindViewById(R.id.accidentLineV));
        accidentLineV2 = ((View) hasViews.internalFindViewById(R.id.accidentLineV2));
        accidentLV = ((RecyclerView) hasViews.internalFindViewById(R.id.accidentLV));
        upload_certification_lly = ((View) hasViews.internalFindViewById(R.id.upload_certification_lly));
        upload_certification_iv = ((View) hasViews.internalFindViewById(R.id.upload_certification_iv));
        upload_certification_success_tv = ((View) hasViews.internalFindViewById(R.id.upload_certification_success_tv));
        upload_certification_v = ((View) hasViews.internalFindViewById(R.id.upload_certification_v));
        scrollView = ((View) hasViews.internalFindViewById(R.id.scrollView));
        addition_services_rv = ((RecyclerView) hasViews.internalFindViewById(R.id.addition_services_rv));
        insurance_recommand_rv = ((RecyclerView) hasViews.internalFindViewById(R.id.insurance_recommand_rv));
        insurance_puchased_rv = ((RecyclerView) hasViews.internalFindViewById(R.id.insurance_puchased_rv));
        insurance_line_10dp_v = ((View) hasViews.internalFindViewById(R.id.insurance_line_10dp_v));
        insurance_line_v = ((View) hasViews.internalFindViewById(R.id.insurance_line_v));
        price_detail_rv = ((RecyclerView) hasViews.internalFindViewById(R.id.price_detail_rv));
        // Listeners are attached only when the view exists, so a layout without one of these ids
        // still loads. Each click is forwarded to the base-class method of the same name.
        if (operation_tv!= null) {
            operation_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowOrderDetailActivity_.this.operation_tv(view);
                }
            });
        }
        if (address!= null) {
            address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowOrderDetailActivity_.this.address();
                }
            });
        }
        if (return_address!= null) {
            return_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowOrderDetailActivity_.this.return_address();
                }
            });
        }
        if (upload_certification_lly!= null) {
            upload_certification_lly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowOrderDetailActivity_.this.upload_certification_lly();
                }
            });
        }
        // Toolbar setup and afterViews come after all fields and listeners are bound, so they can
        // use any of them.
        initToolbar();
        afterViews();
    }

    /**
     * With no extras bundle nothing changes. Each key is read only if present. For example, a
     * launch that sets only mOrderId keeps showAppEvaluation and backToOrderActivity at their
     * field defaults.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SHOW_APP_EVALUATION_EXTRA)) {
                showAppEvaluation = extras_.getBoolean(SHOW_APP_EVALUATION_EXTRA);
            }
            if (extras_.containsKey(M_ORDER_ID_EXTRA)) {
                mOrderId = extras_.getString(M_ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(BACK_TO_ORDER_ACTIVITY_EXTRA)) {
                backToOrderActivity = extras_.getBoolean(BACK_TO_ORDER_ACTIVITY_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras whenever the intent is replaced, so the three fields follow the newest
     * intent. Views are not rebound here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder for the launch intent. Each extra setter returns the builder, so calls chain
     * before start or startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShowOrderDetailActivity_.IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these. Both stay null when the builder came
         * from a plain context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShowOrderDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context. getActivity() is null before the
            // fragment is attached, so build only from an attached fragment.
            super(fragment.getActivity(), ShowOrderDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ShowOrderDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses who receives the result: an androidx fragment first, then a platform fragment,
         * then an activity context. Any other context, such as an application context, can only
         * start the activity, and no result comes back.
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter lets the caller chain follow-up actions, such as withAnimation,
            // on the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the matching *_EXTRA key, which injectExtras_ later
         * copies into the field of the same name.
         */
        public ShowOrderDetailActivity_.IntentBuilder_ showAppEvaluation(boolean showAppEvaluation) {
            return super.extra(SHOW_APP_EVALUATION_EXTRA, showAppEvaluation);
        }

        public ShowOrderDetailActivity_.IntentBuilder_ mOrderId(String mOrderId) {
            return super.extra(M_ORDER_ID_EXTRA, mOrderId);
        }

        public ShowOrderDetailActivity_.IntentBuilder_ backToOrderActivity(boolean backToOrderActivity) {
            return super.extra(BACK_TO_ORDER_ACTIVITY_EXTRA, backToOrderActivity);
        }

    }

}
