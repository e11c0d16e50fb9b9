/*
 * Subclass that injects resources and extras into EasyRentBenifitDetailActivity and provides an
 * intent builder for launching it. onCreate installs its own view-change notifier and runs init_
 * before calling the parent onCreate, so benifitEntity is already set when the parent reads it.
 * Each setContentView overload then notifies the registered listeners, so onViewChanged calls
 * initToolbar once the layout exists. Callers launch it through intent(...), attach the benefit
 * with benifitEntity(...) and then start it.
 */
package com.sollera.android.activity.easyrent;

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
import com.sollera.android.model.PersonalCenter;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyRentBenifitDetailActivity_
    extends EasyRentBenifitDetailActivity
    implements HasViews, OnViewChangedListener
{

    public final static String BENIFIT_ENTITY_EXTRA = "benifitEntity";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is swapped out only while init_ and the parent onCreate run, so
        // this activity registers with its own notifier; the old one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a mismatch fails with
        // ClassCastException at the call site.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Inherited fields, filled from string resources before any parent code runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Extras are injected before the listener is registered and before super.onCreate, which
        // reads benifitEntity.
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means listeners see the new layout; this is what
        // triggers initToolbar.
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

    public static EasyRentBenifitDetailActivity_.IntentBuilder_ intent(Context context) {
        return new EasyRentBenifitDetailActivity_.IntentBuilder_(context);
    }

    public static EasyRentBenifitDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EasyRentBenifitDetailActivity_.IntentBuilder_(fragment);
    }

    public static EasyRentBenifitDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EasyRentBenifitDetailActivity_.IntentBuilder_(supportFragment);
    }

    private void injectExtras_() {
        // With no extras or no benefit key, the field keeps its previous value; a value of another
        // serializable type fails the cast.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(BENIFIT_ENTITY_EXTRA)) {
                benifitEntity = ((PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity) extras_.getSerializable(BENIFIT_ENTITY_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads extras so that a replacement intent updates benifitEntity.
        injectExtras_();
    }

    public void onViewChanged(HasViews hasViews) {
        initToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<EasyRentBenifitDetailActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EasyRentBenifitDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // fragment.getActivity() supplies the context, and the fragment is kept so that the
            // result is routed back to it.
            super(fragment.getActivity(), EasyRentBenifitDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EasyRentBenifitDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Order of precedence is support fragment, then platform fragment, then an Activity
            // context. A plain context cannot receive a result, so it falls back to startActivity
            // and the request code is dropped.
            if (fragmentSupport_!= null) {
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
            return new PostActivityStarter(context);
        }

        public EasyRentBenifitDetailActivity_.IntentBuilder_ benifitEntity(PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity benifitEntity) {
            // Stored under BENIFIT_ENTITY_EXTRA, the same key that injectExtras_ reads back with
            // getSerializable.
            return super.extra(BENIFIT_ENTITY_EXTRA, benifitEntity);
        }

    }

}
