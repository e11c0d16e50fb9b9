/*
 * Shows a sorted, letter-indexed list of cities for the user to pick from, with a debounced
 * keyword search, and in hitchhiking-follow mode lets the user mark cities and submit them.
 * afterViews loads base data first; setCityData then wires the side bar, the search box and the
 * adapter, and fetches either the return-city list or the general list. initCityList sorts that
 * list and keeps it in cityList. In follow mode it sets each city's follow flag. Otherwise
 * getPopularCity prepends popular cities and a GPS placeholder row, which the location listener
 * later fills in. The search, the side bar, the location listener and the confirm action all use
 * cityList.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.renting.CityItemView;
import com.sollera.android.adapter.renting.CityListAdapter;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.City;
import com.sollera.android.model.CityListEntity;
import com.sollera.android.model.HitchhikingAddFollowCityEntity;
import com.sollera.android.model.HitchhikingFollowListEntity;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.CityService;
import com.sollera.android.service.HitchhikingService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.widget.SideBar;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@EActivity(R.layout.old_select_city_view)
public class SelectCityActivity extends BaseActivity {

    @ViewById
    ListView listView;
    @ViewById
    SideBar sideBar;
    @ViewById
    EditText keyword_et;
    /**
     * Read only by isHitchhikingFollow; its attention list decides which cities start marked as
     * followed.
     */
    @Extra
    HitchhikingFollowListEntity.ResultEntity followEntity;
    @Extra
    int type; //1还车,2关注行程
    /**
     * Sent only with the return-city request; this and mExpectedTakeAt stay null when the activity
     * is started through the overloads that do not set them.
     */
    @Extra
    String mTakeCarStoreId;
    @Extra
    String mExpectedTakeAt;
    @Bean
    CityListAdapter cityListAdapter;
    @Bean
    BaseDataService baseDataService;
    @Bean
    CityService cityService;
    @Bean
    HitchhikingService hitchhikingService;
    @StringRes
    String selectCityTitle;
    @StringRes
    String selectCityGPS;
    /**
     * The GPS and popular labels are the full sort letters set on those rows. The short forms are
     * what the side bar shows and reports back, so getSidebarList and the letter listener must use
     * the same pairs.
     */
    @StringRes
    String selectCityPopular;
    @StringRes
    String selectCityGPSShort;
    @StringRes
    String selectCityPopularShort;
    /**
     * Kept so onDestroy can unregister it from the location client.
     */
    private BDLocationListener bdLocationListener;
    private LocationClient locationClient;
    /**
     * Holds the sorted cities and, outside follow mode, the GPS and popular rows prepended by
     * getPopularCity.
     */
    private List<City> cityList;
    /**
     * Lets fuzzyQuery skip the first text event, which RxBinding emits for the current text as
     * soon as the subscription starts.
     */
    private boolean first = true;
    /**
     * Holds the GPS city mapping the location listener reads; it is set before setCityData runs,
     * so it exists before location can start.
     */
    private BaseData baseData;

    @AfterViews
    void afterViews() {
        // City loading waits until base data arrives, so the mapping is ready before any location
        // result comes in.
        addSubscription(baseDataService.getBaseData(new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                SelectCityActivity.this.baseData = baseData;
                setCityData();
            }
        }));
    }

    private void setCityData() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Positions 0 and 1 depend on getPopularCity putting the GPS row at index 0 and
                // popular cities from index 1; RENT_RETURN_CITY has no GPS row, so popular cities
                // start at 0.
                // -1 means the letter has no entry, so the scroll position stays as it is.
                int position = -1;
                if (selectCityGPSShort.equals(letter)) {
                    position = 0;
                } else if (selectCityPopularShort.equals(letter)) {
                    position = type == CityFrom.RENT_RETURN_CITY ? 0 : 1;
                } else {
                    position = CityItemView.getFirstSortLetterPosition(cityList, letter);
                }
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        // The 400 ms debounce turns a quick burst of keystrokes into one search on the final text,
        // and observeOn hands that text to the main thread for the adapter.
        addSubscription(RxTextView.textChangeEvents(keyword_et)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        fuzzyQuery(textViewTextChangeEvent.text().toString());
                    }
                }, RxUtils.getAction1Throwable()));
        // The adapter is given the type before any rows are set.
        listView.setAdapter(cityListAdapter.setType(type));
        // initCityList dismisses this dialog when the list arrives.
        showProgressDialog();
        if (type == CityFrom.RENT_RETURN_CITY) {
            // The return-city list depends on the pickup store and the expected pickup time passed
            // as extras.
            addSubscription(cityService.getReturnCityList(mTakeCarStoreId, mExpectedTakeAt, this::initCityList));
        } else {
            cityService.getCityList(this).subscribe(new BaseRx2Observer<CityListEntity>() {
                @Override
                public void onNext(CityListEntity cityListEntity) {
                    initCityList(cityListEntity);
                }
            });
        }

    }

    /**
     * Dismisses the dialog before the null check, so an empty response still clears it. It sorts
     * by City's own ordering before any extra rows are added, so the GPS and popular rows end up
     * above the sorted cities.
     */
    public void initCityList(CityListEntity cityListEntity) {
        dismissProgressDialog();
        if (cityListEntity.getResult() == null) {
            return;
        }
        List<City> result = cityListEntity.getResult();
        Collections.sort(result);
        cityList = result;
        // Follow mode adds no GPS or popular rows: the side bar is built from plain cities, and
        // every follow flag is set before the adapter shows them.
        if (type == CityFrom.HITCHHIKING_FOLLOW) {
            getSidebarList(result);
            for (City city : result) {
                city.setHitchhikingFollow(isHitchhikingFollow(city.getId()));
            }
            cityListAdapter.replaceAll(result);
        } else {
            getPopularCity(result);
        }
    }

    /**
     * 百度定位
     */
    private void initLocation(List<City> cityList) {
        // Uses the application context; onDestroy stops the client and unregisters the listener.
        locationClient = new LocationClient(getApplicationContext());
        bdLocationListener = bdLocationListener(cityList);
        locationClient.registerLocationListener(bdLocationListener);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving); //设置定位模式
        locationClientOption.setIsNeedAddress(true);//返回的定位结果包含地址信息
        locationClient.setLocOption(locationClientOption);
        locationClient.start();
    }

    private BDLocationListener bdLocationListener(final List<City> cityList) {
        return new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stops after the first callback, so only one result updates the GPS row.
                locationClient.stop();
                if (ListUtils.isEmpty(cityList)) {
                    return;
                }
                // Index 0 is the placeholder that getPopularCity inserted into this same list,
                // which the adapter also shows.
                City gpsCity = cityList.get(0);
                if (gpsCity == null) {
                    return;
                }
                String locationCity;
                if (bdLocation == null || StringUtils.isBlank(locationCity = bdLocation.getCity())) {
                    gpsCity.setArea("定位失败");
                } else {
                    // If any configuration node is missing, the exception is caught and the raw
                    // located city name is used.
                    try {
                        //按配置将定位到的城市或区县名映射为城市名
                        BaseData.ResultEntity.GPSCityConfigEntity.AndroidEntity android = baseData.getResult().getGps_city_config().getAndroid();
                        // The city mapping is tried first, then the district mapping. For example,
                        // if the config maps the located city A to B, the list is searched for B;
                        // with no city entry, the located district's mapped name is used instead.
                        if (!TextUtils.isEmpty(android.getCity().get(locationCity))) {
                            locationCity = android.getCity().get(locationCity);
                        } else if (!TextUtils.isEmpty(android.getDistrict().get(bdLocation.getDistrict()))) {
                            locationCity = android.getDistrict().get(bdLocation.getDistrict());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On a match, the placeholder copies the city's id and pinyin fields so it
                    // behaves like that city's row, and it keeps the GPS sort letter.
                    for (City city : cityList) {
                        if (city.getArea().equals(locationCity)) {
                            gpsCity.setArea(city.getArea()).setId(city.getId())
                                    .setCity_py(city.getCity_py()).setCity_pinyin(city.getCity_pinyin())
                                    .setSortLetter(selectCityGPS);
                            cityListAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // No listed city matched, so the row shows the located city name with a note
                    // appended.
                    gpsCity.setArea(bdLocation.getCity() + "（该城市暂无门店）");
                }
                cityListAdapter.notifyDataSetChanged();
            }
        };
    }


    /**
     * Replaces the adapter rows with the cities matching the keyword, highlighting the keyword in
     * them.
     */
    private void fuzzyQuery(final String keyword) {
        if (first) {
            first = false;
            return;
        }
        // The search always runs over the full cityList, not over the rows currently shown.
        cityService.fuzzyQuery(cityList, keyword, new Action1<List<City>>() {
            @Override
            public void call(List<City> cities) {
                cityListAdapter.setHighLightKeyword(keyword);
                cityListAdapter.replaceAll(cities);
            }
        });
    }

    /**
     * Builds the side bar letters from each city's sort letter, swapping the long GPS and popular
     * labels for their short forms.
     */
    private void getSidebarList(List<City> cityList) {
        cityService.getSideBarList(cityList, new Func1<City, String>() {
            @Override
            public String call(City city) {
                if (selectCityGPS.equals(city.getSortLetter())) {  //定位
                    return selectCityGPSShort;
                } else if (selectCityPopular.equals(city.getSortLetter())) { //热门城市
                    return selectCityPopularShort;
                } else {
                    return city.getSortLetter();
                }
            }
        }, new Action1<List<String>>() {
            @Override
            public void call(List<String> sortLetters) {
                sideBar.setData(sortLetters);
            }
        });
    }

    /**
     * Prepends the popular cities and, except in return-city mode, a GPS placeholder at index 0.
     * This gives the row order GPS, popular, then sorted cities.
     */
    private void getPopularCity(final List<City> cityList) {
        cityService.getPopularCity(cityList, selectCityPopular, new Action1<List<City>>() {
            @Override
            public void call(List<City> popularCity) {
                // This is the same list object as the cityList field, so the field also gains
                // these rows.
                cityList.addAll(0, popularCity);
                if (type != CityFrom.RENT_RETURN_CITY) {
                    //定位
                    cityList.add(0, new City().setArea("定位中...").setSortLetter(selectCityGPS));
                    // Location starts only after the placeholder is in place, so the listener's
                    // get(0) finds it.
                    initLocation(cityList);
                }
                cityListAdapter.replaceAll(cityList);
                getSidebarList(cityList);
            }
        });
    }

    /**
     * Returns false for a blank id or an empty attention list; otherwise it scans the list for a
     * matching city id.
     */
    private boolean isHitchhikingFollow(String cityId) {
        if (StringUtils.isBlank(cityId) || followEntity == null || ListUtils.isEmpty(followEntity.getAttention_infos())) {
            return false;
        }
        for (HitchhikingFollowListEntity.ResultEntity.AttentionInfosEntity entity : followEntity.getAttention_infos()) {
            if (cityId.equals(entity.getCity_id())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The confirm action exists only in follow mode; other types keep the default menu.
        if (type == CityFrom.HITCHHIKING_FOLLOW) {
            getMenuInflater().inflate(R.menu.menu_confirm, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            followHitchhikingCity();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the ids of all marked cities to the server and, if it accepts them, closes with
     * RESULT_OK.
     */
    private void followHitchhikingCity() {
        if (cityList == null) {
            return;
        }
        // Produces text such as "12,34," with a trailing comma; if no city is marked, an empty
        // string is sent.
        StringBuilder builder = new StringBuilder(10);
        for (City city : cityList) {
            if (city != null && city.isHitchhikingFollow() && !TextUtils.isEmpty(city.getId())) {
                builder.append(city.getId()).append(",");
            }
        }
        showProgressDialog();
        addSubscription(hitchhikingService.addHitchhikingFollowCity(builder.toString(), new Action1<HitchhikingAddFollowCityEntity>() {
            @Override
            public void call(HitchhikingAddFollowCityEntity hitchhikingAddFollowCityEntity) {
                dismissProgressDialog();
                toast(hitchhikingAddFollowCityEntity.getResult().getMsg());
                // The server message is always shown; the screen closes only when the result is
                // ok.
                if (hitchhikingAddFollowCityEntity.getResult().isIs_ok()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }));
    }

    /**
     * Releases the city list and detaches the location listener, so a late location callback
     * cannot touch the cleared list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cityList != null) {
            cityList.clear();
            cityList = null;
        }
        if (locationClient != null) {
            locationClient.stop();
            if (bdLocationListener != null) {
                locationClient.unRegisterLocationListener(bdLocationListener);
            }
            bdLocationListener = null;
        }
    }


    /**
     * Starts with only a type, so the store id, the pickup time and followEntity stay null.
     */
    public static void startActivity(Context context, int type) {
        SelectCityActivity_.intent(context)
                .type(type)
                .start();
    }

    /**
     * Used for return-city selection, where the store id and pickup time choose the list.
     */
    public static void startActivity(Context context, int type, String mTakeCarStoreId, String mExpectedTakeAt) {
        SelectCityActivity_.intent(context)
                .type(type)
                .mTakeCarStoreId(mTakeCarStoreId)
                .mExpectedTakeAt(mExpectedTakeAt)
                .start();
    }

    /**
     * Used for follow mode; it starts for a result so the caller learns when the follow list was
     * saved.
     */
    public static void startActivity(Context context, int type, HitchhikingFollowListEntity.ResultEntity followEntity, int requestCode) {
        SelectCityActivity_.intent(context)
                .type(type)
                .followEntity(followEntity)
                .startForResult(requestCode);
    }
}
