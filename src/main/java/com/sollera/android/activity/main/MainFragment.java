/*
 * Drives the rental home screen: promotional content, a tip card for the user's latest order, and
 * a booking form of pickup city, store and pickup/return times. After the views bind, three loads
 * start. Base data supplies the pickup-time offsets and then the default times. The first city is
 * shown and cached, after which a one-shot location fix runs. A tip request shows or hides the
 * order card. Changing the city, through the first city, a selection event or the location
 * listener, reloads the ads and the recommended store. The click handlers read the shared
 * mTakeCity, mTakeStore, mTakeCalendar and mReturnCalendar, so their values depend on which of
 * these loads have already answered.
 */
package com.sollera.android.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.ApplicationReocar;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.activity.identity.IdentityMainActivity;
import com.sollera.android.activity.longrent.LongRentListActivity_;
import com.sollera.android.activity.order.OrderEvaluateActivity_;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.order.ShowOrderDetailActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.relet.ReletDetailActivity;
import com.sollera.android.activity.renting.OrderTimeSelectActivity;
import com.sollera.android.activity.renting.SelectCarCategoriesActivity;
import com.sollera.android.activity.renting.SelectCityActivity;
import com.sollera.android.activity.store.SearchStoreActivity;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.db.snappydb.dao.PersonalCenterDao;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.db.snappydb.dao.StoreDao;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.event.FinishSelectDateTimeEvent;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.City;
import com.sollera.android.model.ComputeReturnTime;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.LatestOrderTipsEntity;
import com.sollera.android.model.NearbyStoreEntity;
import com.sollera.android.model.RemindChangeCity;
import com.sollera.android.model.Store;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.CityService;
import com.sollera.android.service.ComputeReturnTimeService_;
import com.sollera.android.service.GuangGaoService;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.NearbyStoreService;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.PreferenceService;
import com.sollera.android.service.StoreBookingTimeService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.HeadlineView;
import com.sollera.android.widget.SimpleImageBanner;
import com.taobao.sophix.SophixManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home fragment of MainActivity; the cast in initViews requires that host, and share_iv and
 * initGuangGao read the activity's shared appShareResultList through it.
 */
@EFragment(R.layout.fragment_main)
public class MainFragment extends BaseV4Fragment {

    @Bean
    LoginService loginService;
    @Bean
    UserDao userDao;
    @Bean
    BaseService baseService;
    @Bean
    PreferenceService preferenceService;
    @Bean
    NearbyStoreService locStoreService;
    @Bean
    PreferenceDao preferenceDao;
    @Bean
    CityDao cityDao;
    @Bean
    StoreDao storeDao;
    @Bean
    PersonalCenterDao personalCenterDao;
    @Bean
    NearbyStoreService nearbyStoreService;
    @Bean
    StoreBookingTimeService storeBookingTimeService;
    @Bean
    CityService cityService;
    @Bean
    public GuangGaoService guangGaoService;

    @ViewById
    SimpleImageBanner banner;
    @ViewById
    HeadlineView headline;
    @ViewById
    TextView city_tv;
    @ViewById
    TextView title_tv;
    @ViewById
    TextView take_day;
    @ViewById
    TextView take_hour;
    @ViewById
    TextView take_store_tv;
    @ViewById
    TextView return_day;
    @ViewById
    TextView return_hour;
    @ViewById
    TextView duration;

    @ViewById
    RecyclerView activities_section_rv;

    @ViewById
    View activities_section_ll;

    @ViewById
    View latestOrderCl;
    @ViewById
    TextView latestOrderDescTv;
    @ViewById
    TextView latestOrderStoreAndTimeTv;
    @ViewById
    TextView latestOrderTitleTv;
    @ViewById
    TextView latestOrderBtn;

    @ViewById
    View select_car_type_btn;
    @ViewById
    NestedScrollView nestedScrollView;
    @ViewById
    View topbar_fl;

