/*
 * Subclass of FeedbackActivity that fills in its resource strings, adapter and services, reads the
 * feedbackCode extra, binds its views and launches itself through a builder. onCreate makes its
 * own OnViewChangedNotifier current while init_ registers this activity and reads the extras, then
 * runs super.onCreate, restores the previous notifier and sets the layout. Setting the content
 * view fires onViewChanged, which looks up the views, attaches the submit click handler and runs
 * initToolbar and afterViews; setIntent reads the extras again so a new intent can update
 * feedbackCode.
 */
package com.sollera.android.activity.personal.feedback;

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
import com.sollera.android.service.FeedbackService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.widget.album.AlbumSelectImageAdapter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackActivity_
    extends FeedbackActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bundle key shared by the builder's feedbackCode method and injectExtras_, so both sides use
     * the same key.
     */
    public final static String FEEDBACK_CODE_EXTRA = "feedbackCode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so this
        // swap must come before init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after init_, so feedbackCode, the adapter and the services are ready
        // when afterViews runs.
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of a different type than the caller expects fails with
        // ClassCastException at the assignment.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        userFeedbackFailed = resources_.getString(R.string.userFeedbackFailed);
        // The adapter comes from getInstance_ in the same way as the services, so afterViews can
        // configure it right away.
        adapter = AlbumSelectImageAdapter_.getInstance_(this);
        feedbackService = FeedbackService_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
        // Extras are read last in init_, so the services above are already assigned when
        // feedbackCode is set.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so setting content again repeats the view lookup and afterViews.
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
        feedbackText = hasViews.internalFindViewById(R.id.feedbackText);
        contactLayout = hasViews.internalFindViewById(R.id.contactLayout);
        contactInfoLayout = hasViews.internalFindViewById(R.id.contactInfoLayout);
        contactInfo = hasViews.internalFindViewById(R.id.contactInfo);
        gridView = hasViews.internalFindViewById(R.id.gridView);
        submit = hasViews.internalFindViewById(R.id.submit);
        // Only submit gets a click handler here; grid item clicks are set up in afterViews.
        if (submit!= null) {
            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    submit();
                }
            });
        }
        initToolbar();
        afterViews();
    }

    /**
     * Overridden so that a replacement intent updates feedbackCode; if the new intent has no such
     * key, the old value stays.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no feedbackCode key, the field keeps its current value, which is null
        // on first creation.
        if (extras_!= null) {
            if (extras_.containsKey(FEEDBACK_CODE_EXTRA)) {
                feedbackCode = extras_.getString(FEEDBACK_CODE_EXTRA);
            }
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FeedbackActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FeedbackActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() returns null for a fragment that is not attached.
            super(fragment.getActivity(), FeedbackActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FeedbackActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results are routed to the androidx fragment, then the platform fragment, then an
            // Activity context; a plain Context starts the activity without any result.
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

        public FeedbackActivity_.IntentBuilder_ feedbackCode(String feedbackCode) {
            // Stores the code under FEEDBACK_CODE_EXTRA and returns this builder so calls can be
            // chained.
            return ((FeedbackActivity_.IntentBuilder_) super.extra(FEEDBACK_CODE_EXTRA, feedbackCode));
        }

    }

}
