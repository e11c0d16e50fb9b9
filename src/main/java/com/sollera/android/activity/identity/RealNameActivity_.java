/*
 * Subclass of RealNameActivity that supplies what its annotations ask for. It assigns the service
 * beans, two resource strings and the "intent" extra before the parent's onCreate runs, and it
 * calls initToolbar once a content view is set. A static IntentBuilder_ starts the screen from a
 * Context or from either kind of Fragment, and can attach the follow-up Intent.
 */
package com.sollera.android.activity.identity;

import android.annotation.SuppressLint;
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
import com.sollera.android.service.EditProfileService_;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.service.PersonalCenterService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class RealNameActivity_
    extends RealNameActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by injectExtras_ and IntentBuilder_.intent, so the builder and the reader agree
     * on the extra's name.
     */
    public static final String INTENT_EXTRA = "intent";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current only for the length of init_ and the parent's onCreate.
        // That way registerOnViewChangedListener in init_ attaches this activity to it, and the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because the parent uses the services and the
        // intent field during its onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // The inherited strings are filled from resources before onCreate can need them.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        editProfileService = EditProfileService_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        identityService = IdentityService_.getInstance_(this);
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView overload notifies the listener, which calls initToolbar. The parent's
     * DataBindingUtil.setContentView reaches the int overload, so the toolbar gets set up without
     * the parent calling initToolbar itself.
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

    public static RealNameActivity_ .IntentBuilder_ intent(Context context) {
        return new RealNameActivity_ .IntentBuilder_(context);
    }

    public static RealNameActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new RealNameActivity_ .IntentBuilder_(fragment);
    }

    public static RealNameActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RealNameActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * A missing bundle or key leaves intent null, which RealNameActivity treats as a request to
     * open the success screen.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(INTENT_EXTRA)) {
                this.intent = ((Intent) extras_.getParcelable(INTENT_EXTRA));
            }
        }
    }

    /**
     * Reading the extras again keeps the intent field in step with a replaced Intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RealNameActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, RealNameActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RealNameActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RealNameActivity_.class);
            this.fragmentSupport = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then an Activity context.
         * A plain Context cannot receive results, so that case falls back to startActivity and the
         * request code is not used.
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the follow-up Intent under the same "intent" key that injectExtras_ reads.
         */
        public RealNameActivity_ .IntentBuilder_ intent(Intent intent) {
            return ((RealNameActivity_ .IntentBuilder_) super.extra("intent", intent));
        }

    }

}
