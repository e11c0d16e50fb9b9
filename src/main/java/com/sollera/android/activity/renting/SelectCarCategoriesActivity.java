/*
 * Shows the rental car categories available for a chosen city, pick-up and return store and time
 * window, and lets the user filter them by vehicle type, inspect promotions and move on to order
 * confirmation. Startup runs as a chain: intent extras and header text come first, then account
 * data when logged in, whose completion or failure triggers base data loading, which builds the
 * type tabs and then requests the car list. The account response decides whether easy-rent prices
 * are shown and which order channel goes into later requests. Time and store changes made in other
 * screens arrive as EventBus events, update the shared store and calendar fields, and reload the
 * car list.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.easyrent.EasyRentActivity_;
import com.sollera.android.activity.easyrent.EasyRentNewUpgradeActivity;
import com.sollera.android.activity.hitchhiking.SelectStoreActivity;
import com.sollera.android.activity.hitchhiking.SelectStoreType;
import com.sollera.android.activity.order.OrderConfirmActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.personal.TicketsListActivity;
import com.sollera.android.activity.personal.coupon.CouponListActivity;
import com.sollera.android.activity.store.CarDetailActivity;
import com.sollera.android.activity.store.SearchStoreActivity;
import com.sollera.android.activity.store.searchstore.SearchStoreFrom;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.event.FinishSelectDateTimeEvent;
import com.sollera.android.event.RefreshCarCategoryEvent;
import com.sollera.android.event.ReturnStoreEvent;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.CarTypeEntity;
import com.sollera.android.model.CarTypeListEntity;
import com.sollera.android.model.CarTypeListResultEntity;
import com.sollera.android.model.CarTypePromotionAvailableTimeEntity;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.Store;
import com.sollera.android.model.StoreBookingTime;
import com.sollera.android.model.UpgradeNewEasyRentEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.CarTypePromotionAvailableTimeService_;
import com.sollera.android.service.CarTypeService;
import com.sollera.android.service.CarTypeService_;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.service.StoreBookingTimeService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.UiUtils;
import com.sollera.android.widget.CenterLayoutManager;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选车
 */

public class SelectCarCategoriesActivity extends BaseActivity {
    /**
     * Remind tab type value for the new easy-rent upgrade coupon; getCarTitles filters remind tabs
     * by it and RemindTitleAdapter uses it to pick the click target and the title text.
     */
    private final String TAB_TYPE_NEW_EASY_RENT_UPGRADE_COUPON = "new_easy_rent_upgrade_coupon_tab";
    /**
     * Remind tab type value for the easy-rent overdue reminder; its tab is dropped when the
     * account has expiry notices off, and its title gets the remaining term days substituted.
     */
    private final String TAB_TYPE_EASY_RENT_OVER_DUE = "easy_rent_overdue_remind_tab";
    @BindView(R.id.rvTitleAd)
    RecyclerView adTitleRv;
    /**
     * Remind tab list; it only gets an adapter when account data was loaded and the base data
     * carries remind tabs.
     */
    @BindView(R.id.rvTitleRemind)
    RecyclerView rvTitleRemind;
    /**
     * Horizontal strip of vehicle-type tabs built in getCarTitles; the tab at
     * titleSelectedPosition is drawn highlighted.
     */
    @BindView(R.id.title_rv)
    RecyclerView titleRv;
    @BindView(R.id.car_categories_rv)
    RecyclerView carCategoriesRv;
    @BindView(R.id.take_tv)
    TextView takeTv;
    @BindView(R.id.return_tv)
    TextView returnTv;
    @BindView(R.id.lease_tv)
    TextView leaseTv;
    @BindView(R.id.edit_ll)
    LinearLayout editLl;
    @BindView(R.id.change_show_price_btn)
    Button changeShowPriceBtn;
    /**
     * Ticket banner, shown or hidden by the base data draw-tickets flag and hidden by
     * onClickCloseTicket.
     */
    @BindView(R.id.ticketCly)
    View ticketCly;
    /**
     * Unused ticket row, made visible only when the account reports a positive ticket count.
     */
    @BindView(R.id.unused_tickets_lly)
    View unusedTicketsLly;
    @BindView(R.id.unused_tickets_no_tv)
    TextView unusedTicketsNoTv;

    /**
     * Base data from the last getCarTitles response; while it is null, changeTime opens the second
     * time picker.
     */
    private BaseData.ResultEntity baseDataResult;
    /**
     * Account data; stays null for guests or when the request fails, and then no remind tabs are
     * shown.
     */
    private PersonalCenter.ResultEntity personalResult;

    private City city;
    /**
     * Pick-up time; the header text and take_calendar_full_format are derived from it in
     * initStoreAndTime and must be refreshed whenever it changes.
     */
    private Calendar take_calendar;
    private Calendar return_calendar;
    /**
     * Lease text shown as-is; after a time change it becomes the event's rental day count followed
     * by 天.
     */
    private String lease;
    /**
     * Edit popup, created on first show and reused; the popwindow_ TextViews below stay null until
     * then.
     */
    private PopupWindow popWindow;
    private TextView popwindow_take_store_tv;
    private TextView popwindow_return_store_tv;
    private TextView popwindow_take_time_tv;
    private TextView popwindow_return_time_tv;
    private TextView popwindow_lease_tv;
    /**
     * Selected pick-up store; starts as the intent store and is replaced through onStoreChanged.
     */
    private Store take_store;
    /**
     * Selected return store; initIntentData makes it the same object as take_store, and choosing a
     * new pick-up store resets it to that store too.
     */
    private Store return_store;
    /**
     * Year-to-minute strings of the two calendars sent with every server request and to child
     * screens; rebuilt only by initStoreAndTime.
     */
    private String take_calendar_full_format;
    private String return_calendar_full_format;
    /**
     * Last car-list result; goOrderDetail reads its is_hhd flag and store lookup, so it must be
     * loaded before an order is started.
     */
    private CarTypeListResultEntity carTypeListEntityResult;
    /**
     * Index of the highlighted type tab; 0 is the 全部 tab prepended in getCarTitles.
     */
    private int titleSelectedPosition = 0;
    /**
     * Car chosen by submit, read later by goOrderDetail, including when a dialog calls back into
     * it.
     */
    private CarTypeEntity carTypeEntity;
    /**
     * Id of the account's easy_rent order channel found in getAccountData; getOrderChannelId
     * exposes it only while easy-rent prices are shown.
     */
    private String orderChannelId;

