/*
 * Wires up ZhimaCreditIndexActivity. Before the superclass onCreate runs, it fills in the two
 * strings and the login, credit and base data services. It then sets the layout, which binds
 * progressBar, webView and submit, attaches the submit click listener, and runs initToolbar,
 * initWebView and afterViews. The listener calls submit and then reports the click to
 * AspectJListener. IntentBuilder_ starts this screen and defines no extras.
 */
package com.sollera.android.activity.zhimacredit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.CreditAuthService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ZhimaCreditIndexActivity_
    extends ZhimaCreditIndexActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in onViewChangedNotifier_ before init_ makes this activity's registration land
        // on its own notifier. Restoring the previous notifier after super.onCreate limits the
        // swap to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call runs onViewChanged, and so afterViews; by then init_ has already set the
        // baseDataService that afterViews uses.
        setContentView(R.layout.activity_zhima_credit_index);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Each service comes from its getInstance_ factory with this activity as the context.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        loginService = LoginService_.getInstance_(this);
        zhimaCreditService = CreditAuthService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
    }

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

    public static ZhimaCreditIndexActivity_.IntentBuilder_ intent(Context context) {
        return new ZhimaCreditIndexActivity_.IntentBuilder_(context);
    }

    public static ZhimaCreditIndexActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ZhimaCreditIndexActivity_.IntentBuilder_(supportFragment);
    }

    public static ZhimaCreditIndexActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ZhimaCreditIndexActivity_.IntentBuilder_(fragment);
    }

    /**
     * The click listener is attached only when the layout has a submit view. afterViews calls
     * submit.setText, so the layout is expected to contain R.id.submit.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        webView = hasViews.internalFindViewById(R.id.webView);
        submit = ((TextView) hasViews.internalFindViewById(R.id.submit));
        if (submit != null) {
            submit.setOnClickListener(new Zhima_Credit_IndexActivity_submitOnClickListener(this));
        }
        initToolbar();
        initWebView();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ZhimaCreditIndexActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ZhimaCreditIndexActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ZhimaCreditIndexActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ZhimaCreditIndexActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Same start order: support fragment, platform fragment, Activity context, then a plain
         * context, which does not use requestCode.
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

    }

    // Click listener for the submit button, reporting each click to AspectJListener after handling it.
    private static class Zhima_Credit_IndexActivity_submitOnClickListener
        implements View.OnClickListener
    {

        /**
         * Join-point descriptor shared by every listener instance; it is built once in the static
         * initializer and reused on each click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        private final ZhimaCreditIndexActivity_ activity;

        private Zhima_Credit_IndexActivity_submitOnClickListener(ZhimaCreditIndexActivity_ activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View view) {
            // Each click makes a fresh join point from the static part, the listener itself and
            // the clicked view.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                activity.submit();
            } finally {
                AspectJListener.aspectOf().afterOnClick(point);
            }
        }

        /**
         * Runs during class initialization, so ajc$tjp_0 is set before any listener exists or any
         * click can reach onClick.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("ZhimaCreditIndexActivity_.java", Zhima_Credit_IndexActivity_submitOnClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.zhimacredit.ZhimaCreditIndexActivity_$1", "android.view.View", "view", "", "void"), 99);
        }

    }

}
