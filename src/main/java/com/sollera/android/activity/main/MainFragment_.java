/*
 * Extends MainFragment to fill its service and DAO fields, bind its views and forward clicks to
 * its handler methods. onCreate briefly installs this fragment's own notifier so that init_
 * registers the fragment as a listener on it, injects every dependency, and then puts the earlier
 * notifier back. onCreateView keeps the root view, and onViewCreated fires the notifier, which
 * runs onViewChanged: it looks up views by id, attaches listeners and finally calls initViews.
 * onDestroyView drops every view reference, so the next onCreateView and onViewChanged cycle binds
 * fresh ones.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.db.snappydb.dao.PersonalCenterDao_;
import com.sollera.android.db.snappydb.dao.PreferenceDao_;
import com.sollera.android.db.snappydb.dao.StoreDao_;
import com.sollera.android.db.snappydb.dao.UserDao_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.CityService_;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.NearbyStoreService_;
import com.sollera.android.service.PreferenceService_;
import com.sollera.android.service.StoreBookingTimeService_;
import com.sollera.android.widget.HeadlineView;
import com.sollera.android.widget.SimpleImageBanner;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

// Click listeners below are woven by AspectJListener (afterOnClick) at build time.
public final class MainFragment_ extends MainFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance only; the listener registered in init_ lands here and is fired once
     * per view creation from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the current view hierarchy and the only place internalFindViewById searches; it is
     * null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns whichever notifier was active, so it can be restored once
        // super.onCreate finishes; registrations made in between, including the one in init_, go
        // to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so every injected field is already set when MainFragment's
        // own onCreate logic runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view, which is why onViewChanged
        // null-checks each click target.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view; only when it returns null is
        // fragment_main inflated, unattached, because the fragment machinery adds it to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the references are
        // cleared after super.onDestroyView to avoid holding the discarded hierarchy.
        contentView_ = null;
        nestedScrollView = null;
        topbar_fl = null;
        title_tv = null;
        banner = null;
        city_tv = null;
        latestOrderCl = null;
        latestOrderTitleTv = null;
        latestOrderDescTv = null;
        latestOrderStoreAndTimeTv = null;
        latestOrderBtn = null;
        take_store_tv = null;
        take_day = null;
        take_hour = null;
        duration = null;
        return_day = null;
        return_hour = null;
        headline = null;
        select_car_type_btn = null;
        activities_section_ll = null;
        activities_section_rv = null;
    }

    /**
     * Each dependency comes from its getInstance_ factory using the host activity, which is
     * available here because this runs from onCreate after attachment. locStoreService and
     * nearbyStoreService are both filled from NearbyStoreService_.getInstance_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.cityService = CityService_.getInstance_(getActivity());
        this.preferenceService = PreferenceService_.getInstance_(getActivity());
        this.locStoreService = NearbyStoreService_.getInstance_(getActivity());
        this.cityDao = CityDao_.getInstance_(getActivity());
        this.baseService = BaseService_.getInstance_(getActivity());
        this.preferenceDao = PreferenceDao_.getInstance_(getActivity());
        this.guangGaoService = GuangGaoService_.getInstance_(getActivity());
        this.storeDao = StoreDao_.getInstance_(getActivity());
        this.personalCenterDao = PersonalCenterDao_.getInstance_(getActivity());
        this.loginService = LoginService_.getInstance_(getActivity());
        this.nearbyStoreService = NearbyStoreService_.getInstance_(getActivity());
        this.userDao = UserDao_.getInstance_(getActivity());
        this.storeBookingTimeService = StoreBookingTimeService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means the base class finishes its own view handling
        // before fields are bound and initViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainFragment_.FragmentBuilder_ builder() {
        return new MainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById; an id missing from the layout leaves that
        // field null rather than failing.
        nestedScrollView = (NestedScrollView) hasViews.internalFindViewById(R.id.nestedScrollView);
        topbar_fl = hasViews.internalFindViewById(R.id.topbar_fl);
        title_tv = (TextView) hasViews.internalFindViewById(R.id.title_tv);
        banner = (SimpleImageBanner) hasViews.internalFindViewById(R.id.banner);
        city_tv = (TextView) hasViews.internalFindViewById(R.id.city_tv);
        latestOrderCl = hasViews.internalFindViewById(R.id.latestOrderCl);
        latestOrderTitleTv = (TextView) hasViews.internalFindViewById(R.id.latestOrderTitleTv);
        latestOrderDescTv = (TextView) hasViews.internalFindViewById(R.id.latestOrderDescTv);
        latestOrderStoreAndTimeTv = (TextView) hasViews.internalFindViewById(R.id.latestOrderStoreAndTimeTv);
        latestOrderBtn = (TextView) hasViews.internalFindViewById(R.id.latestOrderBtn);
        take_store_tv = (TextView) hasViews.internalFindViewById(R.id.take_store_tv);
        take_day = (TextView) hasViews.internalFindViewById(R.id.take_day);
        take_hour = (TextView) hasViews.internalFindViewById(R.id.take_hour);
        duration = (TextView) hasViews.internalFindViewById(R.id.duration);
        return_day = (TextView) hasViews.internalFindViewById(R.id.return_day);
        return_hour = (TextView) hasViews.internalFindViewById(R.id.return_hour);
        headline = (HeadlineView) hasViews.internalFindViewById(R.id.headline);
        select_car_type_btn = hasViews.internalFindViewById(R.id.select_car_type_btn);
        activities_section_ll = hasViews.internalFindViewById(R.id.activities_section_ll);
        activities_section_rv = (RecyclerView) hasViews.internalFindViewById(R.id.activities_section_rv);
        // These views only need click listeners, so they are held as locals and not kept as
        // fields.
        View view_share_iv = hasViews.internalFindViewById(R.id.share_iv);
        View view_take_city_tv = hasViews.internalFindViewById(R.id.take_city_tv);
        View view_return_city_tv = hasViews.internalFindViewById(R.id.return_city_tv);
        View view_return_store_tv = hasViews.internalFindViewById(R.id.return_store_tv);
        View view_selectDateTimeLayout = hasViews.internalFindViewById(R.id.selectDateTimeLayout);
        View view_longRentFl = hasViews.internalFindViewById(R.id.longRentFl);
        View view_guideLl = hasViews.internalFindViewById(R.id.guideLl);
        // A null check guards each listener, so a layout without a given view simply gets no
        // handler for it.
        if (city_tv != null) {
            city_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.city_tv();
                }

            });
        }
        if (view_share_iv != null) {
            view_share_iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.share_iv();
                }

            });
        }
        if (view_take_city_tv != null) {
            view_take_city_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.take_city_tv();
                }

            });
        }
        if (view_return_city_tv != null) {
            view_return_city_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The clicked view is cast to TextView and passed to the handler, so this
                    // target must be a TextView in the layout.
                    MainFragment_.this.return_city_tv(((TextView) view));
                }

            });
        }
        if (take_store_tv != null) {
            take_store_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.take_store_tv(((TextView) view));
                }

            });
        }
        if (view_return_store_tv != null) {
            view_return_store_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.return_store_tv(((TextView) view));
                }

            });
        }
        if (view_selectDateTimeLayout != null) {
            view_selectDateTimeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.selectDateTimeLayout();
                }

            });
        }
        if (select_car_type_btn != null) {
            select_car_type_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.select_car_type_btn();
                }

            });
        }
        if (view_longRentFl != null) {
            view_longRentFl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.longRentFl();
                }

            });
        }
        if (view_guideLl != null) {
            view_guideLl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainFragment_.this.guideLl();
                }

            });
        }
        // Called last, once every field and listener is in place, so initViews can rely on all of
        // them.
        initViews();
    }

    /**
     * Collects arguments in the inherited args bundle; build creates the fragment and hands it
     * that bundle. MainFragment takes no typed arguments, so no setters are added.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<MainFragment_.FragmentBuilder_, MainFragment> {


        @Override
        public MainFragment build() {
            MainFragment_ fragment_ = new MainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
