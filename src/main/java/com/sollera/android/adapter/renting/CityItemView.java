/*
 * Shows one city row in a city picker list and turns a tap on it into a selection. An adapter
 * calls bind for each row, which sets the follow icon, an alphabet header shown only on the first
 * row of each sort letter, and the city name with the search keyword colored. A tap on the row
 * container runs parent_ll, which acts on the type passed to the last bind. Type 2 toggles a
 * follow flag in place. A city flagged is_shou_qi opens a dialog offering another rental app. Any
 * other city is posted on EventBus and returned to the host activity, which is then finished.
 */
package com.sollera.android.adapter.renting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.db.snappydb.dao.BaseDataDao;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.event.HitchhikingListReturnCityEvent;
import com.sollera.android.event.HitchhikingListTakeCityEvent;
import com.sollera.android.event.LongRentCityEvent;
import com.sollera.android.event.ReturnCityEvent;
import com.sollera.android.event.SearchStoreCityEvent;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.City;
import com.sollera.android.model.OperationLogEntity;
import com.sollera.android.service.BaseService;
import com.sollera.android.utils.DownLoadAppUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

@EViewGroup(R.layout.select_city_item)
public class CityItemView extends RelativeLayout {
    @ViewById
    public TextView city_tv;
    @ViewById
    TextView catalog_tv;
    @ViewById
    ImageView follow_iv;

    City model;

    public static final String ARG_CITY = "ARG_CITY";

    /**
     * Storage permission checked before downloading the other rental app's package; a missing
     * grant starts PermissionsActivity instead of the download.
     */
    final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Bean
    BaseDataDao baseDataDao;
    @Bean
    CityDao cityDao;
    @Bean
    BaseService baseService;
    @Bean
    PermissionsChecker permissionsChecker;

    /**
     * Host activity used to start apps, show the dialog and finish with a result; the constructor
     * casts the given Context, so building this view from a Context that is not a BaseActivity
     * throws ClassCastException.
     */
    BaseActivity context;

    public CityItemView(Context context) {
        super(context);
        this.context = (BaseActivity) context;
    }

    /**
     * Picker mode copied from bind and read again at tap time by parent_ll, so a tap always acts
     * on the mode of the most recent bind.
     */
    int type;

    public void bind(City model, int position, List<City> data, String highlightKeyword, int type) {
        // A null model returns before any view or field is touched, so the row keeps the content
        // and model of its previous bind.
        if (model == null) {
            return;
        }
        this.model = model;
        this.type = type;
        if (type == 2) {
            follow_iv.setVisibility(VISIBLE);
        }
        follow_iv.setImageResource(model.isHitchhikingFollow() ? R.mipmap.select_city_checked : R.mipmap.select_city_uncheck);
        // The header appears only on the row whose position equals the first index of its letter
        // in data; for letters A, A, B, rows 0 and 2 get headers and row 1 does not.
        if (position == getFirstSortLetterPosition(data, model.getSortLetter())) {
            catalog_tv.setVisibility(View.VISIBLE);
            catalog_tv.setText(model.getSortLetter());
        } else {
            catalog_tv.setVisibility(View.GONE);
        }
        // Only the first match is colored: for area "Shanghai" and keyword "hai", indexOf gives 5
        // and end is 8, so characters 5 through 7 get the span.
        if (StringUtils.isNotBlank(highlightKeyword) && model.getArea().contains(highlightKeyword)) {
            int start = model.getArea().indexOf(highlightKeyword);
            int end = start + highlightKeyword.length();
            Spannable spannable = new SpannableString(model.getArea());
            spannable.setSpan(new ForegroundColorSpan(0xffed710d), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            city_tv.setText(spannable);
        } else {
            city_tv.setText(model.getArea());
        }
    }

    /**
     * Linear scan returning the first index whose sort letter equals sortLetter, or -1 when
     * ListUtils reports the list empty or nothing matches; bind calls it once per row, so each
     * bind costs time proportional to the list size.
     */
    public static int getFirstSortLetterPosition(List<City> list, String sortLetter) {
        if (ListUtils.isEmpty(list)) {
            return -1;
        }
        for (int i = 0, j = list.size(); i < j; i++) {
            if (list.get(i).getSortLetter().equals(sortLetter)) {
                return i;
            }
        }
        return -1;
    }

    @Click
    void parent_ll() {
        // A city without an id is ignored before the mode is checked, so no toggle, event, result
        // or dialog follows.
        if (StringUtils.isBlank(this.model.getId())) {
            return;
        }
        // In follow mode the tap only flips the model's flag and its icon; the activity stays open
        // so several cities can be marked.
        if (type == 2) {
            // 切换顺风车关注状态
            model.setHitchhikingFollow(!model.isHitchhikingFollow());
            follow_iv.setImageResource(model.isHitchhikingFollow() ? R.mipmap.select_city_checked : R.mipmap.select_city_uncheck);
            return;
        }
        if (model.is_shou_qi()) {//如果当前城市是首汽的
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                    // A null launch intent means the other app is not installed, which leads to
                    // the download path below.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.example.rentalcarapp");
                    if (intent == null) {
                        // The download URL comes from the cached base data; if the cache, its
                        // result or the URL is missing or blank, the positive button does nothing
                        // more.
                        BaseData baseData = baseService.getDataFromCache(baseDataDao, baseDataDao.CUR_KEY, BaseData.class);
                        if (baseData != null && baseData.getResult() != null && StringUtils.isNotBlank(baseData.getResult().getAndroidShouQiDowload())) {
                            if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
                                PermissionsActivity.startActivityForResult(context, 0, "[文件存储]", PERMISSIONS);
                            } else {
                                DownLoadAppUtils.downloadSQZCApk(context, baseData.getResult().getAndroidShouQiDowload());
                            }
                        }
                    } else {
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        //以下两行是为了在顶端启动一个新的应用
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.putExtra("reocarTOrentalcar", "200");
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };

            builder.message("该城市吉客暂未提供租车服务，推荐您前往首汽租车下单")
                    .title("提示")
                    .positiveAction("前往首汽租车")
                    .negativeAction("取消");

            // The dialog is shown through the host's support fragment manager with no tag.
            DialogFragment fragment = DialogFragment.newInstance(builder);
            fragment.show(context.getSupportFragmentManager(), null);
        } else {
            // Types 7 and 8 post the City itself; a type with no case posts nothing but still sets
            // the result and finishes the activity.
            switch (type) {
                case 1:
                    EventBus.getDefault().post(new ReturnCityEvent().setCity(model));
                    break;
                case 3:
                    EventBus.getDefault().post(new SearchStoreCityEvent().setCity(model));
                    break;
                case 4:
                    EventBus.getDefault().post(new HitchhikingListTakeCityEvent(model));
                    break;
                case 5:
                    EventBus.getDefault().post(new HitchhikingListReturnCityEvent(model));
                    break;
                case 9:
                    EventBus.getDefault().post(new LongRentCityEvent().setCity(model));
                    break;
                case 7:
                case 8:
                    EventBus.getDefault().post(model);
                    break;
            }
            // Records the chosen area in a static field on OperationLogEntity before the activity
            // closes.
            OperationLogEntity.city = model.getArea();
            Intent intent = new Intent();
            // The caller receives the City under ARG_CITY with RESULT_OK; setResult has to run
            // before finish for the result to be delivered.
            intent.putExtra(CityItemView.ARG_CITY, model);
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        }
    }
}
