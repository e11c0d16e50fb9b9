/*
 * Subclass of BalanceInputPasswordActivity that fills in its service, intent extras and views, and
 * builds intents that launch it. onCreate makes this instance's notifier current, and init_
 * registers the activity as a view listener, fetches the BalanceService_ instance and reads the
 * extras. The parent onCreate then runs, the previous notifier is restored, and the layout is set.
 * Every setContentView override then fires onViewChanged, which binds three views and calls
 * afterViews. IntentBuilder_ writes extras under the same keys that injectExtras_ reads back.
 */
package com.sollera.android.activity.personal.balance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jungly.gridpasswordview.GridPasswordView;
import com.sollera.android.R;
import com.sollera.android.service.BalanceService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceInputPasswordActivity_
    extends BalanceInputPasswordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared with IntentBuilder_, whose setters pass the same literal strings, so
     * renaming one side breaks the round trip.
     */
    public final static String ORDER_ID_EXTRA = "order_id";
    public final static String JSON_STRING_EXTRA = "jsonString";
    public final static String PAY_TYPE_EXTRA = "pay_type";
    public final static String IS_CREDIT_CARD_PAY_EXTRA = "isCreditCardPay";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ registers into whichever notifier is current, so
        // this instance's notifier is swapped in first and the previous one is put back after the
        // parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so balanceService and the extras are already set when
        // the parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored, and the override below still
        // notifies onViewChangedNotifier_, which holds this activity as its listener.
        setContentView(R.layout.activity_balance_input_password);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        balanceService = BalanceService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the super call so the new views exist when onViewChanged
        // looks them up; each later layout change binds again and calls afterViews again.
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

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No null checks: an id missing from the layout leaves its field null before afterViews
        // runs.
        transparent_v = hasViews.internalFindViewById(R.id.transparent_v);
        password_gpv = hasViews.internalFindViewById(R.id.password_gpv);
        meesage_tv = hasViews.internalFindViewById(R.id.meesage_tv);
        afterViews();
    }

    private void injectExtras_() {
        // A field is overwritten only when its key is present, so absent keys or a null bundle
        // keep the field's current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(JSON_STRING_EXTRA)) {
                jsonString = extras_.getString(JSON_STRING_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                order_id = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(PAY_TYPE_EXTRA)) {
                pay_type = extras_.getString(PAY_TYPE_EXTRA);
            }
            if (extras_.containsKey(IS_CREDIT_CARD_PAY_EXTRA)) {
                isCreditCardPay = extras_.getBoolean(IS_CREDIT_CARD_PAY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading keeps the fields in step with a replacement intent; views are not bound again
        // here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BalanceInputPasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BalanceInputPasswordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceInputPasswordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, then platform fragment, then an Activity context.
            // For a plain Context, requestCode is dropped and no result comes back. The
            // support-fragment path does not pass lastOptions.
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
         * Each setter returns the builder, so calls chain before start or startForResult.
         */
        public IntentBuilder_ jsonString(String jsonString) {
            return super.extra("jsonString", jsonString);
        }

        public IntentBuilder_ order_id(String order_id) {
            return super.extra("order_id", order_id);
        }

        public IntentBuilder_ pay_type(String pay_type) {
            return super.extra("pay_type", pay_type);
        }

        public IntentBuilder_ isCreditCardPay(boolean isCreditCardPay) {
            return super.extra("isCreditCardPay", isCreditCardPay);
        }

    }

}
