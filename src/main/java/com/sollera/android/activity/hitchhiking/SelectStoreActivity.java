/*
 * Shows a two-pane picker of parking stores: areas on the left, the stores of the selected area on
 * the right, and a keyword box that narrows both lists. Area data comes either from the passed
 * hitchhiking detail or from a return-area request through storeService. It is held in mAreaList
 * as the unfiltered source that each search filters afresh. setDistrictContent fills both adapters
 * on load and after a search. Tapping a store posts an EventBus event chosen by mType and closes
 * the screen.
 */
package com.sollera.android.activity.hitchhiking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.adapter.hitchhiking.SelectStoreLeftItem;
import com.sollera.android.adapter.hitchhiking.SelectStoreLeftItem_;
import com.sollera.android.adapter.hitchhiking.SelectStoreRightItem;
import com.sollera.android.adapter.hitchhiking.SelectStoreRightItem_;
import com.sollera.android.db.snappydb.dao.StoreDao;
import com.sollera.android.event.HitchhikingListReturnStoreEvent;
import com.sollera.android.event.ReturnStoreEvent;
import com.sollera.android.model.Area;
import com.sollera.android.model.HitchhikingDetail;
import com.sollera.android.model.ReturnArea;
import com.sollera.android.model.Store;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.StoreService;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * SelectStoreActivity 选择可接车还车的停车厂
 */
