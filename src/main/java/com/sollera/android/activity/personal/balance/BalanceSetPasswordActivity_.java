/*
 * Prepares the set-password screen before its base class's onCreate runs. init_ assigns two string
 * resources, the balance service and three intent extras, then registers this instance as a
 * view-change listener. After that, every setContentView call runs initToolbar. The static intent
 * methods return an IntentBuilder_ that writes the same extra keys that injectExtras_ reads, so
 * callers pass id_number, sms_code and rsa_old_password through it.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceSetPasswordActivity_ extends BalanceSetPasswordActivity
    implements HasViews, OnViewChangedListener
{

    public static final String ID_NUMBER_EXTRA = "id_number";
    public static final String RSA_OLD_PASSWORD_EXTRA = "rsa_old_password";
    public static final String SMS_CODE_EXTRA = "sms_code";
    /**
     * Each setContentView overload below fires this instance's notifier, which calls onViewChanged
     * once a layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static current notifier for this instance's one makes
        // registerOnViewChangedListener in init_ attach here. init_ must run before
        // super.onCreate, because the base onCreate may call setContentView. The previous notifier
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets notifier listeners look up views in this activity's content; the result is null
        // when the id is not in the layout.
        return findViewById(id);
    }

    /**
     * The base class reads the fields assigned here, so they must hold values before
     * super.onCreate; savedInstanceState is not used.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        balanceService = BalanceService_.getInstance_(this);
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static BalanceSetPasswordActivity_ .IntentBuilder_ intent(Context context) {
        return new BalanceSetPasswordActivity_ .IntentBuilder_(context);
    }

    public static BalanceSetPasswordActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BalanceSetPasswordActivity_ .IntentBuilder_(fragment);
    }

    public static BalanceSetPasswordActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BalanceSetPasswordActivity_ .IntentBuilder_(supportFragment);
    }

    private void injectExtras_() {
        // When there is no extras bundle, all three fields stay as they are. Each key is also
        // checked on its own, so an absent key keeps that field's previous value rather than
        // clearing it.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ID_NUMBER_EXTRA)) {
                id_number = extras_.getString(ID_NUMBER_EXTRA);
            }
            if (extras_.containsKey(SMS_CODE_EXTRA)) {
                sms_code = extras_.getString(SMS_CODE_EXTRA);
            }
            if (extras_.containsKey(RSA_OLD_PASSWORD_EXTRA)) {
                rsa_old_password = extras_.getString(RSA_OLD_PASSWORD_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again whenever the intent is replaced keeps the fields matched to the
        // newest intent, not the one that created the activity.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initToolbar();
    }


    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceSetPasswordActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor used, and startForResult
         * chooses the launch path from them.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceSetPasswordActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, because its host activity becomes the builder's
            // context.
            super(fragment.getActivity(), BalanceSetPasswordActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceSetPasswordActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is the support fragment, then the framework fragment, then an Activity
            // context through ActivityCompat. Any other context can only start the activity
            // without a result, so requestCode is ignored on that path. The support-fragment call
            // passes no options bundle.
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

        public BalanceSetPasswordActivity_ .IntentBuilder_ id_number(String id_number) {
            // Stores the value under the key that injectExtras_ reads, which keeps builder and
            // receiver in step.
            return super.extra(ID_NUMBER_EXTRA, id_number);
        }

        public BalanceSetPasswordActivity_ .IntentBuilder_ sms_code(String sms_code) {
            return super.extra(SMS_CODE_EXTRA, sms_code);
        }

        public BalanceSetPasswordActivity_ .IntentBuilder_ rsa_old_password(String rsa_old_password) {
            return super.extra(RSA_OLD_PASSWORD_EXTRA, rsa_old_password);
        }

    }

}
