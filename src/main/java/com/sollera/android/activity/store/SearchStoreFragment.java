/*
 * Shows the stores of one city as two linked lists: the districts, and the stores of the selected
 * district. getAllStore loads every area of the city into areas, which stays the unfiltered
 * source. Keyword searches filter that list through SearchStoreService and redraw both lists
 * without replacing it. Tapping a store acts by the page type passed in through newInstance: it
 * may post events and go back, open the store detail, change an order's store after confirmation,
 * or return the store as the activity result.
 */
package com.sollera.android.activity.store;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.activity.order.ShowOrderDetailActivity_;
import com.sollera.android.activity.store.searchstore.SearchStoreFrom;
import com.sollera.android.model.Area;
import com.sollera.android.model.AreaStoreEntity;
import com.sollera.android.model.ChangeStore;
import com.sollera.android.model.City;
import com.sollera.android.model.Store;
import com.sollera.android.service.AreaStoreService;
import com.sollera.android.service.AreaStoreService_;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.SearchStoreService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.BaseRxSubscriber;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchStoreFragment extends BaseV4Fragment {

    private RecyclerView district_rv;
    private RecyclerView store_rv;

    /**
     * Index of the highlighted district. It is reset to 0 for each new district list and set by
     * district taps.
     */
    private int disctrictSelectedPosistion;

    private static final String ARG_KEY_WORD = "ARG_KEY_WORD";

    /**
     * Full area list from the last load. Keyword filtering always starts from this list, never
     * from a filtered result.
     */
    private List<Area> areas;

    private City city;

    private int type = SearchStoreFrom.DEFAULT;
    private String order_id;

    private AreaStoreService areaStoreService;
    private OrderService     orderService;

    /**
     * Set only from the arguments and never updated afterwards, so every reload through
     * getAllStore reapplies this same keyword.
     */
    private String searchKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written by newInstance. getInt returns 0 when ARG_TYPE is
        // missing from a non-null bundle.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("ARG_TYPE");
            order_id = arguments.getString("ARG_ORDER_ID");
            city = (City) arguments.getSerializable("ARG_CITY");
            searchKeyword = arguments.getString(ARG_KEY_WORD);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_store, container, false);
        district_rv = view.findViewById(R.id.district_rv);
        store_rv = view.findViewById(R.id.store_rv);

        district_rv.addItemDecoration(new MyDividerItemDecoration(getContext()));
        store_rv.addItemDecoration(new MyDividerItemDecoration(getContext()));

        // initService must run before getAllStore, which uses areaStoreService. Each new view
        // starts a fresh load.
        initService();
        getAllStore();
        return view;
    }

    private void initService() {
        areaStoreService = AreaStoreService_.getInstance_(getContext());
        orderService = OrderService_.getInstance_(getContext());
    }


    void onSearchKeywordChanged(String keyword) {
        // Filters the full areas field, not the lists on screen. The callback's areas parameter
        // shadows the field, so the field keeps the unfiltered list for the next keyword. An empty
        // result clears both lists; otherwise the first remaining district and its stores are
        // shown.
        SearchStoreService_.getInstance_(getActivity())
                .onSearchKeywordChanged(this, areas, keyword, new Consumer<List<Area>>() {
                    @Override
                    public void accept(@NonNull List<Area> areas) throws Exception {
                        if (ListUtils.isEmpty(areas)) {
                            setDisctrictRecyclerView(new ArrayList<>());
                            setStoreRecyclerView(new ArrayList<>());
                        } else {
                            setDisctrictRecyclerView(areas);
                            setStoreRecyclerView(areas.get(0).getStores());
                        }
                    }
                });
    }

    private void setDisctrictRecyclerView(List<Area> areas) {
        // A new list always shows its first district's stores, so the highlight starts there too.
        disctrictSelectedPosistion = 0;
        district_rv.setAdapter(new CommonAdapter<Area>(getContext(), R.layout.item_search_store_disctrict, areas) {
            @Override
            protected void convert(ViewHolder holder, final Area area, final int position) {
                TextView districtTv = holder.getView(R.id.district_tv);
                holder.setText(R.id.district_tv, area.getArea_name());
                if (position == disctrictSelectedPosistion) {
                    districtTv.setTextColor(Color.BLACK);
                    districtTv.setBackgroundColor(Color.WHITE);
                } else {
                    districtTv.setTextColor(0xFF969696);
                    districtTv.setBackgroundColor(0xFFE8E8E8);
                }
                // The position is captured when the row is bound. notifyDataSetChanged rebinds
                // every row, so the old highlight clears and the new one is painted.
                holder.itemView.setOnClickListener(v -> {
                    setStoreRecyclerView(area.getStores());
                    disctrictSelectedPosistion = position;
                    notifyDataSetChanged();
                });
            }
        });
    }

    private void setStoreRecyclerView(List<Store> stores) {
        store_rv.setAdapter(new CommonAdapter<Store>(getContext(), R.layout.item_search_store_store, stores) {
            @Override
            protected void convert(ViewHolder holder, final Store store, int position) {
                holder.setText(R.id.shop_name_tv, store.getName());
                holder.setText(R.id.address_tv, store.getAddress());
                TextView distanceTv = holder.getView(R.id.distance_tv);
                // A distance of 0 shows an empty label with a more arrow that opens the store
                // detail, while a nonzero distance is formatted by StringUtils.formatDistance with
                // no arrow. Both branches set the drawable and the text because the RecyclerView
                // reuses rows.
                if (store.getDistance() == 0) {
                    distanceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search_store_more, 0);
                    distanceTv.setOnClickListener(view -> StoreDetailActivity_.intent(getActivity()).store_id(store.getId()).start());
                    distanceTv.setText("");
                } else {
                    distanceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    distanceTv.setText(StringUtils.formatDistance(store.getDistance()));
                }

                // The badge visibility is set either way, so a reused row never keeps another
                // store's 24h badge.
                if (ListUtils.containsString(store.getStore_tag(), "24h")) {
                    holder.setVisible(R.id.store_tag_24h_iv, true);
                } else {
                    holder.setVisible(R.id.store_tag_24h_iv, false);
                }

                // Tapping the whole row runs the action that listClick picks by type.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listClick(store);
                    }
                });
            }
        });
    }

    /**
     * Loads districts and stores for the current city. The load returns early when the result or
     * its areas are empty, and the lists already on screen are then left unchanged. A first area
     * without stores shows an empty store list. A keyword held from creation is applied only once
     * the full list is in areas.
     */
    private void getAllStore() {
        areaStoreService.getAllAreaStore(this, city.getId())
                .subscribe(new BaseRx2Observer<AreaStoreEntity>(getContext(), true) {
                    @Override
                    public void onNext(AreaStoreEntity areaStore) {
                        if (areaStore.getResult() == null) {
                            return;
                        }
                        // areas is assigned before the empty check, so after an empty load later
                        // keyword searches run against that list while the screen still shows the
                        // old lists.
                        areas = areaStore.getResult().getAreas();
                        if (ListUtils.isEmpty(areas)) {
                            return;
                        }
                        setDisctrictRecyclerView(areas);
                        Area area = areas.get(0);
                        if (ListUtils.isEmpty(area.getStores())) {
                            area.setStores(new ArrayList<>());
                        }

                        setStoreRecyclerView(area.getStores());
                        // Runs after the full lists are drawn, so the filtered lists replace them.
                        if (StringUtils.isNotBlank(searchKeyword)) {
                            onSearchKeywordChanged(searchKeyword);
                        }
                    }
                });
    }

    private void listClick(Store store) {
        // Stores with no id are dropped before any action runs.
        if (store == null || TextUtils.isEmpty(store.getId())) {
            return;
        }
        switch (type) {
            // Taps on the DEFAULT type do nothing.
            case SearchStoreFrom.DEFAULT:

                break;
            case SearchStoreFrom.RENTING_CAR:
            case SearchStoreFrom.CAR_CATEGORY:
                // When the store's city name differs from the current city's area, a City built
                // from the store's city id and name is posted first. Receivers therefore get the
                // city before the store, and the screen then closes through back navigation.
                if (!store.getCity_name().equals(city.getArea())) {
                    City storeCity = new City().setId(store.getCity_id()).setArea(store.getCity_name());
                    EventBus.getDefault().post(storeCity);
                }
                EventBus.getDefault().post(store);
                getActivity().onBackPressed();
                break;
            case SearchStoreFrom.SEARCH_STORE:
                StoreDetailActivity_.intent(this).store_id(store.getId()).start();
                break;

            case SearchStoreFrom.SHOW_ORDER_DETAIL:
                changeStore(store);
                break;

            // Any other type returns the store to the caller under ARG_STORE with RESULT_OK and
            // closes the activity.
            default:
                Intent intent = new Intent();
                intent.putExtra("ARG_STORE", store);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    /**
     * Asks for confirmation and shows the store name; cancel just closes the dialog. On confirm,
     * the order from the activity's ARG_ORDER_ID extra is moved to this store. The response
     * message is always shown, and only code 0 opens the order detail for that order.
     */
    private void changeStore(Store store) {
        new AlertDialog.Builder(this.mContext)
                .setTitle("修改门店")
                .setMessage(store.getName())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog();
                        addSubscription(
                                orderService.changeOrderStore(order_id, store.getId())
                                        .subscribe(new BaseRxSubscriber<ChangeStore>() {
                                            @Override
                                            public void call(ChangeStore changeStore) {
                                                dismissProgressDialog();
                                                ToastUtils.showShort(changeStore.getResult().getMsg());
                                                if (changeStore.getResult().getCode() == 0) {
                                                    ShowOrderDetailActivity_.intent(getContext()).mOrderId(order_id).start();
                                                }
                                            }
                                        })
                        );
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * When the new city has areas, the reload redraws the district list and resets the highlight
     * to the first district.
     */
    void onCityChanged(City city) {
        this.city = city;
        getAllStore();
    }


    /**
     * Packs the activity's page type, city, order id and pending keyword into the arguments that
     * onCreate reads. The keyword is null when nothing was typed before the list was created.
     */
    public static SearchStoreFragment newInstance(int pageFrom, City city, String order_id, String searchKeyword) {
        SearchStoreFragment searchStoreFragment = new SearchStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_TYPE", pageFrom);
        bundle.putSerializable("ARG_CITY", city);
        bundle.putString("ARG_ORDER_ID", order_id);
        bundle.putString(ARG_KEY_WORD, searchKeyword);
        searchStoreFragment.setArguments(bundle);
        return searchStoreFragment;
    }

}