@EActivity(R.layout.activity_select_store)
public class SelectStoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These extras are filled from the launching intent before afterViews runs; the city, store
     * and time values are read only by the return-car request, and mHitchhikingDetail only by the
     * hitchhiking branch.
     */
    @Extra
    String mCityId;
    @Extra
    String mReturnCarCityId;
    @Extra
    String mTakeCarStoreId;
    @Extra
    String mExpectedTakeAt;
    /**
     * Picks both the data source in afterViews and the event type in listClick; meant to hold one
     * of the SelectStoreType constants.
     */
    @Extra
    @SelectStoreType
    int mType;
    @Extra
    HitchhikingDetail.ResultEntity.FreeRidesEntity mHitchhikingDetail;
    /**
     * fuzzyQuery rebuilds results from this full list rather than from what is shown, so deleting
     * characters widens the match again.
     */
    List<Area> mAreaList;
    @ViewById
    EditText keyword_et;
    @ViewById
    ListView title_lv;
    @ViewById
    ListView content_lv;
    @Bean
    BaseService baseService;
    @Bean
    StoreService storeService;
    @Bean
    StoreDao storeDao;

    private DistrictAdapter districtAdapter;
    private RightAdapter rightAdapter;


    @AfterViews
    void afterViews() {
        // Both adapters are created before either data branch runs, because setDistrictContent and
        // the click handler write into them.
        content_lv.setAdapter(rightAdapter = new RightAdapter());
        content_lv.setOnItemClickListener(this);
        title_lv.setAdapter(districtAdapter = new DistrictAdapter());
        title_lv.setOnItemClickListener(this);

        // Debounce lets a search run only after 400 ms with no further text change, so typing a
        // word quickly filters once.
        addSubscription(RxTextView.textChangeEvents(keyword_et)
                        .debounce(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<TextViewTextChangeEvent>() {
                            @Override
                            public void call(TextViewTextChangeEvent event) {
                                fuzzyQuery(event.text().toString());
                            }
                        }, RxUtils.getAction1Throwable())
        );
        switch (mType) {
            case SelectStoreType.HITCHHIKING:

                // Hitchhiking mode already carries its return stores in the passed detail, so no
                // request or progress dialog is needed.
                mAreaList = mHitchhikingDetail.getReturn_car_stores();
                setDistrictContent(mAreaList);

                break;

            case SelectStoreType.RENT_RETURN: // 还车
                showProgressDialog();
                addSubscription(storeService.getReturnArea(mCityId, mReturnCarCityId, mTakeCarStoreId, mExpectedTakeAt
                        , this::initReturnArea));
        }
    }

    /**
     * Dismisses the dialog opened in afterViews, then uses only the areas of the first city in the
     * response as the unfiltered source.
     */
    public void initReturnArea(ReturnArea returnArea) {
        dismissProgressDialog();
        mAreaList = returnArea.getResult().getCities().get(0).getAreas();
        setDistrictContent(mAreaList);
    }

    /**
     * Last applied keyword, passed by RightAdapter to every store row it binds.
     */
    private String keywords = "";
    /**
     * Skips the first text event, which RxTextView emits with the field's current text on
     * subscription rather than from typing.
     */
    private boolean first = true;

    private void fuzzyQuery(String keyword) { // 模糊搜索停车厂
        if (first) {
            first = false;
            return;
        }
        this.keywords = keyword;
        // Each area is copied with only the stores whose names contain the keyword, and areas left
        // empty are dropped. For example, North {A Lot, B Lot} and South {C Lot} with keyword "A"
        // give only North {A Lot}. After observeOn, these steps run on the main thread.
        Observable.just(mAreaList).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Area>, Observable<Area>>() {
                    @Override
                    public Observable<Area> call(List<Area> list) {
                        return Observable.from(list);
                    }
                })
                .map(new Func1<Area, Area>() {
                    @Override
                    public Area call(Area area) {
                        return contains(area, keyword);
                    }
                })
                .filter(new Func1<Area, Boolean>() {
                    @Override
                    public Boolean call(Area area) {
                        return ListUtils.isNotEmpty(area.getStores());
                    }
                })
                .toList()
                .subscribe(new Action1<List<Area>>() {
                    @Override
                    public void call(List<Area> areas) {
                        setDistrictContent(areas);
                    }
                }, RxUtils.getAction1Throwable());
    }

    /**
     * Builds a new Area instead of editing the original, so mAreaList keeps every store for later
     * searches.
     */
    private Area contains(Area area, String keyword) {
        List<Store> list = containts(area.getStores(), keyword);
        return new Area().setArea_name(area.getArea_name()).setStores(list);
    }

    /**
     * Case-sensitive substring match that keeps the stores' original order.
     */
    private List<Store> containts(List<Store> stores, String keyword) {
        List<Store> list = new ArrayList<>();
        for (Store store : stores) {
            if (store.getName().contains(keyword)) {
                list.add(store);
            }

        }
        return list;
    }

    /**
     * Non-empty input replaces the left list, shows the first area's stores and highlights index
     * 0. Empty input clears both lists, so a search with no hits shows nothing.
     */
    private void setDistrictContent(List<Area> areaList) {
        if (ListUtils.isNotEmpty(areaList)) {
            districtAdapter.replaceAll(areaList);
            setRightContent(areaList.get(0));
            setLeftBackground(0);
        } else {
            districtAdapter.removeAll();
            rightAdapter.removeAll();
        }
    }

    private void setRightContent(Area area) {
        if (area == null) {
            return;
        }
        rightAdapter.replaceAll(area.getStores());
    }

    private void setLeftBackground(int position) {
        districtAdapter.setSelectedItemPosition(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the view id tells which one was tapped.
        switch (parent.getId()) {
            case R.id.content_lv:
                listClick(((Store) parent.getItemAtPosition(position)));
                break;

            case R.id.title_lv:
                setRightContent((Area) parent.getItemAtPosition(position));
                setLeftBackground(position);
                break;
        }
    }


    /**
     * With any type other than the two constants, no event is posted but the screen still closes.
     */
    public void listClick(Store item) {
        switch (mType) {
            case SelectStoreType.HITCHHIKING:
                EventBus.getDefault().post(new HitchhikingListReturnStoreEvent(item));
                break;

            case SelectStoreType.RENT_RETURN:
                EventBus.getDefault().post(new ReturnStoreEvent(item));
                break;
        }
        onBackPressed();
    }

    /**
     * Hitchhiking entry point: passes only the type and the detail holding the return stores.
     */
    public static void startActivity(Context context, @SelectStoreType int type, HitchhikingDetail.ResultEntity.FreeRidesEntity freeRidesEntity) {
        SelectStoreActivity_.intent(context)
                .mType(type)
                .mHitchhikingDetail(freeRidesEntity)
                .start();
    }

    /**
     * @param mCityId           还车 mCityId 是取车  租车/搭车 城市id
     * @param returnCarCityId   还车 是还车 城市id
     * @param takeCarStoreId    还车 取车  停车厂id
     * @param expectedTakeAt    还车 取车时间
     */
    public static void startActivity(Context context, @SelectStoreType int type,
                                     String mCityId, String returnCarCityId,
                                     String takeCarStoreId, String expectedTakeAt) {
        // Passes the four values that afterViews hands to storeService.getReturnArea.
        SelectStoreActivity_.intent(context)
                .mType(type)
                .mCityId(mCityId)
                .mReturnCarCityId(returnCarCityId)
                .mTakeCarStoreId(takeCarStoreId)
                .mExpectedTakeAt(expectedTakeAt)
                .start();
    }


    /**
     * Sets the same extras as the return-car startActivity but returns the builder unstarted, so
     * the caller chooses how to launch it.
     */
    public static SelectStoreActivity_.IntentBuilder_ getIntent(Context context, @SelectStoreType int type,
                                                                String mCityId, String returnCarCityId,
                                                                String takeCarStoreId, String expectedTakeAt) {
        return SelectStoreActivity_.intent(context)
                .mType(type)
                .mCityId(mCityId)
                .mReturnCarCityId(returnCarCityId)
                .mTakeCarStoreId(takeCarStoreId)
                .mExpectedTakeAt(expectedTakeAt);
    }


    /**
     * Reuses convertView when one is given and binds each store together with the current keyword.
     */
    private class RightAdapter extends SimpleBaseAdapter<Store> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectStoreRightItem item;
            if (convertView == null) {
                item = SelectStoreRightItem_.build(activity);
            } else {
                item = (SelectStoreRightItem) convertView;
            }
            item.bind(getItem(position), keywords);
            return item;
        }
    }

    private class DistrictAdapter extends SimpleBaseAdapter<Area> {

        /**
         * Starts at 0; each change redraws the visible rows so that only the row at this index is
         * drawn selected.
         */
        private int selectedItemPosition;

        public void setSelectedItemPosition(int selectedItemPosition) {
            this.selectedItemPosition = selectedItemPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectStoreLeftItem item;
            if (convertView == null) {
                item = SelectStoreLeftItem_.build(activity);
            } else {
                item = (SelectStoreLeftItem) convertView;
            }
            item.bind(getItem(position), position == selectedItemPosition);
            return item;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAreaList != null) {
            mAreaList.clear();
            mAreaList = null;
        }
    }
}
