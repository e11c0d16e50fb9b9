/*
 * Generated subclass that wires up BalanceTopupActivity. Before the parent onCreate runs, it
 * installs its own view-change notifier, reads two string resources, takes each @Bean service from
 * its _ factory and registers itself as a listener. When a setContentView overload runs, including
 * the one DataBindingUtil.setContentView calls, the notifier fires onViewChanged, which sets up
 * the toolbar. The static intent methods return IntentBuilder_, which starts this subclass from a
 * Context, a platform Fragment or a support Fragment.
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
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.PayService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.service.ShareDepositService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceTopupActivity_ extends BalanceTopupActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is swapped in so that registerOnViewChangedListener in init_
        // attaches to it. The previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the services are already set when the parent's init
        // subscribes to them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Fills inherited message fields from string resources before any parent code can use
        // them.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseDataService = BaseDataService_.getInstance_(this);
        payService = PayService_.getInstance_(this);
        shareDepositService = ShareDepositService_.getInstance_(this);
        orderService = OrderService_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is set, so onViewChanged can find views such as the
        // toolbar.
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

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initToolbar is inherited and runs each time any setContentView overload completes.
        initToolbar();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BalanceTopupActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BalanceTopupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceTopupActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries launchers in order: support fragment, then platform fragment with options, then an
         * Activity context. A plain Context falls back to startActivity with no request code, so
         * no result can come back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context for any follow-up step after the launch.
            return new PostActivityStarter(context);
        }

    }

}
