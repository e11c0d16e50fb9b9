/*
 * Shows the long-rent offer list together with an ad banner, an explain action and a request
 * action. afterViews takes the city id from the cached City, or an empty string, and starts two
 * requests. initGuangGao keeps only ads whose page type is long_rent. initLongRentContent fills
 * the offer list using each offer's first price config and dismisses the progress dialog. The
 * explain action loads base data and shows its long-lease description in a dialog, and the request
 * action opens RequestLongRentActivity_.
 */
package com.sollera.android.activity.longrent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.LongRentContent;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.CityService;
import com.sollera.android.service.GuangGaoService;
import com.sollera.android.service.LongRentService;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.widget.SimpleImageBanner;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.long_rent_list_view)
public class LongRentListActivity extends BaseActivity {

    @ViewById
    RecyclerView recyclerView;

    @Bean
    public GuangGaoService guangGaoService;
    @Bean
    LongRentService longRentService;
    @Bean
    CityDao cityDao;
    @Bean
    CityService cityService;
    @Bean
    BaseService baseService;
    @Bean
    BaseDataService baseDataService;

    @ViewById
    SimpleImageBanner banner;

    @AfterViews
    void afterViews() {
        String cityId;
        // With no cached city the ads are requested with an empty city id instead of null.
        City city = baseService.getDataFromCache(cityDao);
        if (city != null) {
            cityId = city.getId();
        } else {
            cityId = "";
        }

        addSubscription(guangGaoService.getAll(cityId, result -> initGuangGao(result)));
        addSubscription(longRentService.getLongRentContent(result -> initLongRentContent(result)));
        // Only initLongRentContent dismisses this dialog, so it stays up until the offer list
        // arrives, whatever the ad request does.
        showProgressDialog();
    }

    public void initGuangGao(GuangGao result) {
        // A null result or null list returns early and leaves the banner in its layout state.
        if (result != null && result.getResult() != null) {
            List<GuangGao.ResultEntity> newResultList = new ArrayList<>();
            List<GuangGao.ResultEntity> resultEntities = result.getResult();
            for (GuangGao.ResultEntity resultEntity : resultEntities) {
                if ("long_rent".equals(resultEntity.getPage_type())) {
                    newResultList.add(resultEntity);
                }
            }
            // With no long_rent ads the banner is hidden and nothing is attached to it.
            if (newResultList.size() == 0) {
                banner.setVisibility(View.GONE);
                return;
            } else {
                banner.setVisibility(View.VISIBLE);
            }

            // With exactly one ad, auto scroll is turned off. With two or more, auto scroll is
            // left as it was.
            if (newResultList.size() == 1) {
                banner.setAutoScrollEnable(false);
            }
            banner.setSource(newResultList).startScroll();
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    // The handler holds the filtered list, so position indexes only the long_rent
                    // ads. For example, if ads 0 and 2 of the source match, position 1 is source
                    // ad 2.
                    guangGaoService.onClick(activity, newResultList.get(position));
                }
            });
        }
    }

    public void initLongRentContent(LongRentContent result) {
        dismissProgressDialog();
        // The adapter takes the result list directly without copying it.
        recyclerView.setAdapter(new CommonAdapter<LongRentContent.ResultEntity>(this, R.layout.item_long_rent_list, result.getResult()) {
            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, LongRentContent.ResultEntity resultEntity, int position) {
                SimpleDraweeView cover_iv = holder.getView(R.id.cover_iv);
                cover_iv.setImageURI(resultEntity.getPreview_new_image_url());
                holder.setText(R.id.name_tv, resultEntity.getCategory_name());
                // The row is joined from the sedan name, then displacement and gear with no
                // separator, then the seat count phrase. For example, values A, 2.0, AT and 5 give
                // A|2.0AT| followed by the seat phrase with 5.
                holder.setText(R.id.memo_tv, resultEntity.getSedan_name() + "|" + resultEntity.getDisplacement() + resultEntity.getGear_name() + "|乘坐" + resultEntity.getSeat_qty() + "人");
                // Only the first config supplies both prices. If the list is null or empty, both
                // price fields are set to empty, so a recycled row never shows another offer's
                // prices.
                if (resultEntity.getConfigs() != null && resultEntity.getConfigs().size() > 0) {
                    LongRentContent.ResultEntity.ConfigsEntity configsEntity = resultEntity.getConfigs().get(0);
                    holder.setText(R.id.day_price_tv, NumberUtils.trimNumber(configsEntity.getDay_price()));
                    holder.setText(R.id.sum_price_tv, NumberUtils.trimNumber(configsEntity.getSum_price()));
                } else {
                    holder.setText(R.id.day_price_tv, "");
                    holder.setText(R.id.sum_price_tv, "");
                }

                // The listener is set again on every bind, so a recycled row opens the offer it
                // now shows.
                holder.getView(R.id.more_price_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The package dialog receives the whole offer entity through its model
                        // builder.
                        LongRentPackageDialog_.builder().model(resultEntity).build().show(LongRentListActivity.this.getSupportFragmentManager(), "LongRentPackageDialog");
                    }
                });
            }
        });
    }

    @Click
    void explain_tv() {
        // The dialog is shown before the request, and initBaseData dismisses it.
        showProgressDialog();
        addSubscription(baseDataService.getBaseData(result -> initBaseData(result)));
    }

    public void initBaseData(BaseData result) {
        // The dismiss comes first inside the try, so an exception from the nested getters is still
        // printed after the dialog has closed, and no explain dialog appears.
        try {
            dismissProgressDialog();
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.message(result.getResult().getLong_lease_description().getDescription())
                    .title("提示")
                    .positiveAction("确定")
                    .negativeAction("取消");
            // The dialog is shown with a null tag, so it cannot be found again by tag.
            DialogFragment.newInstance(builder)
                    .show(activity.getSupportFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void request_long_rent() {
        // Opens the request screen through the subclass class, which is the one carrying the
        // wiring.
        startActivity(RequestLongRentActivity_.class);
    }
}
