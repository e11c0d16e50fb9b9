/*
 * Subclass of LongRentCarTypeActivity that supplies what its annotations ask for: views, the
 * service bean, two string resources and the cityId extra. In onCreate it swaps in its own
 * notifier, resolves the bean, strings and extras, runs super.onCreate, and then sets the layout.
 * Every setContentView overload fires notifyViewChanged, which calls onViewChanged; that binds
 * both RecyclerViews and then calls initToolbar and afterViews. IntentBuilder_ builds the launch
 * intent from a Context or from either kind of Fragment, and can carry the cityId extra.
 */
package com.sollera.android.activity.longrent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.service.LongRentService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LongRentCarTypeActivity_ extends LongRentCarTypeActivity implements HasViews, OnViewChangedListener {

    /**
     * Key shared by the builder's cityId method and injectExtras_. Both sides must use the same
     * key or cityId stays null.
     */
    public static final String CITY_ID_EXTRA = "cityId";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so the registration inside init_
        // goes to this activity's notifier. The old notifier is put back once super.onCreate has
        // run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored. This triggers onViewChanged and therefore
        // afterViews, by which time the bean and cityId are already in place.
        setContentView(R.layout.long_rent_car_type_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills inherited string fields from resources before any request can need them.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        longRentService = LongRentService_.getInstance_(this);
        // Extras are injected before the layout is set, so afterViews already sees cityId.
        injectExtras_();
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
        // The views are looked up first because afterViews leads to initLongRentCarType, which
        // sets adapters on both RecyclerViews.
        recyclerViewLeft = hasViews.internalFindViewById(R.id.recyclerViewLeft);
        recyclerViewRight = hasViews.internalFindViewById(R.id.recyclerViewRight);
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras or no cityId key, cityId keeps its current value, which is null
        // on a fresh instance.
        if (extras_!= null) {
            if (extras_.containsKey(CITY_ID_EXTRA)) {
                cityId = extras_.getString(CITY_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // cityId is re-read whenever the intent is replaced, so it follows the newest intent. The
        // data already loaded is not requested again here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<LongRentCarTypeActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LongRentCarTypeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LongRentCarTypeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LongRentCarTypeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: support Fragment, then platform Fragment, then
            // an Activity context. Only the support Fragment path drops lastOptions. A context
            // that is not an Activity falls back to startActivity, so no result is delivered.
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

        public LongRentCarTypeActivity_.IntentBuilder_ cityId(String cityId) {
            // Stores the value under CITY_ID_EXTRA and returns this builder so calls can be
            // chained up to start.
            return ((LongRentCarTypeActivity_.IntentBuilder_) super.extra(CITY_ID_EXTRA, cityId));
        }
    }
}
