/*
 * Concrete activity behind CreditAuthApplySuccessActivity. Before super.onCreate it registers with
 * its own notifier, reads string resources, obtains the two services and reads the "type" extra.
 * Setting the layout then makes the notifier call onViewChanged, which binds the three views and
 * the submit listener, runs initToolbar and finally afterViews. IntentBuilder_ puts the "type"
 * extra into the launch intent, and setIntent reads it again when the intent is replaced.
 */
package com.sollera.android.activity.zhimacredit;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.CreditAuthService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CreditAuthApplySuccessActivity_
    extends CreditAuthApplySuccessActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's type method and injectExtras_; changing one without the others
     * breaks the round trip.
     */
    public static final String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier swap routes the registration in init_ to this instance's notifier;
        // the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means afterViews runs here, so the progress dialog and the base
        // data request start inside onCreate.
        setContentView(R.layout.activity_credit_auth_apply_success);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with a ClassCastException where the result
        // is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Inherited string fields are filled from resources before the parent's onCreate runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Both services come from their getInstance_ factories before any view is bound, so
        // afterViews and the menu handler can use them.
        baseDataService = BaseDataService_.getInstance_(this);
        creditAuthService = CreditAuthService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the view is attached means each later setContentView binds the views
        // again and reruns afterViews, including a new data request.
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

    public static CreditAuthApplySuccessActivity_.IntentBuilder_ intent(Context context) {
        return new CreditAuthApplySuccessActivity_.IntentBuilder_(context);
    }

    public static CreditAuthApplySuccessActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CreditAuthApplySuccessActivity_.IntentBuilder_(fragment);
    }

    public static CreditAuthApplySuccessActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new CreditAuthApplySuccessActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves that field null; only the submit view is checked before a listener
        // is set.
        tips_tv = ((TextView) hasViews.internalFindViewById(R.id.tips_tv));
        icon_iv = ((ImageView) hasViews.internalFindViewById(R.id.icon_iv));
        tips_top_tv = ((TextView) hasViews.internalFindViewById(R.id.tips_top_tv));
        {
            View view = hasViews.internalFindViewById(R.id.submit);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The join point built for this click goes to the aspect's afterOnClick,
                        // which the finally block runs even if submit throws.
                        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);

                        try {
                            CreditAuthApplySuccessActivity_.this.submit();
                        } finally {
                            AspectJListener.aspectOf().afterOnClick(point);
                        }

                    }
                });
            }
        }
        // initToolbar runs first, so the title set later in initBaseData applies to a toolbar that
        // is already set up.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // With no extras, or no "type" key, type keeps its earlier value, which is null on first
        // creation, so isJd is false.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("type")) {
                type = extras_.getString("type");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent updates type, but isJd and the views keep their values until
        // afterViews runs again.
        injectExtras_();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CreditAuthApplySuccessActivity_.java", CreditAuthApplySuccessActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.zhimacredit.CreditAuthApplySuccessActivity_$1", "android.view.View", "view", "", "void"), 102);
    }

    /**
     * Builds the launch intent; the constructor used decides whether a context, a platform
     * fragment or a support fragment starts the activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CreditAuthApplySuccessActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CreditAuthApplySuccessActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as context, which is null when the fragment is not
            // attached.
            super(fragment.getActivity(), CreditAuthApplySuccessActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CreditAuthApplySuccessActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tried in order: support fragment, platform fragment, Activity context; a plain
            // context cannot return a result, so it starts the activity and drops the request
            // code.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        @Override
        public CreditAuthApplySuccessActivity_.IntentBuilder_ type(String type) {
            return super.extra("type", type);
        }

    }

}
