/*
 * Shows stores on a Baidu map inside the store-search screen and fills a bottom panel with the
 * selected store's details. After the views are bound, afterViews sets up icons, gestures and the
 * location layer. Each location fix in afterReceiveLocationSuccess, and each onCityChanged call,
 * runs init. init clears the map and then either loads every store of the current city or pins the
 * single store passed in. Selecting a store, by default or by marker tap, goes through
 * setStoreInfo, which sets the shared store and tel fields that the navigate, contact, detail and
 * rent buttons read. The animate flag stays false until the first location fix, so camera moves
 * prepared before then are only stored.
 */
package com.sollera.android.activity.store;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.store.searchstore.SearchStoreFrom;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.model.Area;
import com.sollera.android.model.AreaStoreEntity;
import com.sollera.android.model.City;
import com.sollera.android.model.NearbyStoreEntity;
import com.sollera.android.model.Store;
import com.sollera.android.service.AreaStoreService;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.NearbyStoreService_;
import com.sollera.android.service.StoreService;
import com.sollera.android.utils.ActivityUtils;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EFragment(R.layout.fragment_map)
public class MapFragment extends BaseV4Fragment {

    /**
     * Host activity, cast in afterViews; the location, navigation and permission calls all go
     * through it.
     */
    private SearchStoreActivity activity;

    @ViewById
    MapView map;

    @ViewById
    Button location_btn;

    @ViewById
    View store_info_ll;

    /**
     * Current city; its id selects which stores are loaded, and its area is compared with
     * locationCity to decide whether nearby stores are fetched.
     */
    @FragmentArg
    City city;

    /**
     * Store being shown; replaced by whichever store is selected later, and read by the
     * navigation, detail and rent actions.
     */
    @FragmentArg
    Store store;

    /**
     * Chooses the branch in init: SearchStoreFrom.SEARCH_STORE loads all city stores,
     * SearchStoreFrom.SHOW_ORDER_DETAIL pins this single store, and any other value leaves the map
     * empty.
     */
    @FragmentArg
    int typeFrom;

    @Bean
    BaseService baseService;

    @Bean
    StoreService storeService;

    @Bean
    AreaStoreService areaService;

    @ViewById
    TextView address;

    @ViewById
    TextView name;

    @ViewById
    TextView tv_business_time;

    @Bean
    CityDao cityDao;

    @Bean
    PermissionsChecker permissionsChecker;

    private BaiduMap mBaiduMap;

    private BitmapDescriptor storeMainIcon;

    private BitmapDescriptor storeConvenientIcon;

    private BitmapDescriptor storeJiechedianIcon;

    /**
     * Label inside popTextLayout; its text must be set before the layout is turned into an info
     * window bitmap, or the popup shows the previous store's name.
     */
    private TextView popupText;
    private LinearLayout popTextLayout;

    /**
     * 控制初始化地图是否有移动画面
     */
    private boolean animate = false;
    /**
     * Last camera target prepared by showDetail, initStoreFromOrderDetail or a location fix;
     * applied at once only when animate is true, otherwise by the next
     * afterReceiveLocationSuccess.
     */
    private MapStatusUpdate mMapStatusUpdate;

