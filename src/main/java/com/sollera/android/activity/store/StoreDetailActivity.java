/*
 * Shows one store's details, car categories and phone numbers, loaded by store_id.
 * AndroidAnnotations processes the class: store_id arrives as an intent extra, storeService is
 * injected, and the click methods are bound to views. afterViews runs once the views exist and
 * fetches the detail. The loaded store is kept in store and bound into the layout. Until it
 * arrives, more does nothing, submit only shows a toast, and address's failure is caught.
 */
package com.sollera.android.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.databinding.ActivityStoreDetailBinding;
import com.sollera.android.model.City;
import com.sollera.android.model.Store;
import com.sollera.android.model.StoreDetail;
import com.sollera.android.service.StoreService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.ExpandedLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class StoreDetailActivity extends BaseMapNaviActivity {

    @Extra
    String store_id;
    @Bean
    StoreService storeService;

    private ActivityStoreDetailBinding binding;

    private Store store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_detail);
        
        // Car categories scroll horizontally.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }


    @Click
    public void more() {
        if (store != null) {
            StoreEvaluationActivity.startActivity(activity, store_id);
        }
    }

    @Click
    void address() {
        try {
            // The coordinate string is split on a comma and its second value is passed first, so
            // "a,b" becomes openNaviList(b, a, name). A store not yet loaded, a missing comma or a
            // non-numeric part throws and is only logged.
            String[] coordinates = store.getCoordinate().split(",");
            openNaviList(Double.valueOf(coordinates[1]), Double.valueOf(coordinates[0]), store.getName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Click
    public void submit() {
        if (this.store == null) {
            ToastUtils.showShort("请稍后再试");
            return;
        }
        // The store's own city is built from its id and name, and this same city and store are
        // each passed twice to MainActivity.
        City                fromCity = new City();
        fromCity.setId(store.getCity_id());
        fromCity.setArea(store.getCity_name());

        MainActivity.startActivity(activity, fromCity, store, fromCity, store);
    }

    @AfterViews
    void afterViews() {
        storeService.getStoreDetail(this, store_id)
                .subscribe(new BaseRx2Observer<StoreDetail>(this, true) {
                    @Override
                    public void onNext(StoreDetail storeDetail) {
                        // binding.layout becomes visible only with a non-null result, and a null
                        // result leaves the screen as it was.
                        if (storeDetail.getResult() == null) {
                            return;
                        }
                        binding.layout.setVisibility(View.VISIBLE);
                        store = storeDetail.getResult();
                        binding.setStore(store);

                        setCarData(store);
                    }
                });
    }

    private void setCarData(Store store) {
        binding.recyclerView.setAdapter(new CommonAdapter<Store.CarCategoryEntity>(this, R.layout.item_store_detail_car, store.getCar_category()) {
            @Override
            public void convert(ViewHolder holder, final Store.CarCategoryEntity carCategoryEntity, int position) {
                holder.setText(R.id.name, carCategoryEntity.getCategory_name());
                SimpleDraweeView imageView = holder.getView(R.id.image);
                imageView.setImageURI(carCategoryEntity.getPreview_new_image_url());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each car opens its detail with the category id and this store's id.
                        CarDetailActivity.startActivity(activity, carCategoryEntity.getId(), store_id);
                    }
                });
            }
        });

        ExpandedLinearLayoutManager expandedLinearLayoutManager = new ExpandedLinearLayoutManager(this);
        expandedLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Phone numbers are listed vertically and take no focus or nested scrolling of their own.
        binding.phoneRecyclerView.setLayoutManager(expandedLinearLayoutManager);
        binding.phoneRecyclerView.setFocusable(false);
        binding.phoneRecyclerView.setNestedScrollingEnabled(false);

        // With no phone list the adapter is never set, and the list stays empty.
        if (store.getMultiple_tel() == null) {
            return;
        }
        binding.phoneRecyclerView.setAdapter(new CommonAdapter<String>(this, R.layout.item_store_detail_phone, store.getMultiple_tel()) {
            @Override
            public void convert(ViewHolder holder, String phone, int position) {
                holder.setText(R.id.phone_tv, phone);
            }
        });
    }

    /**
     * Starts the generated StoreDetailActivity_, which fills store_id from the extra.
     */
    public static void startActivity(Context context, String storeId) {
        StoreDetailActivity_.intent(context).store_id(storeId).start();
    }
}
