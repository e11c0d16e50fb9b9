/*
 * Prepares the SMS-verification screen before its base class's onCreate runs. init_ assigns
 * resources, the login and balance services and three extras, and a notifier swap makes this
 * instance the listener for its own setContentView calls. Once a layout is set, onViewChanged
 * binds the submit button to submit_btn and calls initToolbar. Each click is wrapped in an AspectJ
 * join point that is handed to AspectJListener after the handler finishes. IntentBuilder_ writes
 * the extras under the same keys that injectExtras_ reads.
 */
package com.sollera.android.activity.personal.balance;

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
import com.sollera.android.service.BalanceService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BalanceSmsVerificationActivity_ extends BalanceSmsVerificationActivity
    implements HasViews, OnViewChangedListener
{

    public static final String ID_NUMBER_EXTRA = "id_number";
    public static final String TITLE_EXTRA = "title";
    public static final String RSA_OLD_PASSWORD_EXTRA = "rsa_old_password";
    /**
     * Each setContentView overload below fires this notifier, which in turn invokes onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes registerOnViewChangedListener in init_ attach to this instance's notifier. The
        // base onCreate sets its layout through DataBindingUtil, so registration and the field
        // setup must happen before super.onCreate. The old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Fills the base class's loginService and balanceService, which its onCreate and
        // submit_btn use.
        loginService = LoginService_.getInstance_(this);
        balanceService = BalanceService_.getInstance_(this);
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

    public static BalanceSmsVerificationActivity_ .IntentBuilder_ intent(Context context) {
        return new BalanceSmsVerificationActivity_ .IntentBuilder_(context);
    }

    public static BalanceSmsVerificationActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BalanceSmsVerificationActivity_ .IntentBuilder_(fragment);
    }

    public static BalanceSmsVerificationActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BalanceSmsVerificationActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks this id, no listener is attached and submit_btn is never reached by
        // a click.
        View view_submit_btn = hasViews.internalFindViewById(R.id.submit_btn);
        if (view_submit_btn!= null) {
            view_submit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The join point records the anonymous listener as both this and target, with
                    // the clicked view as its argument, matching the onClick signature held in
                    // ajc$tjp_0.
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        submit_btn();
                    } finally {
                        // the click is reported to the aspect even when handling it fails
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // initToolbar runs after the click binding, on every setContentView call.
        initToolbar();
    }

    private void injectExtras_() {
        // When there is no extras bundle, no field changes. An absent key keeps that field's
        // previous value, so a missing title stays null on first creation.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ID_NUMBER_EXTRA)) {
                id_number = extras_.getString(ID_NUMBER_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(RSA_OLD_PASSWORD_EXTRA)) {
                rsa_old_password = extras_.getString(RSA_OLD_PASSWORD_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again keeps the fields matched to the newest intent.
        injectExtras_();
    }


    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once at class load, so the descriptor exists before any click listener builds a
        // join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BalanceSmsVerificationActivity_.java", BalanceSmsVerificationActivity_.class);
        // Describes execution of onClick in this activity's first anonymous inner class, which
        // takes one View named view and returns void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.balance.BalanceSmsVerificationActivity_$1", "android.view.View", "view", "", "void"), 100);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceSmsVerificationActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceSmsVerificationActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must already be attached, because its host activity becomes the context
            // used to build and start the intent.
            super(fragment.getActivity(), BalanceSmsVerificationActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceSmsVerificationActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is the support fragment, then the framework fragment, then an Activity
            // through ActivityCompat. A non-Activity context falls back to startActivity, where
            // requestCode has no effect. The support-fragment path passes no options bundle.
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

        public BalanceSmsVerificationActivity_ .IntentBuilder_ id_number(String id_number) {
            // Each setter stores its value under the key that injectExtras_ reads back on the
            // receiving side.
            return super.extra(ID_NUMBER_EXTRA, id_number);
        }

        public BalanceSmsVerificationActivity_ .IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public BalanceSmsVerificationActivity_ .IntentBuilder_ rsa_old_password(String rsa_old_password) {
            return super.extra(RSA_OLD_PASSWORD_EXTRA, rsa_old_password);
        }

    }

}
