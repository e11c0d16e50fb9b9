/*
 * Connects MapFragment to its layout, arguments, service beans and click handlers. onCreate reads
 * the arguments and looks up the beans before the base onCreate runs, and onCreateView inflates
 * fragment_map. onViewCreated fires the notifier, whose onViewChanged callback binds the view
 * fields, attaches click listeners and finally calls afterViews. Each click listener records an
 * AspectJ join point and reports it to AspectJListener after the handler returns or throws.
 * FragmentBuilder_ writes arguments under the same keys that injectFragmentArguments_ reads.
 */
package com.sollera.android.activity.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.City;
import com.sollera.android.model.Store;
import com.sollera.android.service.AreaStoreService_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.StoreService_;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MapFragment_
    extends MapFragment
    implements HasViews , OnViewChangedListener
{

    /**
     * Argument keys; they must match the literal keys used by injectFragmentArguments_ and
     * FragmentBuilder_.
     */
    public final static String CITY_ARG = "city";
    public final static String STORE_ARG = "store";
    public final static String TYPE_FROM_ARG = "typeFrom";

    // AspectJ join point descriptions for the click listeners, in declaration order ($1..$5)
    private static final JoinPoint.StaticPart locationBtnClickPart = clickPart("com.sollera.android.activity.store.MapFragment_$1", 110);
    private static final JoinPoint.StaticPart moreTvClickPart = clickPart("com.sollera.android.activity.store.MapFragment_$2", 120);
    private static final JoinPoint.StaticPart naviTvClickPart = clickPart("com.sollera.android.activity.store.MapFragment_$3", 130);
    private static final JoinPoint.StaticPart contactTvClickPart = clickPart("com.sollera.android.activity.store.MapFragment_$4", 140);
    private static final JoinPoint.StaticPart rentTvClickPart = clickPart("com.sollera.android.activity.store.MapFragment_$5", 150);

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Describes a public void onClick(View view) in the given listener class as a method-execution
     * join point; the int is stored as its source position.
     */
    private static JoinPoint.StaticPart clickPart(String declaringType, int line) {
        Factory factory = new Factory("MapFragment_.java", MapFragment_.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", declaringType, "android.view.View", "view", "", "void"), line);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier while init_ runs makes
        // registerOnViewChangedListener attach to it; the previous notifier is restored afterwards
        // so others keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so arguments and beans are in place before any base class
        // code uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; onViewChanged null-checks each
        // clickable view it looks up.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_map when the base class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_map, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling map here lets MapFragment's null check drop location fixes that arrive after the
        // view is gone.
        contentView_ = null;
        map = null;
        location_btn = null;
        store_info_ll = null;
        name = null;
        address = null;
        tv_business_time = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each bean is fetched through its getInstance_ with the host activity.
        baseService = BaseService_.getInstance_(getActivity());
        storeService = StoreService_.getInstance_(getActivity());
        areaService = AreaStoreService_.getInstance_(getActivity());
        cityDao = CityDao_.getInstance_(getActivity());
        permissionsChecker = PermissionsChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
            // Triggers onViewChanged for this fragment, so view binding and afterViews happen once
            // per created view.
            onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Binds every view field, attaches a click listener only to views present in the layout, then
     * calls afterViews last so it sees bound views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        map = ((MapView) hasViews.internalFindViewById(R.id.map));
        location_btn = ((Button) hasViews.internalFindViewById(R.id.location_btn));
        store_info_ll = hasViews.internalFindViewById(R.id.store_info_ll);
        name = ((TextView) hasViews.internalFindViewById(R.id.name));
        address = ((TextView) hasViews.internalFindViewById(R.id.address));
        tv_business_time = ((TextView) hasViews.internalFindViewById(R.id.tv_business_time));
        View view_more_tv = hasViews.internalFindViewById(R.id.more_tv);
        View view_navi_tv = hasViews.internalFindViewById(R.id.navi_tv);
        View view_contact_tv = hasViews.internalFindViewById(R.id.contact_tv);
        View view_rent_tv = hasViews.internalFindViewById(R.id.rent_tv);
        if (location_btn!= null) {
            location_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The join point is built before the handler runs, so afterOnClick in the
                    // finally block receives it even when the handler throws.
                    JoinPoint point = Factory.makeJP(locationBtnClickPart, this, this, view);
                    try {
                        MapFragment_.this.location_btn();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

            });
        }
        if (view_more_tv!= null) {
            view_more_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(moreTvClickPart, this, this, view);
                    try {
                        MapFragment_.this.more_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

            });
        }
        if (view_navi_tv!= null) {
            view_navi_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(naviTvClickPart, this, this, view);
                    try {
                        MapFragment_.this.navi_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

            });
        }
        if (view_contact_tv!= null) {
            view_contact_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(contactTvClickPart, this, this, view);
                    try {
                        MapFragment_.this.contact_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

            });
        }
        if (view_rent_tv!= null) {
            view_rent_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(rentTvClickPart, this, this, view);
                    try {
                        MapFragment_.this.rent_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

            });
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each field is overwritten only when its key is present; a missing typeFrom stays 0.
            if (args_.containsKey("city")) {
                city = ((City) args_.getSerializable("city"));
            }
            if (args_.containsKey("store")) {
                store = ((Store) args_.getSerializable("store"));
            }
            if (args_.containsKey("typeFrom")) {
                typeFrom = ((int) args_.getInt("typeFrom"));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MapFragment>
    {


        @Override
        public MapFragment build() {
            // Builds this subclass rather than the base, so the wiring above applies to the
            // returned fragment.
            MapFragment_ fragment_ = new MapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ city(City city) {
            // Same key as CITY_ARG; store and typeFrom below use STORE_ARG and TYPE_FROM_ARG
            // likewise.
            args.putSerializable("city", city);
            return this;
        }

        public FragmentBuilder_ store(Store store) {
            args.putSerializable("store", store);
            return this;
        }

        public FragmentBuilder_ typeFrom(int typeFrom) {
            args.putInt("typeFrom", typeFrom);
            return this;
        }

    }

}