    static String TAKE_STORE = "take_store";
    static String RETURN_STORE = "return_store";
    static String TAKE_CITY = "take_city";
    static String RETURN_CITY = "return_city";


    private Store mTakeStore;
    private City mTakeCity;
    private Calendar mTakeCalendar;
    private Calendar mReturnCalendar;

    private BaseData.ResultEntity baseDataResult;

    private LocationClient locationClient;
    /**
     * Created with the fragment so that the same instance can be registered in initViews and
     * unregistered in recycleLocationClient.
     */
    private MyLocationListener myLocationListener = new MyLocationListener();

    private MainActivity activity;

    /**
     * Cleared the first time a popup dialog is shown, so each fragment instance shows at most one
     * popup even though ads reload on every city change.
     */
    private boolean showPopupDialogFragment = true;

    /**
     * Defaults used by initDefaultTime only when base data carries no take_car_add_time, since
     * initDefaultTime is called only after the base data response assigns these two fields.
     */
    private int take_car_add_hour_in_weekday = 4;
    private int take_car_add_day_in_weekend = 1;

    /**
     * Runs once the views are bound. The location client is configured but not started here;
     * initFirstCity starts it after the first city is displayed.
     */
    @AfterViews
    void initViews() {
        activity = ((MainActivity) getActivity());

        // Uses the application context, so the client does not hold the activity; it is stopped
        // and unregistered in onDestroy.
        locationClient = new LocationClient(activity.getApplicationContext());
        locationClient.registerLocationListener(myLocationListener);
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setCoorType("bd09ll");
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setEnableSimulateGps(false);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(locationOption);

        // Both loads are independent, so the order in which the default times and the recommended
        // store arrive is not fixed.
        initBaseData();
        initFirstCity();

        // Also called from onResume, so the order card is refreshed each time the screen returns
        // to the foreground.
        getLatestOrderTips();

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the top bar in over the banner's height. With a 400px banner, scrollY 200
                // gives (200/400)*255 = 127.5, cast to 127; scrollY 600 gives 382, clamped to 255.
                // With a zero banner height, the float division gives infinity, which casts to
                // Integer.MAX_VALUE and clamps to 255, or NaN when scrollY is also 0, which casts
                // to 0.
                int alpha = Math.min((int) (((float) (scrollY)/banner.getHeight())*255), 255);

                topbar_fl.setBackgroundColor(Color.argb(alpha, 76, 73, 72));
                title_tv.setTextColor(Color.argb(alpha, 255, 255, 255));
            }
        });
    }

    /**
     * Shows the latest-order card only for a logged-in user whose tip has a non-empty message; a
     * missing result, data or message, or a request error, hides it.
     */
    private void getLatestOrderTips() {
        if(!LoginService_.getInstance_(activity).isLogin()){
            latestOrderCl.setVisibility(View.GONE);
            return;
        }

        // Uses the generated service singleton rather than the injected loginService/bean fields,
        // and passes the fragment as the request's lifecycle owner.
        OrderService_.getInstance_(activity).getLatestOrderTips(this)
                .subscribe(new BaseRx2Observer<LatestOrderTipsEntity>() {
                    @Override
                    public void onNext(LatestOrderTipsEntity orderTipsEntity) {
                        LatestOrderTipsEntity.ResultEntity resultEntity = orderTipsEntity.getResult();
                        if(resultEntity == null || resultEntity.getData() ==  null){
                            latestOrderCl.setVisibility(View.GONE);
                            return;
                        }
                        LatestOrderTipsEntity.ResultEntity.DataEntity data = resultEntity.getData();

                        if(data.getMsg() == null || TextUtils.isEmpty(data.getMsg().getMsg())){
                            latestOrderCl.setVisibility(View.GONE);
                            return;
                        }
                        latestOrderCl.setVisibility(View.VISIBLE);

                        latestOrderDescTv.setText(StringUtils.trimToEmpty(data.getMsg().getMsg()));
                        latestOrderBtn.setText(StringUtils.trimToEmpty(data.getMsg().getButton_text()));
                        // An expected return time means the card describes the return leg, so it
                        // shows the return store and time; otherwise it shows the pickup store and
                        // time.
                        if(TextUtils.isEmpty(data.getExpected_return_at())){
                            latestOrderStoreAndTimeTv.setText(StringUtils.trimToEmpty(data.getTake_car_store_name()) + " " + StringUtils.trimToEmpty(data.getExpected_take_at()));
                        }else{
                            latestOrderStoreAndTimeTv.setText(StringUtils.trimToEmpty(data.getReturn_car_store_name()) + " " + StringUtils.trimToEmpty(data.getExpected_return_at()));
                        }

                        latestOrderBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Read at click time from the data captured for this response;
                                // each new response replaces the listener, so the button always
                                // acts on the latest tip.
                                String tag = data.getTag();
                                String orderId = data.getOrder_id();
                                if(TextUtils.isEmpty(tag) || TextUtils.isEmpty(orderId)){
                                    ToastUtils.showShort("请稍后再试");
                                    return;
                                }
                                // Maps the server tag to a screen for the order. An unrecognised
                                // tag matches no case and the click does nothing.
                                switch (tag) {
                                    case "relet":
                                        ReletDetailActivity.startActivity(activity,orderId);
                                        break;
                                    case "order_detail":
                                        ShowOrderDetailActivity.actionStart(activity, orderId);
                                        break;
                                    case "evaluate":
                                        OrderEvaluateActivity_.intent(activity).orderId(orderId).start();
                                        break;
                                    case "pay":
                                        PayActivity.startActivity(activity, orderId);
                                        break;
                                    case "id_validated":
                                        Intent intent = new Intent(activity, IdentityMainActivity.class);
                                        intent.putExtra("ARG_SHOW_DRIVING_LICENSE_VALIDATE", true);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        latestOrderCl.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fetches and stores base data. On each response it applies the pickup offsets before
     * computing the default times, because initDefaultTime reads those fields.
     */
    private void initBaseData(){
        BaseDataService_.getInstance_(getActivity()).getBaseDataAndSave(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                baseDataResult = baseData.getResult();

                // 取车时间顺延配置
                if(null != baseDataResult && null != baseDataResult.getTake_car_add_time()){
                    // Example: hour_in_weekday 2 and day_in_weekend 1 replace the defaults 4 and 1
                    // before initDefaultTime runs.
                    take_car_add_hour_in_weekday = baseDataResult.getTake_car_add_time().getHour_in_weekday();
                    take_car_add_day_in_weekend = baseDataResult.getTake_car_add_time().getDay_in_weekend();
                }

                initDefaultTime();

                // 热补丁
                initQuerySophixPatch(baseDataResult);
            }

            // Queries for a hot patch only when base data exists and its Android hotfix flag is
            // set.
            private void initQuerySophixPatch(BaseData.ResultEntity baseDataResult) {
                if(baseDataResult == null) return;
                if(!baseDataResult.isIs_android_open_hotfix()) return;
                SophixManager.getInstance().queryAndLoadNewPatch();
            }
        });
    }

    /**
     * Displays the first city through the same path as a city selection event, then starts
     * locating, so the location listener can compare its fix against a city that is already
     * cached.
     */
    private void initFirstCity(){
        cityService.getFirstCity(this).subscribe(new BaseRx2Observer<City>() {
            @Override
            public void onNext(City city) {
                onEventMainThread(city);
                startLocation();
            }
        });
    }

    private void startLocation(){
        if(null != locationClient){
            locationClient.start();
        }
    }

    /**
     * Handles a chosen city, both from the event bus and from direct calls. It caches the city,
     * shows its name, reloads the ads for the city id, and requests a recommended store, which
     * fills in the pickup store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(City city) {
        baseService.saveToCache(cityDao, city);

        city_tv.setText(city.getArea());

        getGuangGao(city.getId());

        getRecommendStore(city);
    }

    /**
     * Handles a chosen store that carries its own city. It sets the pickup city from the store's
     * city id and name without requesting a recommended store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Store store) {
        // the store comes with its own city (a store's detail, 再来一单), without the city's recommended store
        city_tv.setText(store.getCity_name());
        initTakeCity(new City().setId(store.getCity_id()).setArea(store.getCity_name()));
        initTakeStore(store);
    }

    /**
     * Ignores null, so a missing time in an event leaves the current pickup time and its labels
     * unchanged.
     */
    private void setTakeTime(Calendar newTakeCalendar) {
        if(null == newTakeCalendar){
            return;
        }

        mTakeCalendar = newTakeCalendar;

        take_day.setText(TimeUtils.dfMonthDay.format(mTakeCalendar.getTime()));
        take_hour.setText(MessageFormat.format("{0} {1}", TimeUtils.getDateDes(mTakeCalendar), TimeUtils.dfHourMinute.format(mTakeCalendar.getTime())));
    }

    /**
     * Stores and displays the return time, then updates the duration label. It reads mTakeCalendar
     * and mTakeStore, so both must already be set.
     */
    private void setReturnTime(Calendar newReturnCalendar) {
        if(null == newReturnCalendar){
            return;
        }

        mReturnCalendar = newReturnCalendar;

        return_day.setText(TimeUtils.dfMonthDay.format(mReturnCalendar.getTime()));
        return_hour.setText(MessageFormat.format("{0} {1}", TimeUtils.getDateDes(mReturnCalendar), TimeUtils.dfHourMinute.format(mReturnCalendar.getTime())));


        // 相差两天直接显示，否则请求计算租期
        if(TimeUtils.getBetweenDay(mTakeCalendar, mReturnCalendar) == 2){
            // When getBetweenDay reports a two-day gap, the duration is shown without a request;
            // the default times, which are exactly two days apart, usually take this path.
            setRentingData("2");
        }else {
            // Any other span is priced by the server against the pickup store, with both times
            // formatted through dfYearMonthDayHourMinute; the result is applied by
            // initComputeReturnTime.
            addSubscription(ComputeReturnTimeService_.getInstance_(getActivity()).computeReturnTime(mTakeStore.getId(), TimeUtils.dfYearMonthDayHourMinute.format(mTakeCalendar.getTime()), TimeUtils.dfYearMonthDayHourMinute.format(mReturnCalendar.getTime()), time -> initComputeReturnTime(time)));
        }

    }

    /**
     * Any failure while reading the lease, such as a null result, is printed and swallowed, and
     * the duration label keeps its previous text.
     */
    private void initComputeReturnTime(ComputeReturnTime time) {
        try {
            setRentingData(NumberUtils.trimNumber(time.getResult().getLease()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used both for a newly chosen city and by the location listener when the located city matches
     * the cached one.
     */
    private void getRecommendStore(City city){
        nearbyStoreService.getRecommendStore(this, city.getId()).subscribe(new BaseRx2Observer<NearbyStoreEntity>() {
            @Override
            public void onNext(NearbyStoreEntity nearbyStoreEntity) {
                initRecommendStore(nearbyStoreEntity);
            }
        });
    }

    /**
     * Takes the first recommended store and rebuilds the city from that store's city fields. An
     * empty or missing list leaves the current pickup city and store unchanged.
     */
    private void initRecommendStore(NearbyStoreEntity nearbyStoreEntity) {
        if(null == nearbyStoreEntity.getResult() || ListUtils.isEmpty(nearbyStoreEntity.getResult().getRecommend_store())){
            return;
        }
        Store store = nearbyStoreEntity.getResult().getRecommend_store().get(0);

        City city = new City();
        city.setId(store.getCity_id());
        city.setArea(store.getCity_name());

        initTakeCity(city);
        initTakeStore(store);
    }

    /**
     * Updates the pickup city and caches it, overwriting the cached city that onEventMainThread
     * saved.
     */
    private void initTakeCity(City city) {
        mTakeCity = city;
        baseService.saveToCache(cityDao, mTakeCity);
    }

    /**
     * The label null check lets this run when the views are not bound; the store is still kept and
     * cached.
     */
    private void initTakeStore(Store store){
        mTakeStore = store;

        if(null != take_store_tv){
            take_store_tv.setText(mTakeStore.getName());
        }

        baseService.saveToCache(storeDao, mTakeStore);
    }

    /**
     * Appends the day unit, so "2" is shown as 2 followed by the Chinese day character.
     */
    private void setRentingData(String day){
        duration.setText(MessageFormat.format("{0}天", day));
    }

    /**
     * Derives the default pickup and return times from the current time and the offsets. It is
     * also called from select_car_type_btn when the pickup time has already passed.
     */
    private void initDefaultTime() {
        mTakeCalendar = Calendar.getInstance();
        // 不足30分取到顺延后的半点，否则取到顺延后的下一个整点
        if (mTakeCalendar.get(Calendar.MINUTE) < 30) {
            // Before half past, the time rounds to the half hour after the offset: with offset 4,
            // 14:20 becomes 18:30.
            mTakeCalendar.add(Calendar.HOUR_OF_DAY, take_car_add_hour_in_weekday);
            mTakeCalendar.set(Calendar.MINUTE, 30);
        } else {
            // From half past on, it rounds to the next full hour after the offset: with offset 4,
            // 14:45 becomes 19:00. Calendar.add rolls the date, so with offset 5, 22:40 becomes
            // 03:00 the next day.
            mTakeCalendar.add(Calendar.HOUR_OF_DAY, take_car_add_hour_in_weekday + 1);
            mTakeCalendar.set(Calendar.MINUTE, 0);
        }

        // 周五至周日顺延取车天数，并将取车时间设置为10点
        if(TimeUtils.isDayOfWeek567()){
            // When isDayOfWeek567 is true, the rounded time is dropped: the date moves by the
            // weekend day offset and the time is fixed at 10:00.
            mTakeCalendar.add(Calendar.DATE, take_car_add_day_in_weekend);
            mTakeCalendar.set(Calendar.HOUR_OF_DAY, 10);
            mTakeCalendar.set(Calendar.MINUTE, 0);
        }

        // Seconds and milliseconds are cleared so the time matches the minute-level format used in
        // requests and comparisons.
        mTakeCalendar.set(Calendar.SECOND, 0);
        mTakeCalendar.set(Calendar.MILLISECOND, 0);

        setTakeTime(mTakeCalendar);

        // A separate Calendar copies the pickup instant, so adding two days to it does not move
        // the pickup time.
        mReturnCalendar = Calendar.getInstance();
        mReturnCalendar.setTime(mTakeCalendar.getTime());
        mReturnCalendar.add(Calendar.DATE, 2);

        setReturnTime(mReturnCalendar);
    }


    /**
     * The subscription is registered with the fragment's subscription handling, and the response
     * is passed to initGuangGao.
     */
    private void getGuangGao(String id){
        addSubscription(guangGaoService.getAllFromMain(id, gao -> initGuangGao(gao)));
    }

    /**
     * Splits the ads by page_type into banner, headline, popup, activity-section and share lists.
     * A null result changes nothing, including the shared share list.
     */
    private void initGuangGao(GuangGao gao){

        // This list is owned by the activity and shared with share_iv, so it is refilled in place
        // rather than replaced.
        List<GuangGao.ResultEntity> mainShareResultList = activity.appShareResultList;
        List<GuangGao.ResultEntity> bannerResultList =  new ArrayList<>();
        List<GuangGao.ResultEntity> headlineResultList =  new ArrayList<>();
        List<GuangGao.ResultEntity> popupResultList =  new ArrayList<>();
        List<GuangGao.ResultEntity> activitiesSectionResultList = new ArrayList<>();

        if(null != gao.getResult()){
            // Cleared only when a result arrived, so share_iv keeps the previous share entries if
            // a response has no result list.
            mainShareResultList.clear();
            for(GuangGao.ResultEntity resultEntity : gao.getResult()){
                if("banner".equals(resultEntity.getPage_type())){
                    bannerResultList.add(resultEntity);
                }else if("headline".equals(resultEntity.getPage_type())){
                    headlineResultList.add(resultEntity);
                } else if("popup".equals(resultEntity.getPage_type())){
                    // On the first popup ever seen, the stored flag is set and that popup is shown
                    // whatever its frequency. Later popups, including further ones in the same
                    // response, are shown only when their frequency is "launch".
                    if(!preferenceService.isShowActivePopupAd()){
                        preferenceService.setShowActivePopupAd(true);
                        popupResultList.add(resultEntity);
                    }else if("launch".equals(resultEntity.getPopup_freq())){
                        popupResultList.add(resultEntity);
                    }
                } else if("activity".equals(resultEntity.getPage_type())){
                    activitiesSectionResultList.add(resultEntity);
                } else if("app_share".equals(resultEntity.getPage_type())){
                    mainShareResultList.add(resultEntity);
                }

            }

            // 顶部广告
            if(bannerResultList.size() == 0){
                // One empty entity keeps the banner populated when no banner ads come back.
                bannerResultList.add(new GuangGao.ResultEntity());
            }
            banner.setSource(bannerResultList).startScroll();
            // The index refers to bannerResultList, which is a new list on every response, so
            // clicks always resolve against the ads currently shown.
            banner.setOnItemClickL(position -> guangGaoService.onClick(activity, bannerResultList.get(position)));

            // 滚动广告
            if(headlineResultList.size() == 0){
                headline.setVisibility(View.GONE);
            }else{
                headline.setVisibility(View.VISIBLE);
                headline.setData(headlineResultList);
                headline.startScroll();
                headline.setOnClickListener((context, model) -> guangGaoService.onClick(activity, model));
            }

            // Requires both a popup to show and the per-instance flag, so reloading ads after a
            // city change does not show a second popup.
            if(!ListUtils.isEmpty(popupResultList) && showPopupDialogFragment){
                // 只弹出一次
                showPopupDialogFragment = false;
                MainPopupDialogFragment_.builder()
                        .guangGao(new GuangGao().setResult(popupResultList))
                        .build()
                        .show(getFragmentManager(), "MainPopupDialogFragment");
            }

            initActivitiesSection(activitiesSectionResultList);
        }
    }


    /**
     * Opens city selection with mode 7; take_city_tv and isTextViewEmpty reuse this handler.
     */
    @Click
    void city_tv(){
        SelectCityActivity.startActivity(getActivity(), 7);
    }

    /**
     * Uses the share settings of the first app_share ad, if any. A share that requires login sends
     * a logged-out user to login instead of opening the dialog; with no share ad, the dialog gets
     * a null model.
     */
    @Click
    void share_iv(){
        GuangGao.ResultEntity.WechatShare wechatShare = null;
        List<GuangGao.ResultEntity> mainShareResultList = activity.appShareResultList;
        if(mainShareResultList.size() > 0){
            wechatShare = mainShareResultList.get(0).getWechat_share();
        }

        if(null != wechatShare && wechatShare.isRequired_login() && !loginService.isLogin()){
            LoginActivity.startActivity(getContext());
            ToastUtils.showShort(R.string.comLoginFirst);
            return;
        }

        ShareDialogFragment_.builder().wechatModel(wechatShare).build().show(getChildFragmentManager(), null);
    }

    @Click
    void take_city_tv() {
        city_tv();
    }

    /**
     * Needs a city label and a pickup store label. It opens city selection in mode 1 with the
     * pickup store id and the formatted pickup time.
     */
    @Click
    void return_city_tv(TextView returnCityTv) {
        if(isTextViewEmpty(returnCityTv)) return;
        if(StringUtils.isBlank(take_store_tv.getText().toString())){
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            ToastUtils.showShort("请先选择取车门店");
            return;
        }
        // The check on take_store_tv text stands in for mTakeStore being set; both are filled
        // together in initTakeStore.
        SelectCityActivity.startActivity(activity, 1, mTakeStore.getId(), formatTime(mTakeCalendar));
    }

    /**
     * Opens store search in the current pickup city once the tapped label has text.
     */
    @Click
    void take_store_tv(TextView takeStoreTv) {
        if(isTextViewEmpty(takeStoreTv)) return;
       new SearchStoreActivity.IntentBuilder(activity).type(1).city(mTakeCity).start();
    }
    /**
     * Only validates here: with an empty pickup store label, it shakes that label and shows a
     * toast.
     */
    @Click
    void return_store_tv(TextView returnStoreTv) {
        if(isTextViewEmpty(returnStoreTv)) return;
        if (StringUtils.isBlank(take_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            ToastUtils.showLong("请先选择取车门店");
        }
    }

    /**
     * Returns true and opens city selection when the tapped label is empty, so each caller can
     * stop with one check.
     */
    private boolean isTextViewEmpty(TextView tv) {
        if (TextUtils.isEmpty(tv.getText())) {
            ToastUtils.showShort("请先选择取车城市");
            city_tv();
            return true;
        }
        return false;
    }

    /**
     * Opens time selection using the pickup store id for both the pickup and return store. Any
     * exception is printed instead of crashing.
     */
    @Click
    void selectDateTimeLayout() {
        try {
            if (StringUtils.isBlank(take_store_tv.getText().toString())) {
                YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
                ToastUtils.showLong("请先选择取车门店");
                return;
            }
            OrderTimeSelectActivity.startActivity(activity, mTakeStore.getId(), mTakeStore.getId(), mTakeCalendar, mReturnCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes on to car selection only with a pickup store and a pickup time that has not passed,
     * passing the current duration label text along.
     */
    @Click
    void select_car_type_btn() {
        if(StringUtils.isBlank(take_store_tv.getText().toString())){
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            ToastUtils.showLong("请选择取车门店");
            return;
        }

        // A stale pickup time is replaced with a fresh default, and the user must tap again to go
        // on with the new times.
        if(mTakeCalendar.compareTo(Calendar.getInstance()) < 0){
            initDefaultTime();
            ToastUtils.showLong("取车时间已过，已为您更新至最近可取车时间");
            return;
        }

        SelectCarCategoriesActivity.startActivity(getActivity(),
                mTakeCity,
                mTakeCalendar,
                mReturnCalendar,
                mTakeStore,
                duration.getText().toString());
    }

    /**
     * Applies times picked on the time selection screen. setReturnTime may first set a duration of
     * its own, and the duration from the event is then written over it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateTimeEvent event) {
        setTakeTime(event.getTakeDateTime());
        setReturnTime(event.getReturnDateTime());
        setRentingData(event.getRentingData());
    }

    @Click
    void longRentFl() {
        startActivity(LongRentListActivity_.class);
    }

    /**
     * Opens the guide page on the web host from ApplicationReocar.M_STAND_URL in the in-app web
     * view.
     */
    @Click
    void guideLl() {
        ADWebViewActivity.startActivity(getActivity(), ApplicationReocar.M_STAND_URL + "guide?api_refer=android&app_version=1.0.0", "新手指引");
    }

    /**
     * Hides the section when there are no activity ads. Otherwise it builds a new adapter on every
     * ad load, with one image item per ad.
     */
    private void initActivitiesSection(List<GuangGao.ResultEntity> list) {
        if(ListUtils.isEmpty(list)){
            activities_section_ll.setVisibility(View.GONE);
            return;
        }else{
            activities_section_ll.setVisibility(View.VISIBLE);
        }

        CommonAdapter commonAdapter = new CommonAdapter<GuangGao.ResultEntity>(activity, R.layout.item_main_activity_section, list) {
            @Override
            protected void convert(ViewHolder holder, GuangGao.ResultEntity resultEntity, int position) {
                SimpleDraweeView draweeView = holder.getView(R.id.simpleDraweeView);
                draweeView.setImageURI(resultEntity.getShow_cover_pic_url());

                // Each item's click goes to the ad service with the adapter's context and that
                // item's ad.
                holder.itemView.setOnClickListener(v -> guangGaoService.onClick(mContext, resultEntity));
            }
        };
        activities_section_rv.setAdapter(commonAdapter);
    }


    /**
     * Pauses banner scrolling while hidden; the null check covers a call before the views are
     * bound.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(null != banner){
            banner.pauseScroll();
        }
    }

    /**
     * Resumes banner scrolling and refreshes the latest-order card.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(null != banner){
            banner.goOnScroll();
        }

        getLatestOrderTips();
    }

    /**
     * Releases the location client when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        recycleLocationClient();
    }

    /**
     * Stops the client before unregistering the listener that was registered in initViews.
     */
    private void recycleLocationClient(){
        if(null != locationClient){
            locationClient.stop();
            if(null != myLocationListener){
                locationClient.unRegisterLocationListener(myLocationListener);
            }
        }
    }

    /**
     * Handles one location fix. On a usable fix it saves the coordinates and, if the city is known
     * locally, uses it when no city is cached, asks before switching when it differs from the
     * cached city, or refreshes the recommended store when it matches. The client is stopped after
     * every callback.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                int errorCode = location.getLocType();
                // errorCode==61 GPS定位结果，GPS定位成功
                // errorCode==161 网络定位结果，网络定位成功
                // errorCode==65 定位缓存的结果
                // errorCode==68 网络连接失败时，查找本地离线定位时对应的返回结果
                if(BDLocation.TypeGpsLocation == errorCode || 65 == errorCode || 66 == errorCode || 68 == errorCode || BDLocation.TypeNetWorkLocation == errorCode){
                    // Only fixes with the listed result codes are used; any other code skips
                    // straight to stopping the client.
                    preferenceService.saveCoordinate(location.getLongitude(), location.getLatitude());

                    City city = cityDao.findByName(location.getCity()); // 获取定位城市对象

                    City cityByCache = baseService.getDataFromCache(cityDao);// 本地缓存城市对象，（一般只有第一次打开app的时候缓存城市是空的）

                    if(null != city){
                        // 缓存城市为空时（一般是第一次打开app），直接使用定位城市
                        if(null == cityByCache){
                            baseService.saveToCache(cityDao, city);
                            onEventMainThread(city);
                            // 以后再定位的时候两个城市对象都不为空，就比较两个城市，如果相同就更新附近门店；不相同就询问是否换成定位城市
                        }else{
                            RemindChangeCity remindChangeCity = baseService.getDataFromCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, RemindChangeCity.class);
                            // The cached city is compared by its area name with the located city
                            // name. A match refreshes the recommended store; a mismatch may ask
                            // the user.
                            if(!StringUtils.equals(cityByCache.getArea(), location.getCity())){
                                // The dialog is shown unless the saved reminder names this same
                                // city and is marked ignored. Example: saved reminder for the
                                // located city with ignore true shows nothing; the same city with
                                // ignore false, or another city, shows the dialog.
                                if(null == remindChangeCity
                                        || !StringUtils.equals(location.getCity(), remindChangeCity.getCity())
                                        || (StringUtils.equals(location.getCity(), remindChangeCity.getCity()) && !remindChangeCity.isIgnore())
                                   ){
                                    RemindChangeCityDialog_.builder().locCity(city).build()
                                            .show(activity.getSupportFragmentManager(), "remindChangeCityDialog");
                                }
                            }else{
                                getRecommendStore(cityByCache);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block, even when handling throws, so each start yields one fix;
            // only a later start requests another.
            locationClient.stop();
        }
    }

    /**
     * Formats a calendar with the year-to-minute pattern used for the pickup time passed to city
     * selection.
     */
    private static String formatTime(Calendar mainTakeCalendar) {
        return TimeUtils.dfYearMonthDayHourMinute.format(mainTakeCalendar.getTime());
    }

}
