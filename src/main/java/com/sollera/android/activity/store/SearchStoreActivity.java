/*
 * Hosts a store search screen that swaps a map fragment and a list fragment inside R.id.content,
 * with a city label and a keyword box above them. onCreate resolves the city from the CITY extra
 * or the cache. init then reads the remaining extras, wires the city picker and the keyword
 * stream, and the first view is shown. Each fragment is created on its first show and kept
 * afterwards, and city changes and keywords are pushed into whichever fragments already exist.
 * IntentBuilder writes the extras that onCreate and initVariable read back.
 */
package com.sollera.android.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDLocation;
import com.jakewharton.rxbinding2.view.RxView;
import com.sollera.android.R;
import com.sollera.android.activity.renting.CityFrom;
import com.sollera.android.activity.renting.SelectCityActivity;
import com.sollera.android.activity.renting.SelectCityActivity_;
import com.sollera.android.activity.store.searchstore.SearchStoreFrom;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.City;
import com.sollera.android.model.Store;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.SearchStoreService;
import com.sollera.android.service.SearchStoreService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.activityresult.ActivityResult;

/**
 * 门店搜索页
 * 在地图与列表两种视图间切换，启动参数ARG_PAGE_FROM决定默认显示的视图，输入搜索词后切换到列表页
 */

public class SearchStoreActivity extends BaseMapNaviActivity {

    /**
     * Extra key shared by IntentBuilder.order_id and initVariable; its value is handed on to the
     * list fragment through newInstance.
     */
    public static final String ARG_ORDER_ID = "ARG_ORDER_ID";

    private Button   menu_btn;
    private EditText keyword_et;
    private TextView city_tv;

    /**
     * Never null once init runs, because onCreate closes the screen instead when no city can be
     * found. It is replaced by each city picked through city_tv.
     */
    private City   city;
    private String order_id;

    private SearchStoreService searchStoreService;

    public static final String CITY = "CITY";

    private MapFragment        mapFragment;
    private SearchStoreFragment searchStoreFragment;


    /**
     * Values for fragmentType and for showFragment's argument. fragmentType records which view is
     * on screen, and each caller updates it before calling showFragment, which never sets it
     * itself.
     */
    private final int FRAGMENT_TYPE_MAP  = 1;
    private final int FRAGMENT_TYPE_LIST = 2;
    private       int fragmentType       = FRAGMENT_TYPE_MAP;

    public static final String ARG_SHOW_MENU = "ARG_SHOW_MENU";


    /**
     * Stays DEFAULT until initVariable reads ARG_PAGE_FROM. It also stays DEFAULT when that extra
     * is absent.
     */
    private int typeFrom = SearchStoreFrom.DEFAULT;

    private String  searchKeyword;
    private Store   store;
    private boolean show_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        initToolbar();
        menu_btn = findViewById(R.id.menu_btn);

