/*
 * Shows per-day rent prices and details for one car type. onCreate reads the city, car type,
 * stores, times and channel id from the Intent built by startActivity, finds the views, then
 * starts two requests. getGroupDayRentsFromNetAndPost fills the price section and day list;
 * getCarDetail fills the specification texts and image banner. Only showDayPrice reveals the
 * scroll area and the submit button, and onClickSubmit just finishes the activity.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.renting.EveryDayRentAdapter;
import com.sollera.android.event.ShowGroupEveryRentEvent;
import com.sollera.android.model.CarDetail;
import com.sollera.android.model.CarTypeEntity;
import com.sollera.android.model.City;
import com.sollera.android.model.ComputePriceResult;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.Store;
import com.sollera.android.service.ComputePriceService_;
import com.sollera.android.service.StoreService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.sollera.android.widget.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

public class DayRentActivity extends BaseActivity {

    private RecyclerView dayRentGv;

    private SimpleImageBanner banner;

    private CarTypeEntity carTypeEntity;
    private City city;
    private Store take_store;
    private Store return_store;
    private String take_at;
    private String return_at;
    private String orderChannelId;

    private Button submitBtn;

    private NestedScrollView nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initIntent and initView must both precede setData, because the requests read the Intent
        // fields and their callbacks write to dayRentGv, banner and the other views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_rent);
        initToolbar();
        initIntent();
        initView();
        setData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Each key matches one written by startActivity; setData dereferences city, carTypeEntity
        // and both stores, so those extras must be present.
        city = (City) intent.getSerializableExtra("ARG_CITY");
        carTypeEntity = (CarTypeEntity) intent.getSerializableExtra("ARG_CAR_TYPE");
        take_store = (Store) intent.getSerializableExtra("ARG_TAKE_STORE");
        return_store = (Store) intent.getSerializableExtra("ARG_RETURN_STORE");
        take_at = intent.getStringExtra("ARG_TAKE_TIME");
        return_at = intent.getStringExtra("ARG_RETURN_TIME");
        orderChannelId = intent.getStringExtra("ARG_ORDER_CHANNEL_ID");
    }

    private void initView() {
        dayRentGv = findViewById(R.id.gridView);
        banner = findViewById(R.id.banner);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        submitBtn = findViewById(R.id.submit_btn);
    }

    private void setData() {
        setDayRentData();
        setCarDetailsData();
    }


    /**
     * 设置Banner
     */
    private void setBanner(CarDetail car) {
        // Collects up to five detail images in order 0 to 4, skipping blank URLs; with only images
        // 0 and 3 set, the banner gets two slides.
        List<GuangGao.ResultEntity> bannerList = new ArrayList<>();
        if (StringUtils.isNotBlank(car.getResult().getDetail_image_0_url()))
            bannerList.add(new GuangGao.ResultEntity().setShow_cover_pic_url(car.getResult().getDetail_image_0_url()));
        if (StringUtils.isNotBlank(car.getResult().getDetail_image_1_url()))
            bannerList.add(new GuangGao.ResultEntity().setShow_cover_pic_url(car.getResult().getDetail_image_1_url()));
        if (StringUtils.isNotBlank(car.getResult().getDetail_image_2_url()))
            bannerList.add(new GuangGao.ResultEntity().setShow_cover_pic_url(car.getResult().getDetail_image_2_url()));
        if (StringUtils.isNotBlank(car.getResult().getDetail_image_3_url()))
            bannerList.add(new GuangGao.ResultEntity().setShow_cover_pic_url(car.getResult().getDetail_image_3_url()));
        if (StringUtils.isNotBlank(car.getResult().getDetail_image_4_url()))
            bannerList.add(new GuangGao.ResultEntity().setShow_cover_pic_url(car.getResult().getDetail_image_4_url()));

        // With no images the banner is hidden rather than started empty.
        if (bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        banner.setSource(bannerList).startScroll();
    }

    /**
     * 设置车型详情数据
     */
    private void setCarDetailsData() {
        // Requests details by car type id and city id. The callback fills fixed text views by id,
        // and the extended attributes only when that object is non-null; otherwise those views
        // keep their layout text.
        StoreService_.getInstance_(this).getCarDetail(this,
                carTypeEntity.getId(),
                city.getId(),
                null)
                .subscribe(new BaseRx2Observer<CarDetail>() {
                    @Override
                    public void onNext(CarDetail car) {
                        setTextViewText(R.id.tv_name, car.getResult().getName1());
                        setTextViewText(R.id.tv_displacement, car.getResult().getDisplacement1());
                        setTextViewText(R.id.tv_gear_type, car.getResult().getGear_name());
                        // A sedan name A, 5 seats and gear B give "A  5座  B", with two spaces
                        // between the parts.
                        setTextViewText(R.id.tv_describe, car.getResult().getSedan_name() + "  " +
                                car.getResult().getSeat_qty1() + "座  " + car.getResult().getGear_name());
                        if (car.getResult().getCar_category_extend_attribute() != null) {
                            setTextViewText(R.id.tv_tianchuang, car.getResult().getCar_category_extend_attribute().getTian_chuang1());
                            setTextViewText(R.id.tv_jinqi, car.getResult().getCar_category_extend_attribute().getJin_qi_xing_shi1());
                            setTextViewText(R.id.tv_leida, car.getResult().getCar_category_extend_attribute().getLei_da1());
                            setTextViewText(R.id.tv_zuoyi, car.getResult().getCar_category_extend_attribute().getZuo_yi1());
                            setTextViewText(R.id.tv_shake_fangshi, car.getResult().getCar_category_extend_attribute().getShake_fangshi());
                        }
                        setBanner(car);
                    }
                });
    }

    /**
     * 设置按天数分天租金情况
     */
    private void setDayRentData() {
        // Quotes rent for the chosen stores, times, car type and channel; each emitted
        // ShowGroupEveryRentEvent is rendered by showDayPrice.
        ComputePriceService_.getInstance_(this).getGroupDayRentsFromNetAndPost(this, take_store.getId(),
                return_store.getId(),
                take_at,
                return_at,
                carTypeEntity.getId(),
                orderChannelId)
                .subscribe(new BaseRx2Observer<ShowGroupEveryRentEvent>(this, true) {
                    @Override
                    public void onNext(ShowGroupEveryRentEvent event) {
                        showDayPrice(event);
                    }
                });
    }

    /**
     * Fills the price section: an optional pre-authorisation line, the average daily price, a
     * per-day base service fee and the per-day list. It then reveals the scroll view and the
     * submit button.
     */
    private void showDayPrice(ShowGroupEveryRentEvent event) {
        if (StringUtils.isNotBlank(event.getPre_authorization_price())) {
            setTextViewText(R.id.pre_auth_price_tv, String.format("预授权：%s元",event.getPre_authorization_price()));
        }

        setTextViewText(R.id.tv_day_rent, event.getAverage_price() + "元");
        //基础服务费
        String jichuPrice = null;
        // Looks for the entry named 基础服务费; if several match, the last one wins. Its value is
        // divided by getPrice_lease, so a value of 60 and a price_lease of 3 give 20 (20.0 if the
        // quotient is floating point) in the 元/天 label.
        for (ComputePriceResult.PriceDetailEntity priceDetailEntity : event.getPriceDetailEntities()) {
            if (priceDetailEntity.getName().equals("基础服务费")) {
                jichuPrice = priceDetailEntity.getValue() / event.getPrice_lease() + "";
            }
        }
        // When no entry matched, jichuPrice stays null and the fee line is hidden.
        if (StringUtils.isNotBlank(jichuPrice)) {
            setViewVisible(R.id.base_service_price_tv, View.VISIBLE);
            setTextViewText(R.id.base_service_price_tv, String.format("基础服务费：%s元/天", jichuPrice));
        } else {
            setViewVisible(R.id.base_service_price_tv, View.GONE);
        }
        if (ListUtils.isNotEmpty(event.getList())) {
            // The adapter gets take_at and return_at along with the list; an empty list leaves the
            // RecyclerView without an adapter.
            EveryDayRentAdapter adapter = new EveryDayRentAdapter(event.getList(), take_at, return_at);
            dayRentGv.addItemDecoration(new MyDividerItemDecoration(this));
            dayRentGv.setAdapter(adapter);
        }

        // Runs even when the list is empty, and these two views are revealed nowhere else, so
        // nothing appears until the price request emits.
        nestedScrollView.setVisibility(View.VISIBLE);
        submitBtn.setVisibility(View.VISIBLE);
    }

    public void setTextViewText(int id, String text) {
        // findViewById returns null for an id not in this layout, which would make setText throw.
        TextView textView = findViewById(id);
        textView.setText(text);
    }

    public void setViewVisible(int id, int visibility) {
        View view = findViewById(id);
        view.setVisibility(visibility);
    }

    public void onClickSubmit(View view) {
        // Closes the screen without setting a result.
        finish();
    }

    /**
     * Builds the Intent read by initIntent. City, CarTypeEntity and Store travel as Serializable
     * extras. takeAt and returnAt are plain strings, later passed to the price request and the day
     * adapter.
     */
    public static void startActivity(Context activity, City city, CarTypeEntity carTypeEntity, String takeAt, String returnAt, Store take_store, Store return_store, String orderChannelId) {
        Intent intent = new Intent(activity, DayRentActivity.class);
        intent.putExtra("ARG_CITY", city);
        intent.putExtra("ARG_CAR_TYPE", carTypeEntity);
        intent.putExtra("ARG_TAKE_TIME", takeAt);
        intent.putExtra("ARG_RETURN_TIME", returnAt);
        intent.putExtra("ARG_TAKE_STORE", take_store);
        intent.putExtra("ARG_RETURN_STORE", return_store);
        intent.putExtra("ARG_ORDER_CHANNEL_ID", orderChannelId);
        activity.startActivity(intent);

    }
}
