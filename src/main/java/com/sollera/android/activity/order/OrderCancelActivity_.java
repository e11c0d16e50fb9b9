/*
 * Sets up OrderCancelActivity's fields at run time and offers a typed way to launch it. onCreate
 * makes its own OnViewChangedNotifier the current one, then runs init_: init_ loads two resource
 * strings, gets the two service instances, reads the orderId extra and registers this activity as
 * a view listener. After that onCreate calls the parent onCreate and restores the previous
 * notifier. Each setContentView override fires the notifier, so onViewChanged runs when
 * DataBindingUtil.setContentView sets the layout in the parent. IntentBuilder_ builds an intent
 * carrying orderId and starts it from a context, a framework fragment or a support fragment.
 */
package com.sollera.android.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.OrderService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class OrderCancelActivity_
    extends OrderCancelActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent extra key for the order id; injectExtras_ reads it and IntentBuilder_.orderId writes
     * it, so both sides share this name.
     */
    public final static String ORDER_ID_EXTRA = "orderId";
    /**
     * Notifier owned by this activity; the setContentView overrides fire it directly.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate so that the services, strings and orderId are ready
        // when the parent's initData runs. Swapping the notifier first makes
        // registerOnViewChangedListener attach this activity to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Assigns the invalidToken and comRequestError fields inherited from the parent, using
        // resource strings.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseDataService = BaseDataService_.getInstance_(this);
        orderService = OrderService_.getInstance_(this);
        injectExtras_();
        // Registers with whichever notifier is current, which is onViewChangedNotifier_ because of
        // the swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calls onViewChanged once the layout is in place, so the toolbar is set up only after its
        // views exist.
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
     * Entry points for launching this screen from a context, a framework fragment or a support
     * fragment; each returns a builder on which orderId can be chained.
     */
    public static OrderCancelActivity_.IntentBuilder_ intent(Context context) {
        return new OrderCancelActivity_.IntentBuilder_(context);
    }

    public static OrderCancelActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new OrderCancelActivity_.IntentBuilder_(fragment);
    }

    public static OrderCancelActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new OrderCancelActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * orderId is assigned only when its key is present. With no extras, or without that key, the
     * field keeps its current value, which is null on first creation.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                this.orderId = extras_.getString(ORDER_ID_EXTRA);
            }
        }
    }

    /**
     * Reading the extras again keeps orderId in step with any intent set later.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the toolbar needs setting up here, since the parent reaches its views through the
        // data binding.
        initToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderCancelActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OrderCancelActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // A framework fragment's host activity serves as the context, and the fragment is kept
            // so results come back to it.
            super(fragment.getActivity(), OrderCancelActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OrderCancelActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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
         * Stores the id under ORDER_ID_EXTRA and returns the builder for chaining.
         */
        public OrderCancelActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

    }

}
