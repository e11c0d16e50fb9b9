/*
 * Builds on the activity to inject its resources, beans, views and intent extras, and to give it a
 * typed intent builder. In onCreate, init_ fills the string fields and service instances and reads
 * the extras before the superclass runs. It also registers the activity on a notifier of its own.
 * setContentView then fires that notifier, which binds the three views and calls initToolbar and
 * afterViews. IntentBuilder_ writes extras under the same key constants that injectExtras_ reads
 * back.
 */
package com.sollera.android.activity.renting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.adapter.renting.CityListAdapter_;
import com.sollera.android.model.HitchhikingFollowListEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.CityService_;
import com.sollera.android.service.HitchhikingService_;
import com.sollera.android.widget.SideBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectCityActivity_
        extends SelectCityActivity
        implements HasViews, OnViewChangedListener {

    /**
     * The builder methods and injectExtras_ share these keys, so any change must keep both in
     * step.
     */
    public final static String FOLLOW_ENTITY_EXTRA = "followEntity";
    public final static String M_EXPECTED_TAKE_AT_EXTRA = "mExpectedTakeAt";
    public final static String M_TAKE_CAR_STORE_ID_EXTRA = "mTakeCarStoreId";
    public final static String TYPE_EXTRA = "type";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration inside init_ attach to it.
        // Restoring the previous notifier afterwards leaves the global notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so view binding and afterViews run here,
        // after onCreate has finished.
        setContentView(R.layout.old_select_city_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) this.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These two fields come from the superclass and are filled with the other string
        // resources.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        selectCityTitle = resources_.getString(R.string.selectCityTitle);
        selectCityGPS = resources_.getString(R.string.selectCityGPS);
        selectCityPopular = resources_.getString(R.string.selectCityPopular);
        selectCityGPSShort = resources_.getString(R.string.selectCityGPSShort);
        selectCityPopularShort = resources_.getString(R.string.selectCityPopularShort);
        cityListAdapter = CityListAdapter_.getInstance_(this);
        cityService = CityService_.getInstance_(this);
        hitchhikingService = HitchhikingService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        // Extras are read before super.onCreate, so type and the other extras are set before any
        // view code uses them.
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

    /**
     * Each factory returns a builder whose typed setters put the extras this activity reads.
     */
    public static SelectCityActivity_.IntentBuilder_ intent(Context context) {
        return new SelectCityActivity_.IntentBuilder_(context);
    }

    public static SelectCityActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectCityActivity_.IntentBuilder_(fragment);
    }

    public static SelectCityActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SelectCityActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views must be bound before afterViews, because setCityData uses all three.
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        sideBar = ((SideBar) hasViews.internalFindViewById(R.id.sideBar));
        keyword_et = ((EditText) hasViews.internalFindViewById(R.id.keyword_et));
        initToolbar();
        afterViews();
    }

    /**
     * A key that is missing leaves the field as it is, so with no type extra, type stays 0.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(FOLLOW_ENTITY_EXTRA)) {
                followEntity = ((HitchhikingFollowListEntity.ResultEntity) extras_.getSerializable(FOLLOW_ENTITY_EXTRA));
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(M_TAKE_CAR_STORE_ID_EXTRA)) {
                mTakeCarStoreId = extras_.getString(M_TAKE_CAR_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(M_EXPECTED_TAKE_AT_EXTRA)) {
                mExpectedTakeAt = extras_.getString(M_EXPECTED_TAKE_AT_EXTRA);
            }
        }
    }

    /**
     * A replacement intent runs the extras through injection again, so fields take its values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SelectCityActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SelectCityActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectCityActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, then an Activity
            // context.
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            }  else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity can only start the screen; no result comes
                    // back to it.
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ followEntity(HitchhikingFollowListEntity.ResultEntity followEntity) {
            return super.extra(FOLLOW_ENTITY_EXTRA, followEntity);
        }

        public IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

        public IntentBuilder_ mTakeCarStoreId(String mTakeCarStoreId) {
            return super.extra(M_TAKE_CAR_STORE_ID_EXTRA, mTakeCarStoreId);
        }

        public IntentBuilder_ mExpectedTakeAt(String mExpectedTakeAt) {
            return super.extra(M_EXPECTED_TAKE_AT_EXTRA, mExpectedTakeAt);
        }
    }
}
