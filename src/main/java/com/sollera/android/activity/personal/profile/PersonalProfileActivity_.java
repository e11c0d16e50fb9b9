/*
 * Subclass launched in place of PersonalProfileActivity that wires its annotated members. During
 * onCreate it installs its own view-change notifier, loads two inherited string fields and injects
 * the service and permission-checker beans before the base onCreate runs. Once a layout is set,
 * onViewChanged binds the four view fields and initializes the toolbar. IntentBuilder_ builds
 * intents that target this subclass and starts them from a support fragment, a framework fragment
 * or a context.
 */
package com.sollera.android.activity.personal.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalProfileActivity_ extends PersonalProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; every setContentView overload fires it, so the view fields are
     * rebound after any content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap routes init_'s listener registration to this instance's notifier, and restoring
        // the previous one after super.onCreate leaves other registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the view fields are still null while the
        // base onCreate runs.
        setContentView(R.layout.activity_personal_profile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills fields inherited from the base class with string resources before the base
        // onCreate can use them.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        permissionsChecker = PermissionsChecker_.getInstance_(this);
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

    public static PersonalProfileActivity_.IntentBuilder_ intent(Context context) {
        return new PersonalProfileActivity_.IntentBuilder_(context);
    }

    public static PersonalProfileActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PersonalProfileActivity_.IntentBuilder_(fragment);
    }

    public static PersonalProfileActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PersonalProfileActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts the result of findViewById; an id missing from the layout leaves the
        // field null.
        avatar_sdr = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.avatar_sdr));
        real_name_verify_tv = ((TextView) hasViews.internalFindViewById(R.id.real_name_verify_tv));
        driving_licence_verify_tv = ((TextView) hasViews.internalFindViewById(R.id.driving_licence_verify_tv));
        tv_wechat_bind = ((TextView) hasViews.internalFindViewById(R.id.tv_wechat_bind));
        // Runs after the view fields are bound, on every content change.
        initToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PersonalProfileActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PersonalProfileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), PersonalProfileActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PersonalProfileActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch precedence: support fragment, then framework fragment, then an Activity
            // context. Every path passes lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot deliver a result, so
                        // requestCode is dropped and the activity is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
