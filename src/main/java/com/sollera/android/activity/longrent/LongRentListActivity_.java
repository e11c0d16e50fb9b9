/*
 * Subclass of LongRentListActivity that supplies what its annotations ask for: six beans, two
 * string resources and the views with their click handlers. onCreate swaps in its own notifier,
 * resolves the beans and strings, runs super.onCreate, restores the old notifier and sets the
 * layout. Every setContentView overload fires notifyViewChanged, which calls onViewChanged; that
 * binds the banner and list, attaches the explain_tv and request_long_rent clicks, and then calls
 * initToolbar and afterViews. IntentBuilder_ builds a launch intent from a Context or either
 * Fragment kind, and carries no extras.
 */
package com.sollera.android.activity.longrent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.CityService_;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.LongRentService_;
import com.sollera.android.widget.SimpleImageBanner;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LongRentListActivity_ extends LongRentListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the registration inside init_ go to this activity's notifier. The previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so afterViews runs only after every bean
        // below has been assigned.
        setContentView(R.layout.long_rent_list_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        longRentService = LongRentService_.getInstance_(this);
        guangGaoService = GuangGaoService_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        // The city cache is needed before afterViews reads the cached City through baseService.
        cityDao = CityDao_.getInstance_(this);
        cityService = CityService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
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
        // Both views must be bound before afterViews, since its callbacks use banner and
        // recyclerView.
        banner = hasViews.internalFindViewById(R.id.banner);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        View view_explain_tv = hasViews.internalFindViewById(R.id.explain_tv);
        View view_request_long_rent = hasViews.internalFindViewById(R.id.request_long_rent);
        // A layout without the explain view skips the listener and does not fail. The request view
        // below is handled the same way.
        if (view_explain_tv != null) {
            view_explain_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The call goes through the subclass instance, so an override of explain_tv
                    // here would be the one that runs.
                    LongRentListActivity_.this.explain_tv();
                }
            });
        }
        if (view_request_long_rent != null) {
            view_request_long_rent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LongRentListActivity_.this.request_long_rent();
                }
            });
        }
        // initToolbar runs before afterViews, so the toolbar is set up before the requests start.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<LongRentListActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LongRentListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LongRentListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LongRentListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: support Fragment, then platform Fragment, then
            // an Activity context. A context that is not an Activity uses startActivity, so no
            // result comes back to the caller.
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
    }
}