        city_tv = findViewById(R.id.city_tv);
        keyword_et = findViewById(R.id.keyword_et);
        BaseService baseService = BaseService_.getInstance_(this);
        CityDao_ cityDao = CityDao_.getInstance_(this);
        // The CITY extra wins, and the cached city is only a fallback when the extra is absent.
        city = (City) getIntent().getSerializableExtra(CITY);
        if (city == null) {
            city = baseService.getDataFromCache(cityDao);
        }
        // Without a city nothing can be loaded, so the user is sent to pick one and this screen
        // closes without calling init.
        if (city == null) {
            toast("获取城市失败，请重新选择城市");
            SelectCityActivity.startActivity(this, CityFrom.MAIN);
            finish();
        } else {
            // init must run before the checks below, because typeFrom, store, order_id and
            // show_menu are only read from the intent there, and showFragment builds the fragments
            // from them.
            init();
            // SEARCH_STORE and SHOW_ORDER_DETAIL open on the map. Every other value, including
            // DEFAULT, opens on the list.
            if (typeFrom == SearchStoreFrom.SEARCH_STORE || typeFrom == SearchStoreFrom.SHOW_ORDER_DETAIL) {
                showFragment(FRAGMENT_TYPE_MAP);
            } else {
                fragmentType = FRAGMENT_TYPE_LIST;
                showFragment(FRAGMENT_TYPE_LIST);
            }
            // Hiding the label also removes the only way this screen opens the city picker, so the
            // city cannot change here.
            if (typeFrom == SearchStoreFrom.CAR_CATEGORY) {
                city_tv.setVisibility(View.GONE);
            }
            if (show_menu) {
                menu_btn.setVisibility(View.VISIBLE);
            }
        }
    }


    
    /**
     * initVariable comes first because onSearchKeywordChanged uses searchStoreService, which
     * initVariable assigns.
     */
    private void init() {
        initVariable();
        initCity();
        onSearchKeywordChanged();
    }
    
    private void initVariable() {
        searchStoreService = SearchStoreService_.getInstance_(this);
        
        store = (Store) getIntent().getSerializableExtra("ARG_STORE");
        // "ARG_PAGE_FROM" and "ARG_STORE" are written as literals both here and in IntentBuilder,
        // so both places must change together.
        typeFrom = getIntent().getIntExtra("ARG_PAGE_FROM", SearchStoreFrom.DEFAULT);
        order_id = getIntent().getStringExtra(ARG_ORDER_ID);
        show_menu = getIntent().getBooleanExtra(ARG_SHOW_MENU, false);
    }

    private void initCity() {
        city_tv.setText(city.getArea());
        // Each tap on the city label clears the keyword and opens SelectCityActivity_ for a
        // result. On return it reads the chosen city from the ARG_CITY extra, updates the label
        // and tells each fragment already created. A fragment created later gets the new city
        // through its builder or newInstance, since both read this field.
        RxView.clicks(city_tv)
                .doOnNext(o -> keyword_et.getText().clear())
                .map(o -> new Intent(SearchStoreActivity.this, SelectCityActivity_.class))
                .compose(RxUtils.activityResult(SearchStoreActivity.this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult result) {
                        city = (City) result.getData().getSerializableExtra("ARG_CITY");
                        city_tv.setText(city.getArea());
                        if (mapFragment != null) {
                            mapFragment.onCityChanged(city);
                        }
                        if (searchStoreFragment != null) {
                            searchStoreFragment.onCityChanged(city);
                        }
                    }
                });
    }

    @Override
    protected void afterReceiveLocationSuccess(BDLocation location) {
        // This activity calls startBaiduLocation only in showFragment, right after mapFragment is
        // assigned.
        mapFragment.afterReceiveLocationSuccess(location);
    }


    private void onSearchKeywordChanged() {
        // Each keyword from the box goes to the list fragment once it exists. Before that it is
        // kept in searchKeyword, which newInstance passes on so the list applies it after its
        // first load. A keyword typed while the map is showing also switches the screen to the
        // list.
        searchStoreService.textChanges(this, keyword_et, menu_btn)
                .subscribe(new BaseRx2Observer<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        if (searchStoreFragment != null) {
                            searchStoreFragment.onSearchKeywordChanged(charSequence.toString());
                        } else {
                            searchKeyword = charSequence.toString();
                        }
                        if (fragmentType == FRAGMENT_TYPE_MAP) {
                            fragmentType = FRAGMENT_TYPE_LIST;
                            showFragment(FRAGMENT_TYPE_LIST);
                        }
                    }
                });
    }

    /**
     * Adds the requested fragment on first use and only shows it afterwards, then commits one
     * transaction. The button reads list while the map shows and map while the list shows.
     */
    private void showFragment(int pageType) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (pageType) {
            case FRAGMENT_TYPE_MAP:
                if (mapFragment == null) {
                    mapFragment = MapFragment_.builder()
                            .city(city)
                            .store(store)
                            .typeFrom(typeFrom)
                            .build();
                    transaction.add(R.id.content, mapFragment);
                    // Location is started once, when the map fragment is first created, not on
                    // each later show.
                    startBaiduLocation();
                } else {
                    transaction.show(mapFragment);
                }
                if (searchStoreFragment != null) {
                    transaction.hide(searchStoreFragment);
                }
                menu_btn.setText("列表");
                keyword_et.getText().clear();
                break;
            case FRAGMENT_TYPE_LIST:
                if (searchStoreFragment == null) {
                    // searchKeyword holds a keyword typed before the list existed, or null when
                    // none was typed.
                    searchStoreFragment = SearchStoreFragment.newInstance(typeFrom, city, order_id, searchKeyword);
                    transaction.add(R.id.content, searchStoreFragment);
                } else {
                    transaction.show(searchStoreFragment);
                }
                // Every switch to the list filters it by the keyword in the search box, the same
                // keyword a typed search has just passed on.
                searchStoreFragment.onSearchKeywordChanged(keyword_et.getText().toString());
                menu_btn.setText("地图");
                break;
        }
        transaction.commit();
    }



    /**
     * Toggles between the two views. fragmentType is set first so the keyword observer sees the
     * view now on screen.
     */
    public void operation(View view) {
        if (fragmentType == FRAGMENT_TYPE_LIST) {
            fragmentType = FRAGMENT_TYPE_MAP;
            showFragment(FRAGMENT_TYPE_MAP);
        } else {
            fragmentType = FRAGMENT_TYPE_LIST;
            showFragment(FRAGMENT_TYPE_LIST);
        }

    }

    /**
     * Each setter writes one extra. Unset extras fall back to onCreate's defaults: the cached
     * city, the DEFAULT type, no store or order id, and show_menu false.
     */
    public static class IntentBuilder {

        private Context context;

        private Intent intent;

        public IntentBuilder(final Context context) {
            this.context = context;
            intent = new Intent(this.context, SearchStoreActivity.class);
        }

        public IntentBuilder type(int typeFrom) {
            intent.putExtra("ARG_PAGE_FROM", typeFrom);
            return this;
        }

        public IntentBuilder show_menu(boolean show_menu) {
            intent.putExtra(ARG_SHOW_MENU, show_menu);
            return this;
        }

        public IntentBuilder city(City city) {
            intent.putExtra(CITY, city);
            return this;
        }

        public IntentBuilder store(Store store) {
            intent.putExtra("ARG_STORE", store);
            return this;
        }

        public IntentBuilder order_id(String order_id) {
            intent.putExtra(ARG_ORDER_ID, order_id);
            return this;
        }

        /**
         * Returns the same intent the setters fill, for callers that start it themselves.
         */
        public Intent getIntent() {
            return intent;
        }

        public void start() {
            context.startActivity(intent);
        }
    }
}