    // 展示轻松租价格
    private boolean isShowEasyRentPrice;
    /**
     * Expanded state of each row's extra promotion line, keyed by row position in the car list;
     * entries are kept when the list is rebuilt.
     */
    private SparseBooleanArray promotionShowMoreArray = new SparseBooleanArray();
    /**
     * Current type filter; its start value equals the first tab text, matching
     * titleSelectedPosition 0.
     */
    private String category = "全部";
    /**
     * Unfiltered car list from the last response with discounts merged into promotions; null after
     * an empty response, which makes tab clicks do nothing.
     */
    private List<CarTypeEntity> car_categories_origin;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SelectCarCategoriesActivity.class));
    }

    /**
     * Puts the extras under the keys initIntentData reads; the one store given is used as both
     * pick-up and return store.
     */
    public static void startActivity(Context context, City city, Calendar take_calendar, Calendar return_calendar, Store store, String lease) {
        Intent intent = new Intent(context, SelectCarCategoriesActivity.class);
        intent.putExtra("ARG_CITY", city);
        intent.putExtra("ARG_TAKE_TIME", take_calendar);
        intent.putExtra("ARG_RETURN_TIME", return_calendar);
        intent.putExtra("ARG_TAKE_STORE", store);
        intent.putExtra("ARG_LEASE", lease);
        context.startActivity(intent);
    }

    /**
     * Ads and account data are requested side by side; only the account request starts the tab and
     * car-list chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_categories);
        ButterKnife.bind(this);

        // Extras must be read before initStoreAndTime, which dereferences the stores and
        // calendars.
        initIntentData();
        initStoreAndTime();

        getGuanggao();
        getAccountData();

        // The car RecyclerView itself is kept while its adapter is replaced on each load, so its
        // divider is added once here.
        carCategoriesRv.addItemDecoration(new MyDividerItemDecoration(this, true));
    }


    private void initIntentData() {
        Intent intent = getIntent();
        city = (City) intent.getSerializableExtra("ARG_CITY");
        take_calendar = (Calendar) intent.getSerializableExtra("ARG_TAKE_TIME");
        return_calendar = (Calendar) intent.getSerializableExtra("ARG_RETURN_TIME");
        take_store = ((Store) intent.getSerializableExtra("ARG_TAKE_STORE"));
        return_store = take_store;
        lease = intent.getStringExtra("ARG_LEASE");
    }

    /**
     * Writes store name plus month-day-time into the two header views and rebuilds the full-format
     * strings; called at start and after every time or store change so requests use current
     * values.
     */
    private void initStoreAndTime() {
        takeTv.setText(take_store.getName() + "\n" + TimeUtils.dfMonthDayHourMinute.format(take_calendar.getTime()));
        returnTv.setText(return_store.getName() + "\n" + TimeUtils.dfMonthDayHourMinute.format(return_calendar.getTime()));
        leaseTv.setText(lease);

        take_calendar_full_format = TimeUtils.dfYearMonthDayHourMinute.format(take_calendar.getTime());
        return_calendar_full_format = TimeUtils.dfYearMonthDayHourMinute.format(return_calendar.getTime());
    }

    /**
     * Asks for ads of the city held in the cache rather than the intent city; with no cached city
     * the id becomes empty through trimToEmpty. The result passes through filterCarTypeGuanggao
     * before reaching initAdView.
     */
    private void getGuanggao() {
        City saveCity = GuangGaoService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        String city_id = saveCity != null ? saveCity.getId() : null;
        addSubscription(GuangGaoService_.getInstance_(this).getAll(StringUtils.trimToEmpty(city_id), guangGaoResult -> {
            GuangGaoService_.getInstance_(SelectCarCategoriesActivity.this).filterCarTypeGuanggao(guangGaoResult,
                    guangGaoList -> {
                        SelectCarCategoriesActivity.this.initAdView(guangGaoList);
                    });
        }));
    }

    /**
     * With a null or empty filtered list the ad strip gets no adapter.
     */
    private void initAdView(List<GuangGao.ResultEntity> guangGaoResultList) {
        if (guangGaoResultList == null || guangGaoResultList.size() == 0) return;

        adTitleRv.setAdapter(new AdTitleAdapter(guangGaoResultList));
        adTitleRv.addItemDecoration(new MyDividerItemDecoration(this));
    }


    /**
     * Loads base data, builds the type tabs, requests the car list, filters the remind tabs
     * against personalResult and sets the ticket banner. It runs after getAccountData has settled,
     * because the remind filter and the car request both depend on account fields.
     */
    private void getCarTitles() {
        BaseDataService_.getInstance_(this)
                .getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>(this, true) {
                    @Override
                    public void onNext(BaseData baseData) {
                        baseDataResult = baseData.getResult();
                        if (baseDataResult == null) {
                            return;
                        }

                        // Tab labels are 全部 followed by the comma-separated types from base data;
                        // a value of A,B gives the three tabs 全部, A and B.
                        List<String> titles = Arrays.asList(("全部" + "," + baseDataResult.getCar_category_vehicle_type()).split(","));
                        CenterLayoutManager layoutManager = new CenterLayoutManager(SelectCarCategoriesActivity.this,
                                RecyclerView.HORIZONTAL, false);
                        titleRv.setLayoutManager(layoutManager);
                        CommonAdapter<String> titleAdapter = new CommonAdapter<String>(SelectCarCategoriesActivity.this,
                                R.layout.item_car_categories_title, titles) {
                            @Override
                            protected void convert(ViewHolder holder, final String title, final int position) {
                                View root = holder.getView(R.id.rootView);
                                TextView tv = holder.getView(R.id.title_tv);
                                View indicateIv = holder.getView(R.id.indicate_iv);
                                // Selected tab: orange, bold, 18sp, indicator visible; other tabs:
                                // black, 12sp, normal, indicator invisible.
                                if (position == titleSelectedPosition) {
                                    tv.setTextColor(0xFFED6D3D);
                                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    tv.setTextSize(18);
                                    indicateIv.setVisibility(View.VISIBLE);
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                    tv.setTextSize(12);
                                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    indicateIv.setVisibility(View.INVISIBLE);
                                }

                                tv.setText(title);

                                root.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tab clicks are ignored until a non-empty car list has
                                        // loaded, so the highlight does not move while there is
                                        // nothing to filter.
                                        if (ListUtils.isEmpty(car_categories_origin)) {
                                            return;
                                        }
                                        titleRv.smoothScrollToPosition(position);
                                        titleSelectedPosition = position;
                                        // Redraws all tabs so the previous one loses its
                                        // highlight, then stores the title as the filter and
                                        // reapplies it.
                                        notifyDataSetChanged();
                                        category = title;
                                        onTitleClick();
                                    }
                                });
                            }
                        };
                        titleRv.setAdapter(titleAdapter);
                        // The car request starts here, after base data has arrived and after the
                        // account chain has set the easy-rent fields.
                        getCarCategories();

                        List<BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity> remindList = baseDataResult
                                .getSelect_car_category_remind_tabs();
                        // Remind tabs are handled only with account data; the list taken from base
                        // data is edited in place.
                        if (personalResult != null && remindList != null && remindList.size() > 0) {
                            for (int i = 0; i < remindList.size(); i++) {

                                // The first two tests do not depend on the tab, so a non-member or
                                // an account that cannot upgrade loses every tab; a new easy-rent
                                // account also loses the upgrade-coupon tab. The index steps back
                                // after each removal so the element shifted into slot i is checked
                                // next.
                                if (!personalResult.getMemberships().isEasy_rent() || !personalResult.isCan_upgrade_easy_rent() ||
                                        (personalResult.isIs_new_easy_rent()
                                                && TAB_TYPE_NEW_EASY_RENT_UPGRADE_COUPON.equals(remindList.get(i).getType()))
                                        ) {
                                    remindList.remove(i);
                                    i--;
                                    continue;
                                }

                                // Example for a member who can upgrade, is new easy-rent and has
                                // expiry notices off, with tabs [coupon, overdue]: coupon goes at
                                // i=0, i returns to 0, then overdue at index 0 is removed by this
                                // test, leaving an empty adapter.
                                if (!personalResult.isIs_expire_notice_on_app()
                                        && TAB_TYPE_EASY_RENT_OVER_DUE.equals(remindList.get(i).getType())) {
                                    remindList.remove(i);
                                    i--;
                                }
                            }
                            rvTitleRemind.setAdapter(new RemindTitleAdapter(remindList));
                            // getCarTitles runs again after refresh and upgrade events, so the
                            // divider is added only when none exists.
                            if (rvTitleRemind.getItemDecorationCount() == 0) {
                                rvTitleRemind.addItemDecoration(new MyDividerItemDecoration(SelectCarCategoriesActivity.this));
                            }
                        }

                        // 是否展示优惠券弹窗
                        if (baseDataResult.getDraw_tickets_enable() != null) {
                            // Banner visibility is left as it was when the draw-tickets block is
                            // missing.
                            ticketCly.setVisibility(baseDataResult.getDraw_tickets_enable()
                                    .isEnable_in_select_car_category() ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /**
     * Rebuilds the car list from car_categories_origin filtered by the current category; the
     * unfiltered list stays intact, so switching tabs needs no new request.
     */
    private void onTitleClick() {
        initCarCategories(CarTypeService.filterCarByCategory(car_categories_origin, category));
    }

    /**
     * Guests go straight to getCarTitles; logged-in users load account data first and continue in
     * onComplete or onError, so the chain goes on even if the account request fails.
     */
    private void getAccountData() {
        boolean isLogin = LoginService_.getInstance_(this).isLogin();
        if (isLogin) {
            PersonalCenterService_.getInstance_(this)
                    .getPersonalInfo(this)
                    .subscribe(new BaseRx2Observer<PersonalCenter>() {
                        @Override
                        public void onNext(PersonalCenter personalCenter) {
                            if (personalCenter.getResult() != null) {
                                SelectCarCategoriesActivity.this.personalResult = personalCenter.getResult();
                                // Easy-rent pricing is offered when the account is not new
                                // easy-rent, holds a long-term mortgage and has an order channel
                                // coded easy_rent; the first such channel's id is kept. This
                                // method only sets the flag to true; onEasyRentNewUpgrade clears
                                // it before calling here again.
                                if (!personalCenter.getResult().isIs_new_easy_rent() && personalCenter.getResult().isHas_long_term_mortgage()
                                        && ListUtils.isNotEmpty(personalCenter.getResult().getOrder_channels())) {

                                    for (PersonalCenter.ResultEntity.OrderChannelsEntity item : personalCenter.getResult().getOrder_channels()) {
                                        if ("easy_rent".equals(item.getOrder_channel_code())) {
                                            SelectCarCategoriesActivity.this.orderChannelId = item.getOrder_channel_id();
                                            isShowEasyRentPrice = true;
                                            break;
                                        }
                                    }
                                }

                                // With a count of zero or less the ticket row is not touched.
                                int allTickets = personalCenter.getResult().getAll_tickets();
                                if (allTickets > 0) {
                                    unusedTicketsLly.setVisibility(View.VISIBLE);
                                    unusedTicketsNoTv.setText(String.format("您有%d张租车券在召唤您使用", allTickets));
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getCarTitles();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getCarTitles();
                        }
                    });
        } else {
            getCarTitles();
        }
    }

    public void onClickUnusedTickets(View view) {
        CouponListActivity.startActivity(this, CouponListActivity.EXTRAS_VALUE_FROM_SELECTCAR);
    }

    /**
     * Requests cars for the current times, city, channel and both stores; the last argument is the
     * negation of isShowEasyRentPrice, and the channel id is null unless easy-rent prices are
     * shown. Rerun after every time, store, price-mode or account change.
     */
    private void getCarCategories() {
        CarTypeService_.getInstance_(this).getCarCategories(this, take_calendar_full_format,
                        return_calendar_full_format, city.getId(), getOrderChannelId(), take_store.getId(),
                        return_store.getId(), !isShowEasyRentPrice)
                .subscribe(new BaseRx2Observer<CarTypeListEntity>(this, true) {
                    @Override
                    public void onNext(CarTypeListEntity carTypeListEntity) {
                        carTypeListEntityResult = carTypeListEntity.getResult();

                        // An empty or missing result clears the origin list and shows an empty
                        // adapter; the price button keeps its last text and visibility.
                        if (carTypeListEntityResult != null
                                && !ListUtils.isEmpty(carTypeListEntityResult.getCar_categories())) {
                            // 是否显示切换轻松租
                            if (isShowEasyRentPrice) {
                                // Visibility is only set in easy-rent mode; the regular branch
                                // changes only the text, so after switching back the button stays
                                // visible and offers easy-rent prices again.
                                changeShowPriceBtn.setText("切换为常规价格");
                                changeShowPriceBtn.setVisibility(View.VISIBLE);
                            } else {
                                changeShowPriceBtn.setText("切换为轻松租价格");
                            }

                            // Discounts are merged before filtering so every tab shows them.
                            car_categories_origin = carTypeListEntityResult.getCar_categories();
                            addDiscountToPromotionList();
                            onTitleClick();
                        } else {
                            car_categories_origin = null;
                            initCarCategories(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * For each car with a discount, inserts that discount at the head of its promotion list,
     * creating the list when missing. The discount takes the car's own promotion_id, so
     * initPromotionContent draws it highlighted, and its recommend-date flag is cleared. Cars
     * without a discount are left unchanged.
     */
    private void addDiscountToPromotionList() {
        for (CarTypeEntity data : car_categories_origin) {
            CarTypeEntity.Promotion discountEntity = data.getDiscount();
            if (discountEntity == null) continue;

            List<CarTypeEntity.Promotion> promotions_list = data.getPromotions_list();
            if (promotions_list == null) {
                promotions_list = new ArrayList<>();
            }
            discountEntity.setPromotion_id(data.getPromotion_id());
            discountEntity.setIs_recommand_date(false);
            // Index 0 puts the discount on the first promotion line, which shows at most two
            // entries.
            promotions_list.add(0, discountEntity);
            data.setPromotions_list(promotions_list);
        }
    }

    public void onClickEdit(View view) {

        showPopupWindow();
    }

    /**
     * Builds the popup on first use: finds its text views, fills the store names, and wires the
     * time rows, the two store pickers and background_v, which dismisses it. Times and lease are
     * rewritten on every call, while store names are later refreshed by onStoreChanged.
     */
    private void showPopupWindow() {
        if (popWindow == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.popwindow_car_categories, null, false);
            popWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWindow.setAnimationStyle(R.anim.anim_scale_out);

            popwindow_take_store_tv = v.findViewById(R.id.take_store_tv);
            popwindow_return_store_tv = v.findViewById(R.id.return_store_tv);
            popwindow_take_time_tv = v.findViewById(R.id.take_time_tv);
            popwindow_return_time_tv = v.findViewById(R.id.return_time_tv);
            popwindow_lease_tv = v.findViewById(R.id.lease_tv);

            popwindow_take_store_tv.setText(take_store.getName());
            popwindow_return_store_tv.setText(return_store.getName());
            v.findViewById(R.id.take_time_ll).setOnClickListener(view -> changeTime());
            v.findViewById(R.id.return_time_ll).setOnClickListener(view -> changeTime());
            // The CAR_CATEGORY type and the RENT_RETURN store type select the picker mode, and the
            // result comes back through the bus events below.
            v.findViewById(R.id.take_store_ll).setOnClickListener(view ->
                    new SearchStoreActivity.IntentBuilder(activity)
                            .type(SearchStoreFrom.CAR_CATEGORY)
                            .city(city)
                            .start());
            // The return picker gets both stores' city ids, the pick-up store id and the pick-up
            // time; its choice is handled by onReturnStoreChanged.
            v.findViewById(R.id.return_store_ll).setOnClickListener(view ->
                    SelectStoreActivity.startActivity(activity,
                            SelectStoreType.RENT_RETURN,
                            take_store.getCity_id(),
                            return_store.getCity_id(),
                            take_store.getId(),
                            take_calendar_full_format));
            v.findViewById(R.id.background_v).setOnClickListener(view -> {
                popWindow.dismiss();
            });
        }

        // Rewritten on every show because the times can change while the popup is closed.
        popwindow_take_time_tv.setText(TimeUtils.dfMonthDayHourMinute.format(take_calendar.getTime()));
        popwindow_return_time_tv.setText(TimeUtils.dfMonthDayHourMinute.format(return_calendar.getTime()));
        popwindow_lease_tv.setText(lease);


        popWindow.showAsDropDown(editLl);
    }

    /**
     * Dismisses only when open, so event handlers can call it whether or not the popup was ever
     * shown.
     */
    private void dismissPopupDialog() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * Opens one of two time pickers based on the base data flag; with base data not yet loaded it
     * takes the second.
     */
    private void changeTime() {
        if (baseDataResult != null && baseDataResult.isIs_app_show_old_order_time_select()) {
            startActivity(RentSelectTimeActivity.getIntent(activity, take_calendar, return_calendar,
                    take_store.getId(), return_store.getId()));
        } else {
            OrderTimeSelectActivity.startActivity(activity, take_store.getId(), return_store.getId(), take_calendar, return_calendar);
        }
    }

    /**
     * Takes the new times, rebuilds the lease text from the rental day count (3 becomes 3天),
     * refreshes the header strings before reloading cars so the request uses the new times, then
     * closes the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChanged(FinishSelectDateTimeEvent event) {
        take_calendar = event.getTakeDateTime();
        return_calendar = event.getReturnDateTime();
        lease = event.getRentingData() + "天";
        initStoreAndTime();
        getCarCategories();
        dismissPopupDialog();
    }

    /**
     * Restarts the whole chain from account data, so account, tabs, remind tabs and cars are all
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshCarCategoryEvent event) {
        getAccountData();
    }

    /**
     * Subscribes to plain Store events, so any Store posted on the bus is taken as a new pick-up
     * store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakeStoreChanged(Store store) {
        onStoreChanged(store, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnStoreChanged(ReturnStoreEvent event) {
        onStoreChanged(event.getStore(), false);
    }

    /**
     * Drops the easy-rent channel and price mode and hides the switch button, then reloads from
     * account data, which may turn easy-rent pricing back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEasyRentNewUpgrade(UpgradeNewEasyRentEntity easyRent) {
        orderChannelId = null;
        isShowEasyRentPrice = false;
        changeShowPriceBtn.setVisibility(View.GONE);
        getAccountData();
    }

    /**
     * Checks the chosen store's booking hours against the current times before accepting it. A
     * rejected store only raises a dialog and leaves the selection as it was; if the hours request
     * fails the store is accepted anyway.
     */
    private void onStoreChanged(Store store, final boolean isTakeStore) {
        StoreBookingTimeService_.getInstance_(SelectCarCategoriesActivity.this)
                .getStoreBookingTime(SelectCarCategoriesActivity.this, store.getId())
                .subscribe(new BaseRx2Observer<StoreBookingTime>(SelectCarCategoriesActivity.this, true) {
                    @Override
                    public void onNext(StoreBookingTime entity) {
                        // For a new pick-up store both times are checked, since getData also makes
                        // it the return store; for a new return store only the return time is
                        // checked.
                        if (isTakeStore && isStoreTimesExclude(take_calendar, entity)) {
                            showDialog("取车时间不在取车门店营业时间范围内，请重新选择");
                        } else if (isStoreTimesExclude(return_calendar, entity)) {
                            showDialog("还车时间不在还车门店营业时间范围内，请重新选择");
                        } else {
                            getData();
                        }
                    }

                    // True only when the store has a non-empty hours list and the text from
                    // transferHoursToStr does not contain the calendar time formatted by
                    // dfHourMinute; missing data counts as within hours.
                    private boolean isStoreTimesExclude(Calendar calendar, StoreBookingTime entity) {
                        return entity != null
                                && entity.getResult() != null
                                && !ListUtils.isEmpty(entity.getResult().getHours())
                                && !TimeUtils.transferHoursToStr(entity.getResult().getHours()).contains(TimeUtils.dfHourMinute.format(calendar.getTime()));
                    }

                    private void showDialog(String msg) {
                        new DialogUtils.Builder(activity)
                                .setMessage(msg)
                                .setPositiveButton("我知道了", null)
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getData();
                    }

                    // A new pick-up store replaces both stores, a new return store only the return
                    // store; then header strings, car list and popup are refreshed in that order.
                    private void getData() {
                        if (isTakeStore) {
                            take_store = store;
                            popwindow_take_store_tv.setText(store.getName());
                        }
                        return_store = store;
                        popwindow_return_store_tv.setText(store.getName());

                        SelectCarCategoriesActivity.this.initStoreAndTime();
                        SelectCarCategoriesActivity.this.getCarCategories();
                        SelectCarCategoriesActivity.this.dismissPopupDialog();
                    }
                });
    }

    public void onClickTicketList(View view) {
        TicketsListActivity.startActivity(this, TicketsListActivity.EXTRAS_VALUE_FROM_SELECTCAR);
    }

    public void onClickCloseTicket(View view) {
        ticketCly.setVisibility(View.GONE);
    }

    /**
     * Replaces the car adapter with a new one over the given list; rows bind lazily and read
     * current activity fields such as take_store, the formatted times and isShowEasyRentPrice at
     * bind time.
     */
    private void initCarCategories(List<CarTypeEntity> list) {
        CommonAdapter<CarTypeEntity> adapter = new CommonAdapter<CarTypeEntity>(SelectCarCategoriesActivity.this,
                R.layout.item_car_categories, list) {
            @Override
            protected void convert(ViewHolder holder, final CarTypeEntity entity, final int position) {
                SimpleDraweeView imageSDR = holder.getView(R.id.car_image_sdr);
                imageSDR.setImageURI(entity.getPreview_new_image_url());
                imageSDR.setOnClickListener(v ->
                        CarDetailActivity.startActivity(activity, entity.getId(),
                                SelectCarCategoriesActivity.this.take_store.getId()));
                // consistent_change_tv reads 修改 when the car's consistent data has
                // is_recommand_date set, 查看 otherwise. The day_rent_tv listener set here is
                // replaced by the one set in either is_able_use branch below.
                holder.setText(R.id.category_name_tv, entity.getCategory_name())
                        .setText(R.id.desc_tv, entity.getDisplacement() + " " + entity.getGear_name() + "/" + entity.getSeat_qty() + "座 " + entity.getVehicle_name())
                        .setText(R.id.consistent_change_tv,
                                entity.getConsistent() != null && entity.getConsistent().isIs_recommand_date() ? "修改" : "查看")
                        .setOnClickListener(R.id.consistent_change_tv, v -> clickPromotion(entity.getId(),
                                entity.getConsistent().getPromotion_id(),
                                null,
                                entity.getConsistent().getConsistent_desc(),
                                entity.getConsistent().isIs_recommand_date()))

                        .setOnClickListener(R.id.day_rent_tv, v ->
                                DayRentActivity.startActivity(activity,
                                        city,
                                        entity,
                                        take_calendar_full_format,
                                        return_calendar_full_format,
                                        take_store,
                                        return_store,
                                        getOrderChannelId()));
                // When the car needs a consistent promotion the notice row is shown, and tapping
                // its text passes the description to getPhoneAndShowDialog.
                boolean isConsistent = entity.getConsistent() != null && entity.getConsistent().isNeed_consistent();
                if (isConsistent) {
                    holder.setVisible(R.id.consistent_ll, true)
                            .setText(R.id.consistent_desc_tv, entity.getConsistent().getConsistent_desc())
                            .setOnClickListener(R.id.consistent_desc_tv,
                                    v -> DialogUtils.getPhoneAndShowDialog(SelectCarCategoriesActivity.this, entity.getConsistent().getConsistent_desc()));
                } else {
                    holder.setVisible(R.id.consistent_ll, false);
                }

                // Badge choice in priority order: hidden for consistent cars, then the uppercased
                // consistent level plus 专享 (level b gives B专享), then 轻松租专享 in easy-rent price
                // mode, else hidden.
                boolean isShowEasyRentBadge = entity.getEasy_rent_consistent() != null
                        && StringUtils.isNotBlank(entity.getEasy_rent_consistent().getConsistent_level());

                if (isConsistent) {
                    holder.setVisible(R.id.easy_rent_badge_tv, false);
                } else if (isShowEasyRentBadge) {
                    holder.setVisible(R.id.easy_rent_badge_tv, true);
                    holder.setText(R.id.easy_rent_badge_tv, String.format("%s专享", entity.getEasy_rent_consistent().getConsistent_level().toUpperCase()));
                } else if (isShowEasyRentPrice) {
                    holder.setVisible(R.id.easy_rent_badge_tv, true);
                    holder.setText(R.id.easy_rent_badge_tv, "轻松租专享");
                } else {
                    holder.setVisible(R.id.easy_rent_badge_tv, false);
                }
                // Only the level-based flag is stored, not the price-mode badge; submit and
                // onClickChangeStore read it to send the user to the upgrade dialog.
                entity.setShowEasyRentBadge(isShowEasyRentBadge);
                // Consistent cars go through the promotion check instead of submit.
                holder.setOnClickListener(R.id.submit_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConsistent) {
                            clickPromotion(entity.getId(),
                                    entity.getConsistent().getPromotion_id(),
                                    null,
                                    entity.getConsistent().getConsistent_desc(),
                                    entity.getConsistent().isIs_recommand_date());
                        } else {
                            submit(entity);
                        }
                    }
                });

                // Hides the price block when no average price was returned.
                if (TextUtils.isEmpty(entity.getAverage_price())) {
                    holder.setVisible(R.id.price_ll, false);
                } else {
                    holder.setText(R.id.average_price_tv, entity.getAverage_price())
                            .setVisible(R.id.price_ll, true);
                }

                // 划线显示原价
                TextView originalAveragePriceTv = holder.getView(R.id.easy_rent_origin_avgerage_price_tv);
                // Struck-through original price: an original average of 199 shows as ¥199/天 with a
                // line through it; OR-ing the flag keeps the view's other paint flags.
                if (entity.getOriginal_price_data() != null
                        && StringUtils.isNotBlank(entity.getOriginal_price_data().getAverage_price())) {
                    originalAveragePriceTv.setText("\u00a5" + entity.getOriginal_price_data().getAverage_price() + "/天");
                    originalAveragePriceTv.setVisibility(View.VISIBLE);
                    originalAveragePriceTv.setPaintFlags(originalAveragePriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    originalAveragePriceTv.setVisibility(View.GONE);
                }
                // Available cars get full opacity, the 紧张 tag only when nervous, and a daily rent
                // link. Full cars show 已满租, fade the image to 0.4 and turn the link into a
                // store-change action.
                if (entity.is_able_use()) {
                    holder.setVisible(R.id.disable_tv, false)
                            .setText(R.id.status_tv, "紧张")
                            .setVisible(R.id.status_tv, entity.isIs_nervous())
                            .setText(R.id.day_rent_tv, "每日租金")
                            .setOnClickListener(R.id.day_rent_tv, v ->
                                    DayRentActivity.startActivity(activity,
                                            city,
                                            entity,
                                            take_calendar_full_format,
                                            return_calendar_full_format,
                                            take_store,
                                            return_store,
                                            getOrderChannelId()));

                    imageSDR.setAlpha(1.0f);
                } else {
                    holder.setVisible(R.id.disable_tv, true)
                            .setText(R.id.status_tv, "已满租")
                            .setVisible(R.id.status_tv, true)
                            .setText(R.id.day_rent_tv, "更换门店")
                            .setOnClickListener(R.id.day_rent_tv, v -> onClickChangeStore(entity));

                    imageSDR.setAlpha(0.4f);
                }

                // Promotion lines are filled first; the arrow listener below flips this row's
                // stored expanded state and shows or hides the extra line to match.
                initPromotionRecyclerView(holder, entity, entity.getPromotions_list());
                holder.setOnClickListener(R.id.promotion_arrow_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing entry reads as false, so the first tap expands.
                        boolean isShowMore = !promotionShowMoreArray.get(position);
                        promotionShowMoreArray.put(position, isShowMore);
                        holder.setVisible(R.id.promotion_more_rv, isShowMore);
                        holder.setImageResource(R.id.promotion_arrow_iv, isShowMore ? R.drawable.up_arrow : R.drawable.down_arrow);
                    }
                });

                // Tags flow left to right and wrap onto new rows; a new layout manager is made
                // each time a row binds.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                layoutManager.setFlexWrap(FlexWrap.WRAP);
                RecyclerView carTagListRv = holder.getView(R.id.car_tag_rv);
                carTagListRv.setLayoutManager(layoutManager);
                UiUtils.initCarTagRecyclerView(activity, carTagListRv, entity.getVehicle_tag_values());
            }
        };
        carCategoriesRv.setAdapter(adapter);
    }

    /**
     * For full cars: guests are sent to login, cars with a level badge open the upgrade dialog
     * with false as the last argument, others open the store change screen with the current
     * pick-up store, times and channel.
     */
    private void onClickChangeStore(CarTypeEntity entity) {
        if (isNotLogin()) {
            return;
        }

        if (entity.isShowEasyRentBadge()) {
            CarCategoryEasyRentUpgradeDialogFragment.showDialogFragment(getSupportFragmentManager(), entity, false);
        } else {
            StoreChangeActivity.startActivity(activity, take_store, entity, take_calendar_full_format,
                    return_calendar_full_format, getOrderChannelId());

        }
    }

    /**
     * Shows promotions only for available cars with at least one promotion. More than two splits
     * them, so five give two on the first line and three on the expandable line with the arrow
     * shown; two or fewer fill the first line and hide the arrow while keeping its space.
     */
    private void initPromotionRecyclerView(ViewHolder holder, CarTypeEntity entity, List<CarTypeEntity.Promotion> promotions_list) {
        if (!ListUtils.isEmpty(promotions_list) && entity.is_able_use()) {
            holder.setVisible(R.id.promotion_ll, true).setVisible(R.id.promotion_line_v, true);
            View promotionArrowIv = holder.getView(R.id.promotion_arrow_iv);

            RecyclerView promotionFirstLineRV = holder.getView(R.id.promotion_first_line_rv);
            RecyclerView promotionMoreLineRV = holder.getView(R.id.promotion_more_rv);
            int position = holder.getLayoutPosition();

            if (promotions_list.size() > 2) {
                // subList returns views backed by the car's list, not copies.
                List<CarTypeEntity.Promotion> promotionFirstLineDataList = promotions_list.subList(0, 2);
                promotionArrowIv.setVisibility(View.VISIBLE);

                List<CarTypeEntity.Promotion> promotionMoreLineDataList = promotions_list.subList(2, promotions_list.size());
                initPromotionContent(promotionMoreLineRV, entity, promotionMoreLineDataList);
                promotions_list = promotionFirstLineDataList;
            } else {
                promotionArrowIv.setVisibility(View.INVISIBLE);
            }

            // The extra line shows only when it exists and this row was expanded before, so a
            // rebound row keeps the state held in promotionShowMoreArray.
            if (promotionArrowIv.getVisibility() == View.VISIBLE && promotionShowMoreArray.get(position)) {
                promotionMoreLineRV.setVisibility(View.VISIBLE);
            } else {
                promotionMoreLineRV.setVisibility(View.GONE);
            }

            initPromotionContent(promotionFirstLineRV, entity, promotions_list);
        } else {
            holder.setVisible(R.id.promotion_ll, false).setVisible(R.id.promotion_line_v, false);
        }
    }

    /**
     * Each promotion becomes a tappable label that runs clickPromotion with its id, name,
     * description and recommend-date flag.
     */
    private void initPromotionContent(RecyclerView promotionRecyclerView, CarTypeEntity carTypeEntity, List<CarTypeEntity.Promotion> promotionList) {
        CommonAdapter<CarTypeEntity.Promotion> promotionTextAdapter = new CommonAdapter<CarTypeEntity.Promotion>(this, R.layout.item_car_categories_activities, promotionList) {
            @Override
            protected void convert(ViewHolder holder, CarTypeEntity.Promotion promotion, int position) {
                holder.setText(R.id.name_tv, promotion.getPromotion_name())
                        .setOnClickListener(R.id.name_tv, v ->
                                clickPromotion(carTypeEntity.getId(),
                                        promotion.getPromotion_id(),
                                        promotion.getPromotion_name(),
                                        promotion.getPromotion_desc(),
                                        promotion.isIs_recommand_date()));

                // The promotion whose id matches the car's promotion_id is drawn filled with white
                // text; others get the outlined background and colored text. getPromotion_id must
                // be non-null here.
                if (promotion.getPromotion_id().equals(carTypeEntity.getPromotion_id())) {
                    holder.setBackgroundColor(R.id.name_tv, 0xFFFF9696)
                            .setTextColor(R.id.name_tv, Color.WHITE);
                } else {
                    holder.setBackgroundRes(R.id.name_tv, R.drawable.rectangle_ff9696)
                            .setTextColor(R.id.name_tv, 0xFFFF9696);
                }
            }
        };
        promotionRecyclerView.setAdapter(promotionTextAdapter);
    }

    /**
     * Same as the full overload with isFromOrderPromationDetailAgree set to false.
     */
    public void clickPromotion(String carId, String promotionId, String promatopnName, String promationDesc, boolean is_recommand_date) {
        clickPromotion(carId, promotionId, promatopnName, promationDesc, is_recommand_date, false);
    }

    /**
     * Asks the server for the promotion's available times at the pick-up store for the current
     * window and channel, then shows the promotion dialog with name, description, response and
     * both stores. Nothing is shown when the response has no result.
     */
    public void clickPromotion(String carId, String promotion_id, final String promatopnName, final String promatopnDesc, final boolean is_recommand_date,
                               boolean isFromOrderPromationDetailAgree) {
        CarTypePromotionAvailableTimeService_.getInstance_(this)
                .getPromotionAvailableTime(SelectCarCategoriesActivity.this, take_store.getId(),
                        take_calendar_full_format, return_calendar_full_format, promotion_id, carId, getOrderChannelId())
                .subscribe(new BaseRx2Observer<CarTypePromotionAvailableTimeEntity>(SelectCarCategoriesActivity.this,
                        true) {
                    @Override
                    public void onNext(CarTypePromotionAvailableTimeEntity promotionTimesEntity) {
                        if (promotionTimesEntity.getResult() == null) {
                            return;
                        }
                        CarCategoryPromotionDialogFragment.showDialogFragment(getSupportFragmentManager(),
                                promatopnName, promatopnDesc, promotionTimesEntity, take_store, return_store,
                                is_recommand_date, isFromOrderPromationDetailAgree);
                    }
                });
    }

    /**
     * Flips the price mode and reloads; the button text follows in the car-list response, and
     * getOrderChannelId starts or stops sending the channel id.
     */
    public void onClickChangeShowPrice(View view) {
        isShowEasyRentPrice = !isShowEasyRentPrice;
        getCarCategories();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Stores the car for goOrderDetail, then routes: full cars to the store change flow, guests to
     * login, level-badge cars to the upgrade dialog, the rest straight to order confirmation.
     */
    private void submit(CarTypeEntity carTypeEntity) {
        this.carTypeEntity = carTypeEntity;
        if (!carTypeEntity.is_able_use()) {
            onClickChangeStore(carTypeEntity);
            return;
        }
        if (isNotLogin()) {
            return;
        }

        if (carTypeEntity.isShowEasyRentBadge()) {
            CarCategoryEasyRentUpgradeDialogFragment.showDialogFragment(getSupportFragmentManager(), carTypeEntity);
        } else {
            goOrderDetail();
        }
    }

    /**
     * Null in regular price mode, so requests and child screens get the channel only in easy-rent
     * mode.
     */
    public String getOrderChannelId() {
        return isShowEasyRentPrice ? orderChannelId : null;
    }

    public void goOrderDetail() {
        goOrderDetail(getOrderChannelId());
    }

    /**
     * Uses the stored easy-rent channel even while regular prices are shown.
     */
    public void goOrderDetailByEasyRentPrice() {
        goOrderDetail(orderChannelId);
    }

    /**
     * For an is_hhd result the stores come from the result, looked up by the chosen car's take and
     * return store ids; otherwise the selected stores are used. Needs carTypeEntity set by submit
     * and a loaded car result.
     */
    public void goOrderDetail(String orderChannelId) {
        Store take_car_store = carTypeListEntityResult.isIs_hhd() ? carTypeListEntityResult
                .getStoreById(carTypeEntity.getTake_car_store_id()) : take_store;
        Store return_car_store = carTypeListEntityResult.isIs_hhd() ? carTypeListEntityResult
                .getStoreById(carTypeEntity.getReturn_car_store_id()) : return_store;
        new OrderConfirmActivity.IntentBuilder(this)
                .car_type(carTypeEntity)
                .take_store(take_car_store)
                .return_store(return_car_store)
                .take_at(take_calendar_full_format)
                .return_at(return_calendar_full_format)
                .order_channel_id(orderChannelId)
                .start();
    }

    /**
     * Returns true for guests after showing the login toast and opening the login screen, so
     * callers can simply return.
     */
    private boolean isNotLogin() {
        boolean isLogin = LoginService_.getInstance_(this).isLogin();
        if (!isLogin) {
            toast(R.string.comLoginFirst);
            LoginActivity.startActivity(activity);
        }
        return !isLogin;
    }

    /**
     * Remind tab adapter; the click target and title depend on the tab type, and tabs of any other
     * type get neither.
     */
    private class RemindTitleAdapter extends BaseQuickAdapter<BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity, BaseViewHolder> {

        public RemindTitleAdapter(@Nullable List<BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity> data) {
            super(R.layout.item_ad_title, data);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity entity = getData().get(position);
                    if (TAB_TYPE_NEW_EASY_RENT_UPGRADE_COUPON.equals(entity.getType())) {
                        SelectCarCategoriesActivity.this.startActivity(EasyRentNewUpgradeActivity.class);
                    } else if (TAB_TYPE_EASY_RENT_OVER_DUE.equals(entity.getType())) {
                        SelectCarCategoriesActivity.this.startActivity(EasyRentActivity_.class);
                    }

                }
            });
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity item) {
            if (TAB_TYPE_NEW_EASY_RENT_UPGRADE_COUPON.equals(item.getType())) {
                helper.setText(R.id.titleTv, item.getName());
            } else if (TAB_TYPE_EASY_RENT_OVER_DUE.equals(item.getType())) {
                // The {date} placeholder in the name is replaced with the account's remaining term
                // days, so a value of 5 shows 5 in its place. personalResult is set here because
                // this adapter is only built when account data was loaded.
                helper.setText(R.id.titleTv, item.getName().replace("{date}",
                        personalResult.getTerm_remaining_days()));
            }
        }
    }

    /**
     * Ad strip adapter showing each ad's name; a tap passes the tapped ad to GuangGaoService's
     * onClick.
     */
    private class AdTitleAdapter extends BaseQuickAdapter<GuangGao.ResultEntity, BaseViewHolder> {

        public AdTitleAdapter(@Nullable List<GuangGao.ResultEntity> data) {
            super(R.layout.item_ad_title, data);
            setOnItemClickListener((adapter, view, position) -> {
                GuangGaoService_.getInstance_(SelectCarCategoriesActivity.this).onClick(SelectCarCategoriesActivity.this, getData().get(position));
            });
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GuangGao.ResultEntity item) {
            helper.setText(R.id.titleTv, item.getName());
        }
    }
}
