/*
 * Sets up an activity screen on top of a base class. Before the base onCreate runs, it loads two
 * string resources, two services and the optional delayInSeconds extra into inherited fields.
 * After the base onCreate it sets the layout, which fires onViewChanged. That method looks up the
 * views and wires two click handlers, and only then calls initToolbar and afterViews, so both can
 * use the view fields. The nested builder writes the extra under the same key the activity reads
 * back, and starts the screen from a context, a platform fragment or a support fragment.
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.PersonalCenterService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyRentActivity_
    extends EasyRentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared key: the builder writes delayInSeconds under it and injectExtras_ reads it back, so
     * both sides must use this constant.
     */
    public static final String DELAY_IN_SECONDS_EXTRA = "delayInSeconds";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so that the registration inside init_
        // lands on it. The previous notifier is put back right after super.onCreate, so screens
        // created later do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the base onCreate already sees the services, the strings and
        // delayInSeconds.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier swap is undone, yet it still reaches onViewChanged because
        // init_ registered this activity on its own notifier.
        setContentView(R.layout.activity_easy_rent);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier look views up on this activity; returns null when the current layout
        // has no view with that id.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        // Extras are read last, once the other fields exist; a missing key leaves delayInSeconds
        // at whatever value the base class gives it.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is in place is what triggers onViewChanged; all three
        // overloads do this, so any way of setting content binds the views.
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
     * Starting point for launching this screen, e.g. intent(context).delayInSeconds(5) followed by
     * start().
     */
    public static EasyRentActivity_.IntentBuilder_ intent(Context context) {
        return new EasyRentActivity_.IntentBuilder_(context);
    }

    public static EasyRentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EasyRentActivity_.IntentBuilder_(fragment);
    }

    public static EasyRentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EasyRentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id; the casts accept null, so a missing
        // view only surfaces when it is later used.
        level_name_tv = ((TextView) hasViews.internalFindViewById(R.id.level_name_tv));
        grade_description_tv = ((TextView) hasViews.internalFindViewById(R.id.grade_description_tv));
        next_grade_tv = ((TextView) hasViews.internalFindViewById(R.id.next_grade_tv));
        long_term_mortgage_tv = ((TextView) hasViews.internalFindViewById(R.id.long_term_mortgage_tv));
        tips_tv = ((TextView) hasViews.internalFindViewById(R.id.tips_tv));
        benefits_rv = ((RecyclerView) hasViews.internalFindViewById(R.id.benefits_rv));
        functions_rv = ((RecyclerView) hasViews.internalFindViewById(R.id.functions_rv));
        View view_share_account_tv = hasViews.internalFindViewById(R.id.share_account_tv);
        View view_refund_tv = hasViews.internalFindViewById(R.id.refund_tv);
        // Only views that exist get a listener; a tap calls the matching method of the base class.
        if (view_share_account_tv!= null) {
            view_share_account_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EasyRentActivity_.this.share_account_tv();
                }
            });
        }
        if (view_refund_tv!= null) {
            view_refund_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EasyRentActivity_.this.refund_tv();
                }
            });
        }
        // These two run last so they can use every field assigned above.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // getExtras() is null when the intent carries no extras at all, e.g. a launch built
        // without delayInSeconds.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(DELAY_IN_SECONDS_EXTRA)) {
                // getInt returns 0 if the value stored under the key is not an int.
                delayInSeconds = extras_.getInt(DELAY_IN_SECONDS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extra whenever the intent is replaced, so delayInSeconds follows the newest
        // intent; views are not bound again and afterViews is not rerun.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<EasyRentActivity_.IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these two fields; startForResult checks them to
         * pick what starts the activity.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EasyRentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context, used for the intent and for
            // the returned PostActivityStarter.
            super(fragment.getActivity(), EasyRentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EasyRentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference is support fragment, then platform fragment, then an activity
            // context; the result is delivered to whichever started the screen.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot receive a result, so
                        // requestCode is dropped and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public EasyRentActivity_.IntentBuilder_ delayInSeconds(int delayInSeconds) {
            // Stored as an int extra under the shared key, which injectExtras_ reads back with
            // getInt.
            return super.extra(DELAY_IN_SECONDS_EXTRA, delayInSeconds);
        }

    }

}