    /**
     * 底部电话号码
     */
    private String tel;
    /**
     * Shared by every info window, so tapping any popup starts navigation to the current store.
     */
    private InfoWindow.OnInfoWindowClickListener infoWindowListener;
    @AfterViews
    void afterViews(){
        activity = (SearchStoreActivity)getActivity();

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        // Request code 14 must match the check in onActivityResult.
        if (permissionsChecker.lacksPermissions(permissions)) {
            PermissionsActivity.startActivityForResult(activity, 14, "[您的位置]", permissions);
        }

        // Inflated without a parent because it is only rendered into bitmaps and never attached to
        // the layout.
        popTextLayout = ( LinearLayout)getLayoutInflater().inflate(R.layout.map_custom_text_rent_view, null);
        popupText = popTextLayout.findViewById(R.id.popTextCache);
        storeMainIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_store_main);
        storeConvenientIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_store_convenient);
        storeJiechedianIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_store_jiechedian);

        map.showZoomControls(false);
        mBaiduMap = map.getMap();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setCompassEnabled(true);

        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // FOLLOWING mode keeps the camera on the user's position as location data arrives.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true,
                BitmapDescriptorFactory.fromResource(R.drawable.map_current_location)));

        infoWindowListener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                navi();
            }
        };
    }

    /**
     * Replaces the city and rebuilds the map at once; mBaiduMap must already exist, so this needs
     * afterViews to have run.
     */
    public void onCityChanged(City city) {
        this.city = city;
        init();
    }

    public void init() {
        // Clearing first drops the markers and info window of the previous city or mode before new
        // overlays are added.
        mBaiduMap.clear();
        switch (typeFrom) {
            case SearchStoreFrom.SEARCH_STORE:
                initMarker();//添加marker
                break;
            case SearchStoreFrom.SHOW_ORDER_DETAIL:
                initStoreFromOrderDetail();
                break;
        }

    }

    private void initMarker() {

        // The result arrives asynchronously; initAreaList runs for each emitted entity.
        areaService.getAllAreaStore(MapFragment.this, city.getId()).subscribe(new BaseRx2Observer<AreaStoreEntity>() {
            @Override
            public void onNext(AreaStoreEntity areaStoreEntity) {
                initAreaList(areaStoreEntity);
            }
        });
    }


    /**
     * Adds one marker per store with both coordinates set, then picks the store to show. Inside
     * the user's located city that is the first store from the nearby-store service, falling back
     * to the last marked store; elsewhere it is the last marked store, with no nearby request. If
     * no store had coordinates and the city differs, nothing is shown.
     */
    private void initAreaList(AreaStoreEntity areaStoreEntity) {
        Store showStore = null;
        if (areaStoreEntity.getResult() != null && areaStoreEntity.getResult().getAreas() != null) {
            List<OverlayOptions> optionsList = new ArrayList<>();
            for (Area area : areaStoreEntity.getResult().getAreas()) {
                Iterator<Store> itr = area.getStores().iterator();
                while (itr.hasNext()) {
                    // Only a store that gets a marker can become the default.
                    Store s = itr.next();
                    // A non-numeric coordinate throws from Double.valueOf before the options are
                    // added, so that store is skipped without ending the loop.
                    try {
                        if (StringUtils.isNotBlank(s.getLat()) && StringUtils.isNotBlank(s.getLng())) {
                            MarkerOptions mapOverlayOptions = new MarkerOptions()
                                    .position(new LatLng(Double.valueOf(s.getLat()), Double.valueOf(s.getLng())))
                                    .zIndex(8).period(10).perspective(false).draggable(false).icon(getStoreBitmap(s));
                            Bundle extraInfo = new Bundle();
                            // The marker click handler reads the store back under this same key.
                            extraInfo.putSerializable("ARG_STORE", s);
                            mapOverlayOptions.extraInfo(extraInfo);
                            optionsList.add(mapOverlayOptions);
                            // 最后遍历到的门店作为默认显示的门店
                            showStore = s;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            mBaiduMap.addOverlays(optionsList);
        }

        // locationCity is only set by afterReceiveLocationSuccess, so before the first fix this
        // comparison fails and the city's last marked store is shown.
        if (StringUtils.equals(city.getArea(), locationCity)) {
            final Store finalShowStore = showStore;

            // 获取附近的门店
            NearbyStoreService_.getInstance_(activity).getNearbyStore(this).subscribe(new BaseRx2Observer<NearbyStoreEntity>() {
                @Override
                public void onNext(NearbyStoreEntity nearbyStoreEntity) {
                    if (nearbyStoreEntity.getResult() != null && !ListUtils.isEmpty(nearbyStoreEntity.getResult().getShop_list())) {
                        // The first entry of shop_list wins; it need not be one of the markers
                        // just added.
                        showDetail(nearbyStoreEntity.getResult().getShop_list().get(0));
                    } else if (finalShowStore != null) {
                        showDetail(finalShowStore);
                    }
                }
            });
            location_btn.setVisibility(View.VISIBLE);
        } else if (showStore != null) {
            showDetail(showStore);
            location_btn.setVisibility(View.GONE);
        }
        // Set anew on each load, replacing the earlier listener.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * marker被点击时回调的方法
             * 若响应点击事件，返回true，否则返回false
             * 默认返回false
             */
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                Store s = (Store) extraInfo.getSerializable("ARG_STORE");
                // Only stores with a non-blank id become selected; the click is consumed either
                // way because true is returned.
                if (s != null && StringUtils.isNotBlank(s.getId())) {
                    popupText.setText(s.getName());
                    // The -110 y offset lifts the popup off the marker point.
                    mBaiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(popTextLayout), marker.getPosition(), -110, infoWindowListener));
                    address.setText(s.getAddress());
                    store = s;
                    setStoreInfo(store);
                }
                return true;
            }
        });
    }


    /**
     * Shows the popup over s, prepares a zoom-15 camera target on it and makes it the selected
     * store.
     */
    private void showDetail(Store s) {
        LatLng point = new LatLng(Double.valueOf(s.getLat()), Double.valueOf(s.getLng()));
        popupText.setText(s.getName());
        mBaiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(popTextLayout), point, -110, infoWindowListener));
        mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().overlook(0).target(point).zoom(15).build());
        // Before the first location fix animate is false, so the target is only stored and later
        // applied by afterReceiveLocationSuccess.
        if (animate) {
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
        }
        this.store = s;
        setStoreInfo(store);
    }
    /**
     * 根据订单详情过来的，只显示一个门店的位置
     */
    private void initStoreFromOrderDetail() {
        try {
            String coordinate = store.getCoordinate();
            // The coordinate string holds longitude first, then latitude: "121.47,31.23" gives lng
            // 121.47 and lat 31.23.
            String[] coordinates = coordinate.split(",");
            // Writing the split values back lets navi() read lat and lng from this store later.
            store.setLng(coordinates[0]);
            store.setLat(coordinates[1]);
            LatLng point = new LatLng(Double.valueOf(coordinates[1]), Double.valueOf(coordinates[0]));

            OverlayOptions mapOverlayOptions = new MarkerOptions()
                    .position(point)
                    .zIndex(8).period(10).perspective(false).draggable(false).icon(getStoreBitmap(store));

            mBaiduMap.addOverlay(mapOverlayOptions);
            popupText.setText(store.getName());
            InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(popTextLayout), point, -110, infoWindowListener);
            // Zoom 19 is closer than the 15 used for search results, as only one store is on the
            // map.
            mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().overlook(0).target(point).zoom(19).build());
            mBaiduMap.showInfoWindow(infoWindow);
            if (animate) {
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
            }
            setStoreInfo(store);
        } catch (Exception e) {
            // Any failure above stops the remaining steps, so the panel may stay hidden.
            e.printStackTrace();
        }
    }

    /**
     * 底部显示电话，营业时间等信息
     */
    public void setStoreInfo(Store store) {
        if (store == null) {
            return;
        }
        tel = store.getTel();
        name.setText(store.getName());
        address.setText(store.getAddress());
        // An open time of 09:00 and a close time of 18:00 display as 09:00-18:00.
        tv_business_time.setText(MessageFormat.format("{0}-{1}", store.getOpen_time(), store.getClose_time()));
        store_info_ll.setVisibility(View.VISIBLE);
        // From SHOW_ORDER_DETAIL the location button is always hidden; from SEARCH_STORE it shows
        // only in the user's own city.
        location_btn.setVisibility(typeFrom == SearchStoreFrom.SHOW_ORDER_DETAIL || (typeFrom == SearchStoreFrom.SEARCH_STORE && !StringUtils.equals(city.getArea(), locationCity)) ? View.GONE : View.VISIBLE);
    }

    /**
     * Set while navigation is launched so later location fixes neither move the camera nor reload
     * stores; cleared when the user taps the location button.
     */
    private boolean isNavi = false;

    private void navi() {
        isNavi = true;
        try {
            // Parses the store's lat and lng strings; a parse failure is caught and no navigation
            // opens.
            activity.openNaviList(Double.valueOf(store.getLat()), Double.valueOf(store.getLng()), store.getName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * City from the latest location fix, compared with city.getArea() to decide whether the user
     * is in the shown city.
     */
    private String locationCity;

    /**
     * Pushes the fix to the location layer, moves the camera, records the city and reloads stores
     * through init. On the first call animate is false, so the camera goes to whatever target the
     * store display last prepared; from then on animate is true and every fix recentres on the
     * user at zoom 15.
     */
    protected void afterReceiveLocationSuccess(final BDLocation location){
        if (isNavi) {
            return;
        }
        // map is nulled in onDestroy and onDestroyView, so fixes arriving after the view is gone
        // are dropped.
        if (map == null) {
            return;
        }
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius() )
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        if (animate) {
            LatLng point;
            point = new LatLng(location.getLatitude(), location.getLongitude());
            mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().overlook(0).target(point).zoom(15).build());
        }
        animate = true;
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
        locationCity = location.getCity();
        // init runs after locationCity is set, so initAreaList compares against this fix's city.
        init();
    }

    /**
     * A store with no parent_id gets the main icon; otherwise it gets the Jiechedian icon when its
     * tags include the tag string checked here, and the convenient icon when they don't.
     */
    private BitmapDescriptor getStoreBitmap(Store store) {
        if (TextUtils.isEmpty(store.getParent_id())) {
            return storeMainIcon;
        }
        List<String> tags = store.getStore_tag();
        if (ListUtils.isNotEmpty(tags) && tags.contains("接送点")) {
            return storeJiechedianIcon;
        }
        return storeConvenientIcon;
    }

    @Click
    void location_btn() {
        // Re-enables the handling of location fixes that navi() suspended, then asks for a new
        // fix.
        isNavi = false;
        activity.startBaiduLocation();
    }

    @Click
    void more_tv() {
        StoreDetailActivity.startActivity(activity, store.getId());
    }

    @Click
    void navi_tv() {
        navi();
    }

    @Click
    void contact_tv(){
        // tel comes from the last setStoreInfo call.
        startActivity(ActivityUtils.getServicePhoneIntent(tel));
    }

    @Click
    void rent_tv(){
        MainActivity.startActivity(activity, city, store,city,store);
    }

    // 处理权限申请返回事件
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 14) {
            // A result code of 0 is taken as the permissions having been granted, so location
            // starts; any other code only shows a toast.
            if (resultCode == 0) {
                activity.startBaiduLocation();
            } else {
                ToastUtils.showLong("抱歉,没有权限获取您当前的位置!");
            }
        }
    }

    @Override
    public void onResume() {
        // The MapView must follow the fragment's lifecycle so rendering pauses and resumes with
        // it.
        map.onResume();
        super.onResume();

    }

    @Override
    public void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        //退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        if (map != null) {
            map.onDestroy();
            map = null;
        }
        super.onDestroy();
    }
}
