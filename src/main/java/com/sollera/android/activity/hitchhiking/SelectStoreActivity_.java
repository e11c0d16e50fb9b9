/*
 * Subclass that carries out the wiring the annotations in SelectStoreActivity ask for: it injects
 * service beans, two string resources and the intent extras, then binds the three views and calls
 * afterViews. onCreate runs init_ while this class's notifier is installed as the current one, so
 * the view-change registration attaches to it. The later setContentView then triggers
 * onViewChanged, which finds the views before initToolbar and afterViews run. IntentBuilder_
 * writes extras under keys equal to the field names, and injectExtras_ reads them back.
 */
package com.sollera.android.activity.hitchhiking;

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
import com.sollera.android.db.snappydb.dao.StoreDao_;
import com.sollera.android.model.HitchhikingDetail;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.StoreService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectStoreActivity_ extends SelectStoreActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers makes the registration in init_ attach to this instance; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes last, so views are bound and afterViews runs only after beans and extras are in
        // place.
        setContentView(R.layout.activity_select_store);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseService = BaseService_.getInstance_(this);
        storeDao = StoreDao_.getInstance_(this);
        storeService = StoreService_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Each setContentView variant notifies listeners, so onViewChanged runs again whenever the
     * content view is replaced.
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

    public static SelectStoreActivity_.IntentBuilder_ intent(Context context) {
        return new SelectStoreActivity_.IntentBuilder_(context);
    }

    public static SelectStoreActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectStoreActivity_.IntentBuilder_(fragment);
    }

    public static SelectStoreActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SelectStoreActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Views must be assigned before afterViews, which sets adapters on both lists and subscribes
     * to the keyword field.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        keyword_et = ((EditText) hasViews.internalFindViewById(R.id.keyword_et));
        title_lv = ((ListView) hasViews.internalFindViewById(R.id.title_lv));
        content_lv = ((ListView) hasViews.internalFindViewById(R.id.content_lv));
        initToolbar();
        afterViews();
    }

    /**
     * Only keys present in the bundle overwrite fields, so a missing extra leaves its field
     * unchanged, and a missing bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_CITY_ID_EXTRA)) {
                mCityId = extras_.getString(M_CITY_ID_EXTRA);
            }
            if (extras_.containsKey(M_RETURN_CAR_CITY_ID_EXTRA)) {
                mReturnCarCityId = extras_.getString(M_RETURN_CAR_CITY_ID_EXTRA);
            }
            if (extras_.containsKey(M_TAKE_CAR_STORE_ID_EXTRA)) {
                mTakeCarStoreId = extras_.getString(M_TAKE_CAR_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(M_EXPECTED_TAKE_AT_EXTRA)) {
                mExpectedTakeAt = extras_.getString(M_EXPECTED_TAKE_AT_EXTRA);
            }
            if (extras_.containsKey(M_TYPE_EXTRA)) {
                mType = extras_.getInt(M_TYPE_EXTRA);
            }
            if (extras_.containsKey(M_HITCHHIKING_DETAIL_EXTRA)) {
                // The detail travels as a Serializable extra and is cast back on read.
                mHitchhikingDetail = ((HitchhikingDetail.ResultEntity.FreeRidesEntity) extras_.getSerializable(M_HITCHHIKING_DETAIL_EXTRA));
            }
        }
    }

    /**
     * Re-reads extras so the fields follow a replacement intent; views and data already shown are
     * not reloaded.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * These keys equal the field names and the literal keys used by the builder setters; both
     * sides must stay equal for extras to arrive.
     */
    public static final String M_CITY_ID_EXTRA = "mCityId";
    public static final String M_RETURN_CAR_CITY_ID_EXTRA = "mReturnCarCityId";
    public static final String M_TAKE_CAR_STORE_ID_EXTRA = "mTakeCarStoreId";
    public static final String M_EXPECTED_TAKE_AT_EXTRA = "mExpectedTakeAt";
    public static final String M_TYPE_EXTRA = "mType";
    public static final String M_HITCHHIKING_DETAIL_EXTRA = "mHitchhikingDetail";

    /**
     * Fluent builder that collects extras into an Intent for this class, created from a context or
     * from either kind of fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SelectStoreActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectStoreActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SelectStoreActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), SelectStoreActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        /**
         * Picks the launcher in this order: support fragment, platform fragment, activity context.
         * Otherwise it falls back to a plain startActivity, which returns no result.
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
         * Each setter stores one extra and returns the builder for chaining.
         */
        public SelectStoreActivity_.IntentBuilder_ mCityId(String mCityId) {
            return super.extra("mCityId", mCityId);
        }

        public SelectStoreActivity_.IntentBuilder_ mReturnCarCityId(String mReturnCarCityId) {
            return super.extra("mReturnCarCityId", mReturnCarCityId);
        }

        public SelectStoreActivity_.IntentBuilder_ mTakeCarStoreId(String mTakeCarStoreId) {
            return super.extra("mTakeCarStoreId", mTakeCarStoreId);
        }

        public SelectStoreActivity_.IntentBuilder_ mExpectedTakeAt(String mExpectedTakeAt) {
            return super.extra("mExpectedTakeAt", mExpectedTakeAt);
        }

        public SelectStoreActivity_.IntentBuilder_ mType(int mType) {
            return super.extra("mType", mType);
        }

        public SelectStoreActivity_.IntentBuilder_ mHitchhikingDetail(HitchhikingDetail.ResultEntity.FreeRidesEntity mHitchhikingDetail) {
            return super.extra("mHitchhikingDetail", mHitchhikingDetail);
        }

    }

}
