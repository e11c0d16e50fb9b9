/*
 * Shows the details of one car model. onCreate binds the layout and calls init, which reads the
 * car id and an optional pick-up store id from the intent. init then takes the current city from
 * the cache and requests the car detail from StoreService. When the result arrives, the layout is
 * revealed and the data is bound. Up to five detail images fill the banner, and the car's tags are
 * listed in a RecyclerView. The static startActivity helpers build the intent with the extras init
 * expects.
 */
package com.sollera.android.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.old.ActivityCarDetailBinding;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.CarDetail;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.service.CityService_;
import com.sollera.android.service.StoreService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CarDetailActivity extends BaseActivity {
    private ActivityCarDetailBinding binding;
    /**
     * Intent extra key for the car id. The take-store key is a literal written both in init and in
     * the three-argument startActivity, so the two must stay identical.
     */
    public static final String ARG_CATAGE_ID = "ARG_CATAGE_ID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.old_activity_car_detail);
        initToolbar();
        init();
    }

    private void init(){
        String catageId = getIntent().getStringExtra(ARG_CATAGE_ID);
        // Null when the activity was started through the two-argument helper; it is passed on
        // unchanged.
        String storeId = getIntent().getStringExtra("ARG_TAKE_STORE_ID");
        City city = CityService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        // With no cached city, an empty id is sent rather than null.
        String cityId = city==null?"":city.getId();
        StoreService_.getInstance_(this).getCarDetail(this,catageId,cityId,storeId)
        .subscribe(new BaseRx2Observer<CarDetail>(this,true){
            @Override
            public void onNext(CarDetail carDetail) {
                // Visibility is switched on only here, after a result arrives.
                binding.layout.setVisibility(View.VISIBLE);
                binding.setCar(carDetail.getResult());
                initBanner(carDetail);
                RecyclerView rv = findViewById(R.id.car_tag_rv);
                UiUtils.initCarTagRecyclerView(activity,rv,carDetail.getResult().getVehicle_tag_values());
            }
        });
    }

    private void initBanner(CarDetail carDetail) {
        // Collects the five detail image URLs in order from 0 to 4 and skips blank ones. For
        // example, with only images 0 and 3 set, the banner gets two entries in that order.
        List<GuangGao.ResultEntity> banners = new ArrayList<>();
        if(StringUtils.isNotBlank(carDetail.getResult().getDetail_image_0_url())){
            banners.add(new GuangGao.ResultEntity().setShow_cover_pic_url(carDetail.getResult().getDetail_image_0_url()));
        }
        if(StringUtils.isNotBlank(carDetail.getResult().getDetail_image_1_url())){
            banners.add(new GuangGao.ResultEntity().setShow_cover_pic_url(carDetail.getResult().getDetail_image_1_url()));
        }
        if(StringUtils.isNotBlank(carDetail.getResult().getDetail_image_2_url())){
            banners.add(new GuangGao.ResultEntity().setShow_cover_pic_url(carDetail.getResult().getDetail_image_2_url()));
        }
        if(StringUtils.isNotBlank(carDetail.getResult().getDetail_image_3_url())){
            banners.add(new GuangGao.ResultEntity().setShow_cover_pic_url(carDetail.getResult().getDetail_image_3_url()));
        }
        if(StringUtils.isNotBlank(carDetail.getResult().getDetail_image_4_url())){
            banners.add(new GuangGao.ResultEntity().setShow_cover_pic_url(carDetail.getResult().getDetail_image_4_url()));
        }
        // With no images the banner is hidden and never started. Otherwise it is made visible
        // again, which matters if an earlier call hid it.
        if(banners.size() == 0){
            binding.banner.setVisibility(View.GONE);
            return;
        }else{
            binding.banner.setVisibility(View.VISIBLE);
        }
        binding.banner.setSource(banners).startScroll();
    }

    /**
     * Opens the detail page without a pick-up store, so init sends a null store id.
     */
    public static void startActivity(Context context, String carId){
        Intent intent = new Intent(context,CarDetailActivity.class);
        intent.putExtra(ARG_CATAGE_ID,carId);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, String carId,String takeStoreId){
        Intent intent = new Intent(context,CarDetailActivity.class);
        intent.putExtra(ARG_CATAGE_ID,carId);
        intent.putExtra("ARG_TAKE_STORE_ID",takeStoreId);
        context.startActivity(intent);
    }
}
