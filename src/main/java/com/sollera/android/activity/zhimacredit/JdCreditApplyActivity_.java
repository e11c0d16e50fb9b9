/*
 * Extends JdCreditApplyActivity to fill in its fields before and after the layout is shown. On
 * create it loads two strings, the login service and the url and applyFrom intent extras, then
 * sets the layout. Setting the layout binds progressBar and webView and runs initToolbar,
 * initWebView and afterViews, in that order. IntentBuilder_ is how callers build an intent
 * carrying those two extras and start this screen.
 */
package com.sollera.android.activity.zhimacredit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sollera.android.R;
import com.sollera.android.service.LoginService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JdCreditApplyActivity_
    extends JdCreditApplyActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Key read by injectExtras_ and written by IntentBuilder_.url; both sides must use the same
     * string.
     */
    public final static String URL_EXTRA = "url";
    public final static String APPLY_FROM_EXTRA = "applyFrom";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registerOnViewChangedListener call inside
        // init_ attach to onViewChangedNotifier_. The previous notifier is restored right after
        // super.onCreate. Because init_ runs before super.onCreate, the strings, service and
        // extras are already set when the superclass code runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calling the overridden setContentView fires notifyViewChanged, which triggers
        // onViewChanged, so views are bound only after this line.
        setContentView(R.layout.activity_jd_credit_apply);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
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

    /**
     * Every setContentView overload notifies only after the layout is in place, so
     * internalFindViewById can find the views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static JdCreditApplyActivity_.IntentBuilder_ intent(Context context) {
        return new JdCreditApplyActivity_.IntentBuilder_(context);
    }

    public static JdCreditApplyActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new JdCreditApplyActivity_.IntentBuilder_(supportFragment);
    }

    public static JdCreditApplyActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new JdCreditApplyActivity_.IntentBuilder_(fragment);
    }

    /**
     * Views are looked up first because initToolbar, initWebView and afterViews may use
     * progressBar and webView; either is null if the layout lacks that id.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        webView = hasViews.internalFindViewById(R.id.webView);
        initToolbar();
        initWebView();
        afterViews();
    }

    /**
     * A null extras bundle or a missing key leaves url and applyFrom at their current values
     * instead of clearing them.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(APPLY_FROM_EXTRA)) {
                applyFrom = extras_.getString(APPLY_FROM_EXTRA);
            }
        }
    }

    /**
     * Re-reading the extras keeps url and applyFrom in step with the replacement intent, but only
     * for keys it contains.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<JdCreditApplyActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, JdCreditApplyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), JdCreditApplyActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), JdCreditApplyActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Picks the starter by priority: support fragment, then platform fragment, then an
         * Activity context. Any other context gets a plain startActivity, so requestCode is
         * dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_ .startActivityForResult(intent, requestCode, lastOptions);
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
         * Stores url under URL_EXTRA and returns the builder for chaining, e.g.
         * intent(ctx).url(u).applyFrom(a).startForResult(1).
         */
        public JdCreditApplyActivity_.IntentBuilder_ url(String url) {
            return super.extra(URL_EXTRA, url);
        }

        public JdCreditApplyActivity_.IntentBuilder_ applyFrom(String applyFrom) {
            return super.extra(APPLY_FROM_EXTRA, applyFrom);
        }

    }

}
