/*
 * Subclass that does the runtime wiring for DrivingLicenceActivity. onCreate injects the services,
 * two inherited resource strings and the intent extra while this class's view notifier is
 * installed, then sets the layout. Each setContentView call triggers onViewChanged, which looks up
 * the views, attaches click listeners and finally calls initToolbar and afterViews. Each listener
 * calls the matching click method and then reports the click through AspectJListener, even when
 * the method throws. IntentBuilder_ builds the launching intent, stores the profile under the
 * extra key and chooses whether a fragment, an activity or a plain context starts the screen.
 */
package com.sollera.android.activity.personal.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.EditProfileService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DrivingLicenceActivity_
    extends DrivingLicenceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This key must match the name written by IntentBuilder_.mPersonalCenter and the key read by
     * injectExtras_; otherwise the profile arrives as null.
     */
    public static final String M_PERSONAL_CENTER_EXTRA = "mPersonalCenter";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * This notifier is swapped in before init_ so that registerOnViewChangedListener attaches this
     * activity to it, and the previous one is restored afterwards. Services and extras are
     * therefore in place before the base onCreate runs, and setContentView comes last so that view
     * binding follows full initialisation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_driving_licence);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * invalidToken and comRequestError are not declared in this class or its parent shown here, so
     * they come from further up the hierarchy and are filled from string resources on every
     * create.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        loginService = LoginService_.getInstance_(this);
        editProfileService = EditProfileService_.getInstance_(this);

        injectExtras_();
    }

    /**
     * All three setContentView overloads notify the listener, so the view fields are rebound
     * whichever overload sets the content.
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

    public static DrivingLicenceActivity_.IntentBuilder_ intent(Context context) {
        return new DrivingLicenceActivity_.IntentBuilder_(context);
    }

    public static DrivingLicenceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new DrivingLicenceActivity_.IntentBuilder_(fragment);
    }

    public static DrivingLicenceActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new DrivingLicenceActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Views are found by id, and each listener is attached only if its view exists, so a layout
     * without one of these ids just leaves that click inactive. afterViews runs last so that it
     * sees the bound views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        driver_license_et = ((EditText) hasViews.internalFindViewById(R.id.driver_license_et));
        first_et = ((TextView) hasViews.internalFindViewById(R.id.first_et));
        start_et = ((TextView) hasViews.internalFindViewById(R.id.start_et));
        end_et = ((TextView) hasViews.internalFindViewById(R.id.end_et));
        View view_submit = hasViews.internalFindViewById(R.id.submit);
        if (first_et!= null) {
            first_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The join point is built from the static descriptor for this listener, and
                    // the finally block makes afterOnClick run even if first_et throws.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
                        DrivingLicenceActivity_.this.first_et();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (start_et!= null) {
            start_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);

                    try {
                        DrivingLicenceActivity_.this.start_et();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (end_et!= null) {
            end_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);

                    try {
                        DrivingLicenceActivity_.this.end_et();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, view);

                    try {
                        DrivingLicenceActivity_.this.submit();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        initToolbar();
        afterViews();
    }

    /**
     * With no extras, or without the key, mPersonalCenter keeps its current value instead of being
     * set to null.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_PERSONAL_CENTER_EXTRA)) {
                mPersonalCenter = ((PersonalCenter) extras_.getSerializable(M_PERSONAL_CENTER_EXTRA));
            }
        }
    }

    /**
     * A new intent refreshes mPersonalCenter, but initPersonalCenter is not called again, so the
     * views keep showing the earlier values until they are rebound.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    // AspectJ join point descriptors for the four click listeners
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once when the class loads. It creates one onClick descriptor for each of the four
     * anonymous listener classes, $1 to $4, in the same order as the listeners in onViewChanged.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DrivingLicenceActivity_.java", DrivingLicenceActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.profile.DrivingLicenceActivity_$1", "android.view.View", "view", "", "void"), 105);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.profile.DrivingLicenceActivity_$2", "android.view.View", "view", "", "void"), 115);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.profile.DrivingLicenceActivity_$3", "android.view.View", "view", "", "void"), 125);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.profile.DrivingLicenceActivity_$4", "android.view.View", "view", "", "void"), 135);
    }

    /**
     * Fluent builder: the extra setters return this same builder, and start or startForResult
     * launches the activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<DrivingLicenceActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DrivingLicenceActivity_.class);
        }

        /**
         * Fragment constructors take the context from fragment.getActivity() and keep the
         * fragment, so a result is delivered to that fragment and not to its activity.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DrivingLicenceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DrivingLicenceActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment is tried first, then a platform fragment, then an Activity context.
         * Any other context falls back to plain startActivity, where the request code is unused
         * and no result comes back. The support-fragment path does not pass lastOptions.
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
         * Puts the profile under the "mPersonalCenter" key, which must stay equal to
         * M_PERSONAL_CENTER_EXTRA.
         */
        public DrivingLicenceActivity_.IntentBuilder_ mPersonalCenter(PersonalCenter mPersonalCenter) {
            return super.extra("mPersonalCenter", mPersonalCenter);
        }

    }

}
