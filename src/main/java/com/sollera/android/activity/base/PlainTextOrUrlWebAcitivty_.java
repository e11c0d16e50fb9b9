/*
 * Subclass that PlainTextOrUrlWebAcitivty.startActivity launches. It fills resource strings, the
 * login service and the intent extras before the base onCreate runs, then sets the web layout.
 * Setting any content view notifies onViewChanged, which binds the progress bar and web view and
 * then runs initToolbar, initWebView and afterViews in that order. IntentBuilder_ stores the title
 * and text extras under keys that match the field names, and it can start the screen from a
 * Context, a framework Fragment or an AndroidX Fragment.
 */
package com.sollera.android.activity.base;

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

public final class PlainTextOrUrlWebAcitivty_ extends PlainTextOrUrlWebAcitivty
        implements HasViews, OnViewChangedListener {

    public static final String PLAIN_TEXT_OR_URL_EXTRA = "plainTextOrUrl";
    public static final String TITLE_EXTRA = "title";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the registerOnViewChangedListener call in
        // init_ lands on it; the previous notifier is put back right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields and extras are already set while the
        // base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so view binding and afterViews happen here,
        // after the base onCreate has finished.
        setContentView(R.layout.activity_base_web);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        loginService = LoginService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners, so onViewChanged, and with it
        // afterViews, runs again whenever the content view is replaced.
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

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are bound first because initToolbar, initWebView and afterViews come after and
        // afterViews uses webView.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        initToolbar();
        initWebView();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A key missing from the extras leaves its field as it was, which is null on first launch.
        if (extras_!= null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(PLAIN_TEXT_OR_URL_EXTRA)) {
                plainTextOrUrl = extras_.getString(PLAIN_TEXT_OR_URL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes title and plainTextOrUrl; nothing here reloads the page.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<PlainTextOrUrlWebAcitivty_.IntentBuilder_> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, PlainTextOrUrlWebAcitivty_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PlainTextOrUrlWebAcitivty_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PlainTextOrUrlWebAcitivty_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order is AndroidX fragment, then framework fragment, then an Activity context.
            // Any other context starts the screen without a request code, so no result comes back.
            // The options bundle is not passed on the AndroidX fragment path.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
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

        public PlainTextOrUrlWebAcitivty_.IntentBuilder_ title(String title) {
            // Stored under TITLE_EXTRA so that injectExtras_ reads it back into title.
            return ((PlainTextOrUrlWebAcitivty_.IntentBuilder_) super.extra(TITLE_EXTRA, title));
        }

        public PlainTextOrUrlWebAcitivty_.IntentBuilder_ plainTextOrUrl(String plainTextOrUrl) {
            return ((PlainTextOrUrlWebAcitivty_.IntentBuilder_) super.extra(PLAIN_TEXT_OR_URL_EXTRA, plainTextOrUrl));
        }
    }
}
