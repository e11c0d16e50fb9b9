/*
 * Adds view binding, resource strings, the login service and intent builders to
 * OrderDetailActivity. onCreate installs this instance's OnViewChangedNotifier and calls init_ to
 * load strings and register as a listener, then runs the parent onCreate. When the parent calls
 * setContentView, notifyViewChanged reaches onViewChanged, which finds progressBar and webView and
 * then initialises the toolbar and the web view. The previous notifier is restored afterwards.
 */
package com.sollera.android.activity.renting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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

public final class OrderDetailActivity_
    extends OrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is per instance and holds the listeners registered while it is the current
     * one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes registerOnViewChangedListener in init_ attach to this
        // instance. The old notifier is put back after super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the strings and loginService are set before any
        // parent code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        loginService = LoginService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is inflated is what assigns webView. The parent's init
        // depends on this, because it calls setContentView first.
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

    public static OrderDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new OrderDetailActivity_ .IntentBuilder_(context);
    }

    public static OrderDetailActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new OrderDetailActivity_ .IntentBuilder_(fragment);
    }

    public static OrderDetailActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new OrderDetailActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are looked up by id in the layout just set, and the two init calls below run
        // only after both fields are assigned.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        initToolbar();
        initWebView();
    }

    /**
     * Builds an intent for this class from a context, a platform fragment or an AndroidX fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderDetailActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OrderDetailActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), OrderDetailActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OrderDetailActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start is routed through whichever source the builder was made from, so the
            // result returns there. The AndroidX fragment is checked first, then the platform
            // fragment, then an Activity context. The AndroidX path passes no options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // requestCode is dropped and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
