/*
 * Wires the ID-verification screen with AndroidAnnotations. Before the base onCreate, init_
 * registers on this instance's notifier, loads two error strings, gets BalanceService and copies
 * the title extra. The base onCreate's setContentView fires the notifier, so onViewChanged binds
 * the ID field, attaches the submit click and calls initToolbar. Each submit click is wrapped in
 * an AspectJ join point, so AspectJListener is told after the click even when the handler throws.
 * IntentBuilder_ writes the title extra that injectExtras_ reads back.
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
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.BalanceService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BalanceIdVerificationActivity_ extends BalanceIdVerificationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_.title and injectExtras_; both sides must use this same string.
     */
    public static final String TITLE_EXTRA = "title";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current for the whole creation, so the registration in
        // init_ and the setContentView notification use it. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so title is already set when the base onCreate hands it to
        // the action bar, and balanceService exists before any click.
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
        balanceService = BalanceService_.getInstance_(this);
        injectExtras_();
    }

    /**
     * super inflates first. Notifying afterwards lets onViewChanged find the new views.
     */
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

    /**
     * Launch entry points. Chain title(...) before start so the screen has a title.
     */
    public static BalanceIdVerificationActivity_ .IntentBuilder_ intent(Context context) {
        return new BalanceIdVerificationActivity_ .IntentBuilder_(context);
    }

    public static BalanceIdVerificationActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BalanceIdVerificationActivity_ .IntentBuilder_(fragment);
    }

    public static BalanceIdVerificationActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BalanceIdVerificationActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * This class has no afterViews, so view setup ends with initToolbar. The base onCreate then
     * continues with the title and subtitle once setContentView returns.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.id_number_et = ((EditText) hasViews.internalFindViewById(R.id.id_number_et));
        // The button is looked up here and not kept in a field. If the layout lacks it, no click
        // handler is attached.
        View view_submit_btn = hasViews.internalFindViewById(R.id.submit_btn);
        if (view_submit_btn!= null) {
            view_submit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inside the listener, this refers to the anonymous listener. It is passed as
                    // both the join point's this and its target, with the clicked view as the
                    // argument.
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        submit_btn();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        initToolbar();
    }

    /**
     * The title is copied only when present; otherwise the field keeps its null default.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    /**
     * Re-reads the title when the intent is replaced. The action bar title set in onCreate is not
     * refreshed by this.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs when the class loads, so ajc$tjp_0 exists before any listener can fire.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The static part describes the execution of the anonymous listener's onClick, taking one
        // View and returning void.
        Factory factory = new Factory("BalanceIdVerificationActivity_.java", BalanceIdVerificationActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.balance.BalanceIdVerificationActivity_$1", "android.view.View", "view", "", "void"), 94);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceIdVerificationActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceIdVerificationActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes the fragment's host activity as context. getActivity() is null for a fragment
            // that is not attached.
            super(fragment.getActivity(), BalanceIdVerificationActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceIdVerificationActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses who receives the result: an androidx fragment, then a platform fragment, then an
         * activity. A context that is not an Activity falls back to startActivity and gets no
         * result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
         * Puts the title under TITLE_EXTRA. Without this call the screen starts with a null title.
         */
        public BalanceIdVerificationActivity_ .IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

    }

}
