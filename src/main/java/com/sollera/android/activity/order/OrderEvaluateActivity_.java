/*
 * Sets up OrderEvaluateActivity's fields at run time and offers a typed way to launch it. onCreate
 * makes its own notifier the current one and runs init_, which registers this activity as a view
 * listener, loads two resource strings, gets loginService and reads the extras. onCreate then
 * calls the parent onCreate, restores the previous notifier and sets the web layout. Setting the
 * layout fires onViewChanged, which finds the progress bar and web view and then runs toolbar
 * setup, initWebView and afterViews in that order. IntentBuilder_ builds an intent with orderId
 * and fromShowOrderDetail and starts it from a context, a framework fragment or a support
 * fragment.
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
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.LoginService_;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderEvaluateActivity_
    extends OrderEvaluateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent extra keys; injectExtras_ reads them and the builder methods write them, so both
     * sides share these names.
     */
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String FROM_SHOW_ORDER_DETAIL_EXTRA = "fromShowOrderDetail";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored. onViewChanged still fires because
        // setContentView calls onViewChangedNotifier_ directly, and this activity registered with
        // it in init_.
        setContentView(R.layout.activity_base_web);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Registers while onViewChangedNotifier_ is the current notifier, so this activity is
        // listening before the layout is set.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Assigns loginService before afterViews needs it to read the cached user.
        loginService = LoginService_.getInstance_(this);
        injectExtras_();
    }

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

    public static OrderEvaluateActivity_.IntentBuilder_ intent(Context context) {
        return new OrderEvaluateActivity_.IntentBuilder_(context);
    }

    public static OrderEvaluateActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new OrderEvaluateActivity_.IntentBuilder_(fragment);
    }

    public static OrderEvaluateActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new OrderEvaluateActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are looked up before initWebView and afterViews, since those use webView.
        // afterViews runs last, so the page loads only after the web view has been set up.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        initToolbar();
        initWebView();
        afterViews();
    }

    /**
     * Each field is set only when its key is present. A missing fromShowOrderDetail key leaves the
     * flag false, so success then opens the order list.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                this.orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(FROM_SHOW_ORDER_DETAIL_EXTRA)) {
                this.fromShowOrderDetail = extras_.getBoolean(FROM_SHOW_ORDER_DETAIL_EXTRA);
            }
        }
    }

    /**
     * Reading the extras again keeps orderId and fromShowOrderDetail in step with any intent set
     * later.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Launch builder: the two setters store extras, and startForResult chooses how to start the
     * activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderEvaluateActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OrderEvaluateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OrderEvaluateActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OrderEvaluateActivity_.class);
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

        public OrderEvaluateActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        /**
         * Setting this to true makes a successful evaluation return to the order detail screen
         * instead of the order list.
         */
        public OrderEvaluateActivity_.IntentBuilder_ fromShowOrderDetail(boolean fromShowOrderDetail) {
            return super.extra(FROM_SHOW_ORDER_DETAIL_EXTRA, fromShowOrderDetail);
        }

    }

}
