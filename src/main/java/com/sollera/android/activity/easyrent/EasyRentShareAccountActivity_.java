/*
 * Wires up EasyRentShareAccountActivity. It injects the service and two resource strings before
 * the base onCreate, sets the layout, and then binds the three views. Binding is followed by the
 * toolbar setup and afterViews, which starts the first load. Callers reach the screen through
 * IntentBuilder_, obtained from the static intent methods, because the intent has to target this
 * subclass for the injection to happen.
 */
package com.sollera.android.activity.easyrent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.service.EasyRentService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyRentShareAccountActivity_
        extends EasyRentShareAccountActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during init_ and is fired by every setContentView variant.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static EasyRentShareAccountActivity_.IntentBuilder_ intent(Context context) {
        return new EasyRentShareAccountActivity_.IntentBuilder_(context);
    }

    public static EasyRentShareAccountActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EasyRentShareAccountActivity_.IntentBuilder_(fragment);
    }

    public static EasyRentShareAccountActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new EasyRentShareAccountActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current, so that registerOnViewChangedListener in init_
        // attaches to it. The previous notifier is restored after super.onCreate, so later
        // registrations go back to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The overridden setContentView fires
        // notifyViewChanged, so view binding and the first getShareAccount happen inside onCreate.
        setContentView(R.layout.activity_easy_rent_share_account);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are inherited fields. They are read from resources
        // before super.onCreate, so base-class code running in onCreate already sees them.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        easyRentService = EasyRentService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies after the base call, so views are looked up only
        // once the hierarchy exists.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are found by id, and an id missing from the layout leaves its field null.
        // initToolbar runs before afterViews, so the toolbar is set up before the load starts.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        empty = ((TextView) hasViews.internalFindViewById(R.id.empty));
        submit_btn = ((Button) hasViews.internalFindViewById(R.id.submit_btn));
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<EasyRentShareAccountActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor used, and
         * startForResult checks them to pick who launches.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, EasyRentShareAccountActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity is read in the constructor, so the fragment has to be attached when the
            // builder is created.
            super(fragment.getActivity(), EasyRentShareAccountActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EasyRentShareAccountActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then an Activity context.
         * Any other context falls back to plain startActivity, and no result comes back to the
         * caller. The support-fragment path passes no launch options.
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

    }

}
