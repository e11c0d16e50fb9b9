/*
 * Lists other stores that can rent the chosen car category for the given take and return times,
 * measured from the original store. It first searches a 10 km radius. If that is empty the button
 * offers a 20 km search, and if that is also empty the button becomes a back button. Tapping a
 * store fetches its detail and opens order confirmation with that store as both take and return
 * store. startActivity packs the extras that initVariable reads back.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.order.OrderConfirmActivity;
import com.sollera.android.model.CarTypeEntity;
import com.sollera.android.model.Store;
import com.sollera.android.model.StoreChangeListEntity;
import com.sollera.android.model.StoreDetail;
import com.sollera.android.service.CarTypeService_;
import com.sollera.android.service.StoreService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StoreChangeActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.car_category_name_tv)
    TextView carCategoryNameTv;
    @BindView(R.id.car_desc_tv)
    TextView carDescTv;
    @BindView(R.id.car_image_sdr)
    SimpleDraweeView carImageSdr;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_btn)
    Button emptyBtn;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;

    /**
     * Passed to the service as strings and also compared in onNext to choose the empty-state
     * message.
     */
    private static final String DISTANCE_10_KM = "10";
    private static final String DISTANCE_20_KM = "20";
    /**
     * This label also acts as state: onClickNext reads it back from the button to decide between
     * going back and searching wider.
     */
    private static final String FINISH_BTN_TEXT = "返回";
    private CarTypeEntity carTypeEntity;
    private String take_at;
    private String return_at;
    private Store store;
    private String order_channel_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_change);
        // Binding must precede init because initVariable writes into the bound views right away.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        initVariable();
        // The request is asynchronous, so the divider added on the next line is in place before
        // any result arrives.
        getOtherStore(DISTANCE_10_KM);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(activity));
    }

    private void initVariable() {
        Intent intent = getIntent();
        // Keys must match those written in startActivity. A missing ARG_TAKE_STORE or ARG_CAR_TYPE
        // extra makes the following view setup throw NullPointerException.
        store = (Store) intent.getSerializableExtra("ARG_TAKE_STORE");
        carTypeEntity = (CarTypeEntity) intent.getSerializableExtra("ARG_CAR_TYPE");
        take_at = intent.getStringExtra("ARG_TAKE_TIME");
        return_at = intent.getStringExtra("ARG_RETURN_TIME");
        order_channel_id = intent.getStringExtra("ARG_ORDER_CHANNEL_ID");

        carCategoryNameTv.setText(carTypeEntity.getCategory_name());
        // Builds a one-line summary. For example, displacement "1.6L", gear "AT", 5 seats and
        // vehicle "Sedan" give "1.6L AT/5座 Sedan".
        carDescTv.setText(carTypeEntity.getDisplacement()
                + " "
                + carTypeEntity.getGear_name()
                + "/" + carTypeEntity.getSeat_qty()
                + "座 "
                + carTypeEntity.getVehicle_name());

        carImageSdr.setImageURI(carTypeEntity.getPreview_new_image_url());
        storeNameTv.setText(store.getName());
    }

    private void getOtherStore(final String distance) {
        CarTypeService_.getInstance_(this).getStoresByCarCategoryAndTime(
                this, store.getId(), carTypeEntity.getId(),
                take_at, return_at, order_channel_id, distance
        ).subscribe(new BaseRx2Observer<StoreChangeListEntity>(this, true) {
            @Override
            public void onNext(StoreChangeListEntity storeChangeListEntity) {
                List<StoreChangeListEntity.ResultEntity> result = storeChangeListEntity.getResult();
                // On an empty result the message depends on the radius that was searched. At 10 km
                // the button offers a wider search. At any other radius the button gets
                // FINISH_BTN_TEXT, so the next tap leaves the screen.
                if (ListUtils.isEmpty(result)) {
                    if (DISTANCE_10_KM.equals(distance)) {
                        emptyTv.setText("附近暂时没有可租门店");
                        emptyBtn.setText("扩大查找范围");
                    } else {
                        emptyTv.setText("该车型都租满了，看看其他车型吧");
                        emptyBtn.setText(FINISH_BTN_TEXT);
                    }

                    emptyLl.setVisibility(View.VISIBLE);
                    // Returning here leaves any previously shown list and title untouched.
                    return;
                }

                // Shows the title and hides the empty panel. A new adapter is set on each
                // successful call, so a 20 km result replaces the earlier list.
                titleTv.setVisibility(View.VISIBLE);
                emptyLl.setVisibility(View.GONE);

                initRecyclerView(result);
            }

            /**
             * 初始化RecyclerView
             *
             * @param result
             */
            private void initRecyclerView(final List<StoreChangeListEntity.ResultEntity> result) {
                recyclerView.setAdapter(new CommonAdapter<StoreChangeListEntity.ResultEntity>(
                        activity, R.layout.item_store_change, result
                ) {
                    @Override
                    protected void convert(ViewHolder holder, final StoreChangeListEntity.ResultEntity item, int position) {
                        // Distance is formatted by StringUtils and the average price is trimmed by
                        // NumberUtils and prefixed with "¥".
                        holder.setText(R.id.store_name_tv, item.getStore_name())
                                .setText(R.id.store_address_tv, item.getStore_adress())
                                .setText(R.id.store_distance_tv,
                                        "距离原门店：" + StringUtils.formatDistance(item.getDistance()))
                                .setText(R.id.store_average_price_tv,
                                        "¥" + NumberUtils.trimNumber(item.getAverage_price()));

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the store id is available on the list item, so the full
                                // Store is fetched before navigating.
                                getStoreToOrderConfirm(item.getStore_id());
                            }
                        });
                    }

                    /**
                     * 获取门店信息
                     * @param storeId
                     */
                    private void getStoreToOrderConfirm(final String storeId) {
                        StoreService_.getInstance_(activity).getStoreDetail(activity, storeId)
                                .subscribe(new BaseRx2Observer<StoreDetail>(activity, true) {
                                    @Override
                                    public void onNext(StoreDetail storeDetail) {
                                        // This local shadows the original-store field. A null
                                        // detail result simply stops without opening anything.
                                        Store store = storeDetail.getResult();
                                        if (store == null) {
                                            return;
                                        }
                                        // 跳转到订单确认页
                                        new OrderConfirmActivity.IntentBuilder(activity)
                                                .car_type(carTypeEntity)
                                                .take_store(store)
                                                .return_store(store)
                                                .take_at(take_at)
                                                .return_at(return_at)
                                                .order_channel_id(order_channel_id)
                                                .start();
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Reads the button label set in onNext. The back label leaves the screen; any other label
     * repeats the search at 20 km.
     */
    public void onClickNext(View view) {
        if (FINISH_BTN_TEXT.equals(emptyBtn.getText().toString())) {
            onBackPressed();
        } else {
            getOtherStore(DISTANCE_20_KM);
        }
    }

    /**
     * The extra keys must stay identical to those read in initVariable.
     */
    public static void startActivity(Context context,
                                     Store takeStore,
                                     CarTypeEntity carType,
                                     String take_at,
                                     String return_at,
                                     String order_channel_id) {
        Intent intent = new Intent(context, StoreChangeActivity.class);
        intent.putExtra("ARG_TAKE_STORE", takeStore);
        intent.putExtra("ARG_CAR_TYPE", carType);
        intent.putExtra("ARG_TAKE_TIME", take_at);
        intent.putExtra("ARG_RETURN_TIME", return_at);
        intent.putExtra("ARG_ORDER_CHANNEL_ID", order_channel_id);
        context.startActivity(intent);
    }
}
