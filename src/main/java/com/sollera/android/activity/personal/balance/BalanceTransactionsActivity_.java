/*
 * Shows the balance transactions screen by extending BalanceTransactionsActivity with injected
 * values and view callbacks. Before the base onCreate runs, it fills two message strings from
 * resources and sets the balance service instance. After any content view is set, it calls
 * initToolbar through the view-changed listener. Its static intent methods return a builder that
 * starts this activity from a Context, a framework Fragment or a support Fragment.
 */
package com.sollera.android.activity.personal.balance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public final class BalanceTransactionsActivity_ extends BalanceTransactionsActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. onCreate makes it current so that registering in init_ attaches this
     * activity as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one and keeps the previous one, so that
        // the listener registration in init_ lands here. The previous notifier is restored at the
        // end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the strings and the service are set before the base
        // onCreate uses them or calls setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast to whatever view type the caller expects. A wrong type fails at the caller's
     * assignment, and a missing id yields null.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        balanceService = BalanceService_.getInstance_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies after the view is set. initToolbar therefore runs
        // once per content change and can run more than once if content is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BalanceTransactionsActivity_.IntentBuilder_ intent(Context context) {
        return new BalanceTransactionsActivity_.IntentBuilder_(context);
    }

    public static BalanceTransactionsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BalanceTransactionsActivity_.IntentBuilder_(fragment);
    }

    public static BalanceTransactionsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragmentSupport) {
        return new BalanceTransactionsActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called from the notifier after setContentView, so the toolbar views already exist when
        // initToolbar looks them up.
        initToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceTransactionsActivity_.IntentBuilder_> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, BalanceTransactionsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BalanceTransactionsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), BalanceTransactionsActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

        /**
         * Chooses the starter in this order: support Fragment first, then framework Fragment, then
         * an Activity context. Results are then delivered to that fragment or activity.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so this path starts the
                        // activity without the request code.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
