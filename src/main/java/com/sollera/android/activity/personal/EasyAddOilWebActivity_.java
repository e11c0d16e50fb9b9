/*
 * Subclass that wires EasyAddOilWebActivity to its layout, extras and views, and offers a builder
 * for starting it. onCreate installs its own notifier so that init_ registers this activity with
 * it. init_ then reads string resources and the url and mTitle extras before the superclass
 * onCreate runs. The setContentView that follows fires onViewChanged, which binds webView and
 * progressBar and then calls initToolbar and afterViews. Because of this order, afterViews always
 * sees the injected extras and views.
 */
package com.sollera.android.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyAddOilWebActivity_ extends EasyAddOilWebActivity
    implements HasViews, OnViewChangedListener {

    public final static String URL_EXTRA = "url";
    public final static String M_TITLE_EXTRA = "mTitle";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Resources resources_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registerOnViewChangedListener call inside init_ target this
        // instance's notifier. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calling it here, after the notifier is restored, triggers notifyViewChanged and
        // therefore afterViews exactly at this point of onCreate.
        setContentView(R.layout.activity_base_web);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills two superclass fields from string resources before any superclass code runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners, so views are rebound however the
        // content is set.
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

    public static EasyAddOilWebActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new EasyAddOilWebActivity_.IntentBuilder_(fragment);
    }

    public static EasyAddOilWebActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new EasyAddOilWebActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views must be bound before afterViews runs, because afterViews uses both of them
        // immediately.
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Each extra is assigned only when its key is present, so a missing key leaves the field's
        // previous value in place.
        if (extras_!= null) {
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(M_TITLE_EXTRA)) {
                mTitle = extras_.getString(M_TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces the extras in the fields, but afterViews is not run again, so an
        // already loaded page does not change.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<EasyAddOilWebActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, EasyAddOilWebActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), EasyAddOilWebActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EasyAddOilWebActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: support fragment, framework fragment, then an
            // Activity context. A plain Context can only start the activity, so no result comes
            // back in that case.
            if (fragmentSupport_ != null) {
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

        public EasyAddOilWebActivity_.IntentBuilder_ url(String url) {
            // The keys match the field names that injectExtras_ reads back.
            return super.extra(URL_EXTRA, url);
        }

        public EasyAddOilWebActivity_.IntentBuilder_ mTitle(String mTitle) {
            return super.extra(M_TITLE_EXTRA, mTitle);
        }

    }

}
