/*
 * Subclass of BalancePasswordSettingActivity that reads its extra, loads two resource strings and,
 * on each layout set, attaches the three click handlers and calls initToolbar. onCreate makes its
 * own notifier current while init_ registers the listener and injects extras, then runs the parent
 * onCreate. Both the plain setContentView and the data-binding call in that onCreate go through
 * the overrides here, so onViewChanged runs for each. Every click first builds an AspectJ join
 * point, then runs the handler, and then reports the join point to AspectJListener.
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
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BalancePasswordSettingActivity_
    extends BalancePasswordSettingActivity
    implements HasViews, OnViewChangedListener
{

    public final static String HAS_PAY_PWD_EXTRA = "has_pay_pwd";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Join points of the click listeners, reported to AspectJListener after each click
    private static final JoinPoint.StaticPart SET_PASSWORD_CLICK_JOIN_POINT = makeClickJoinPoint(
            "com.sollera.android.activity.personal.balance.BalancePasswordSettingActivity_$1", 96);
    private static final JoinPoint.StaticPart CHANGE_PASSWORD_CLICK_JOIN_POINT = makeClickJoinPoint(
            "com.sollera.android.activity.personal.balance.BalancePasswordSettingActivity_$2", 106);
    private static final JoinPoint.StaticPart FORGOT_PASSWORD_CLICK_JOIN_POINT = makeClickJoinPoint(
            "com.sollera.android.activity.personal.balance.BalancePasswordSettingActivity_$3", 116);

    /**
     * Builds a static join point for the onClick of the named listener class; the line argument is
     * stored as that join point's source line.
     */
    private static JoinPoint.StaticPart makeClickJoinPoint(String listenerClass, int line) {
        Factory factory = new Factory("BalancePasswordSettingActivity_.java", BalancePasswordSettingActivity_.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", listenerClass, "android.view.View", "view", "", "void"), line);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // This onCreate sets no layout itself; the parent's onCreate does, and onViewChanged runs
        // from there.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both strings are read from resources before super.onCreate, so the parent's code can
        // already use invalidToken and comRequestError.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call lets onViewChanged find the views of the layout just set.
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
        // A view absent from the current layout comes back null and simply gets no listener.
        View view_set_password_tv = hasViews.internalFindViewById(R.id.set_password_tv);
        View view_change_password_tv = hasViews.internalFindViewById(R.id.change_password_tv);
        View view_forgot_password_tv = hasViews.internalFindViewById(R.id.forgot_password_tv);
        if (view_set_password_tv!= null) {
            view_set_password_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Inside the anonymous listener, this is the listener itself, so it is passed
                    // as both this and target, with the clicked view as the argument.
                    JoinPoint point = Factory.makeJP(SET_PASSWORD_CLICK_JOIN_POINT, this, this, view);
                    try {
                        set_password_tv();
                    } finally {
                        // Running in finally, the report reaches AspectJListener even when the
                        // handler throws, and the exception still propagates afterwards.
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (view_change_password_tv!= null) {
            view_change_password_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(CHANGE_PASSWORD_CLICK_JOIN_POINT, this, this, view);
                    try {
                        change_password_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (view_forgot_password_tv!= null) {
            view_forgot_password_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(FORGOT_PASSWORD_CLICK_JOIN_POINT, this, this, view);
                    try {
                        forgot_password_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // initToolbar is called on every layout change, so after the parent's two layout calls the
        // toolbar and all listeners are set up twice, the second time on the bound views.
        initToolbar();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without the key, has_pay_pwd keeps its default of false.
        if (extras_!= null) {
            if (extras_.containsKey(HAS_PAY_PWD_EXTRA)) {
                has_pay_pwd = extras_.getBoolean(HAS_PAY_PWD_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent updates has_pay_pwd, but the visibility choices made in onCreate
        // are not redone.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BalancePasswordSettingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BalancePasswordSettingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalancePasswordSettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fallback order matches the other builders: support fragment, platform fragment,
            // Activity, then plain Context, where no result is returned.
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

        public IntentBuilder_ has_pay_pwd(boolean has_pay_pwd) {
            return super.extra("has_pay_pwd", has_pay_pwd);
        }

    }

}
