/*
 * Extends GRCPayWebViewActivity with the wiring its annotations rely on. It reads the url, orderId
 * and payFor extras, loads string resources and the login service, and inflates the web layout. It
 * then binds the progress bar and web view and runs the parent's toolbar, web-view and afterViews
 * setup, in that order. IntentBuilder_ is a fluent builder that writes the same extra keys these
 * fields are read from, and starts the screen from an activity, a context or either kind of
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

public final class GRCPayWebViewActivity_
    extends GRCPayWebViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is owned by this instance; each setContentView overload fires it, so
     * onViewChanged runs only once the views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public static final String ORDER_ID_EXTRA = "orderId";
    public static final String PAY_FOR_EXTRA = "payFor";
    public static final String URL_EXTRA = "url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call inside init_ attaches to whichever notifier is current, so this
        // instance's notifier is swapped in for init_ and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so extras, strings and loginService are already set when the
        // base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_base_web);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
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

    public static GRCPayWebViewActivity_.IntentBuilder_ intent(Context context) {
        return new GRCPayWebViewActivity_.IntentBuilder_(context);
    }

    public static GRCPayWebViewActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GRCPayWebViewActivity_.IntentBuilder_(fragment);
    }

    public static GRCPayWebViewActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new GRCPayWebViewActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are bound first, then initWebView configures webView before afterViews loads the
        // url into it. Reordering these calls would load into an unconfigured or null view.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        initToolbar();
        initWebView();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Missing extras leave the fields at their defaults: url and orderId stay null and payFor
        // stays 0.
        if (extras_!= null) {
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(PAY_FOR_EXTRA)) {
                payFor = extras_.getInt(PAY_FOR_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the replacement intent, but views already built are not
        // refreshed, because onViewChanged is not re-run here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<GRCPayWebViewActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GRCPayWebViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GRCPayWebViewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), GRCPayWebViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The start path is chosen in priority order: support fragment, then platform
            // fragment, then an Activity context. A non-activity context falls back to
            // startActivity, so no result is delivered for requestCode.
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
            return new PostActivityStarter(context);
        }

        /**
         * Each setter writes under the key injectExtras_ reads; for example, payFor(PAY_FOR_ORDER)
         * stores 1 under "payFor".
         */
        public GRCPayWebViewActivity_.IntentBuilder_ url(String url) {
            return super.extra(URL_EXTRA, url);
        }

        public GRCPayWebViewActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public GRCPayWebViewActivity_.IntentBuilder_ payFor(int payFor) {
            return super.extra(PAY_FOR_EXTRA, payFor);
        }

    }

}
