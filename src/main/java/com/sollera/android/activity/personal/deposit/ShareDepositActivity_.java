/*
 * Sets up the share-deposit screen on top of ShareDepositActivity and offers a builder for
 * launching it. onCreate makes this instance's notifier the current one while init_ reads strings,
 * fetches the service singletons and registers this object as a view listener, and then restores
 * the previous notifier. Each setContentView override fires that notifier, which calls
 * onViewChanged. onViewChanged binds the view fields, attaches click handlers, then runs
 * initToolbar and afterViews. So init_ must run before super.onCreate, and views are bound only
 * once a layout is set.
 */
package com.sollera.android.activity.personal.deposit;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.service.PreferenceService_;
import com.sollera.android.service.ShareDepositService_;
import com.sollera.android.widget.PullListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareDepositActivity_ extends ShareDepositActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps a static current notifier, so the registerOnViewChangedListener
        // call inside init_ lands on this instance's notifier; restoring the previous one
        // afterwards keeps later registrations off it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the strings and services are already assigned when
        // the parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored still reaches onViewChanged, because
        // the override below notifies through the instance field directly.
        setContentView(R.layout.activity_share_deposit);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        sharedepositService = ShareDepositService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        preferenceService = PreferenceService_.getInstance_(this);
    }

    /**
     * All three setContentView overloads notify, so the view fields are bound again whichever way
     * the content is replaced.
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

    public static ShareDepositActivity_.IntentBuilder_ intent(Context context) {
        return new ShareDepositActivity_.IntentBuilder_(context);
    }

    public static ShareDepositActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ShareDepositActivity_.IntentBuilder_(fragment);
    }

    public static ShareDepositActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ShareDepositActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id, which is why each click listener
        // below is attached only to a non-null view.
        cur_deposit_tv = hasViews.internalFindViewById(R.id.cur_deposit_tv);
        listView = ((PullListView) hasViews.internalFindViewById(R.id.listView));
        empty = hasViews.internalFindViewById(R.id.empty);
        transfer_to_easy_rent_tv = hasViews.internalFindViewById(R.id.transfer_to_easy_rent_tv);
        // These two views are held only as locals because nothing but their click handlers needs
        // them.
        View view_top_up_tv = hasViews.internalFindViewById(R.id.top_up_tv);
        View view_deposit_help_tv = hasViews.internalFindViewById(R.id.deposit_help_tv);
        if (transfer_to_easy_rent_tv!= null) {
            transfer_to_easy_rent_tv .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShareDepositActivity_.this.transfer_to_easy_rent_tv();
                }

            });
        }
        if (view_top_up_tv!= null) {
            view_top_up_tv .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShareDepositActivity_.this.top_up_tv();
                }

            });
        }
        if (view_deposit_help_tv!= null) {
            view_deposit_help_tv .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShareDepositActivity_.this.deposit_help_tv();
                }

            });
        }
        // initToolbar and afterViews run last, after every field above is bound, so both can use
        // those views.
        initToolbar();
        afterViews();
    }

    /**
     * Remembers the fragment the launch came from, so that a result goes back to that fragment and
     * not only to its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShareDepositActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShareDepositActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ShareDepositActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ShareDepositActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The target is chosen in order: the support fragment (no options passed), then the
         * platform fragment with options, then an Activity context through ActivityCompat. Any
         * other context gets a plain startActivity, which drops requestCode because only an
         * Activity can receive a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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
            // The returned PostActivityStarter wraps the context for calls chained after the
            // start.
            return new PostActivityStarter(context);
        }

    }

}
