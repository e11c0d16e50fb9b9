/*
 * Launches FeedbackTypeActivity with AndroidAnnotations wiring: it loads resources and service
 * beans, binds views, and offers an intent builder for starting the screen. onCreate installs this
 * instance's notifier while init_ runs, so the listener registration in init_ goes to that
 * notifier. Each setContentView overload then calls notifyViewChanged, which runs onViewChanged to
 * bind the list, hook item clicks and call initToolbar and afterViews. IntentBuilder_ can start
 * the screen from a Context, a platform Fragment or an androidx Fragment.
 */
package com.sollera.android.activity.personal.feedback;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.adapter.personal.FeedbackTypeAdapter_;
import com.sollera.android.service.BaseDataService_;

import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackTypeActivity_ extends FeedbackTypeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was installed before, so it can be put back
        // once init_ and super.onCreate have finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after super.onCreate, so views are not bound while the superclass's onCreate
        // runs; onViewChanged fires only from here.
        setContentView(R.layout.activity_feedback_type);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast, so if the caller expects the wrong view type, the
        // ClassCastException happens where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The strings and beans are assigned before super.onCreate and before any view binding.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        this.baseDataService = BaseDataService_.getInstance_(this);
        this.feedbackTypeAdapter = FeedbackTypeAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies the listeners, so any later setContentView call binds the list
        // again and runs initToolbar and afterViews again.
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

    public static FeedbackTypeActivity_.IntentBuilder_ intent(Context context) {
        return new FeedbackTypeActivity_.IntentBuilder_(context);
    }

    public static FeedbackTypeActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FeedbackTypeActivity_.IntentBuilder_(fragment);
    }

    public static FeedbackTypeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new FeedbackTypeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // When the layout has no view with this id, the click hookup is skipped, but initToolbar
        // and afterViews still run.
        list = ((ListView) hasViews.internalFindViewById(R.id.list));
        if (list!= null) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(
                    AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's items must be Map.Entry instances, or this cast throws
                    // ClassCastException on click.
                    FeedbackTypeActivity_.this.listItemClicked(((Map.Entry) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FeedbackTypeActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, FeedbackTypeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), FeedbackTypeActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FeedbackTypeActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An androidx fragment takes priority, then a platform fragment, then an Activity
            // context, so the result comes back to whoever launched the screen. A non-Activity
            // context cannot receive a result, so the requestCode is dropped there.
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

    }

}
