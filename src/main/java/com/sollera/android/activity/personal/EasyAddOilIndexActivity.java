/*
 * Shows the easy-add-oil service entries from base data and opens the chosen one in
 * EasyAddOilWebActivity_. onCreate starts two independent requests: one stores the user's
 * third-party member id, and the other builds the list. When an entry is tapped for the first
 * time, a disclaimer dialog names its provider. Accepting the dialog caches the entry's title, so
 * later taps on that title skip the dialog. The web URL is the entry's URL followed by the member
 * id and the cached latitude and longitude.
 */
package com.sollera.android.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DetachableClickListener;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class EasyAddOilIndexActivity extends BaseActivity {
    /**
     * Starts empty and is filled only when the personal-info response arrives. A tap made before
     * then builds the URL with an empty member id.
     */
    private String thirdparty_member_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_add_oil_index);
        initToolbar();
        // The two requests are not ordered, so the list can appear before the member id is known.
        getThirdpartyMemberId();
        getData();
    }

    private void getThirdpartyMemberId() {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        if (personalCenter.getResult() == null) return;
                        // Overwritten on each successful response. If the response has no result,
                        // the value stays at its earlier content.
                        thirdparty_member_id =
                                StringUtils
                                        .trimToEmpty(personalCenter
                                                .getResult()
                                                .getThirdparty_member_id());
                    }
                });
    }

    private void getData() {
        BaseDataService_.getInstance_(this).getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>(this, true) {
                    @Override
                    public void onNext(BaseData baseData) {
                        // Any missing level (result, easy_add_oil section or an empty data list)
                        // leaves the screen without an adapter and shows nothing.
                        if (baseData.getResult() == null) return;
                        if (baseData.getResult().getEasy_add_oil() == null) return;
                        if (ListUtils.isEmpty(baseData.getResult().getEasy_add_oil().getDatas())) return;
                        // The view lookup and divider setup happen here, after the data checks,
                        // and getData runs only from onCreate, so the decoration is added once.
                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
                        recyclerView.addItemDecoration(new MyDividerItemDecoration(EasyAddOilIndexActivity.this, true, false));
                        CommonAdapter<BaseData.ResultEntity.EasyAddOilEntity.DatasEntity> adapter =
                                new CommonAdapter<BaseData.ResultEntity.EasyAddOilEntity.DatasEntity>(
                                        EasyAddOilIndexActivity.this,
                                        R.layout.item_easy_add_oil_index,
                                        baseData.getResult().getEasy_add_oil().getDatas()) {
                                    @Override
                                    protected void convert(ViewHolder holder,
                                                           final BaseData.ResultEntity.EasyAddOilEntity.DatasEntity datasEntity,
                                                           int position) {
                                        holder.setText(R.id.title_tv, datasEntity.getTitle());
                                        holder.setText(R.id.subtitle_tv,
                                                datasEntity.getSubTitle());
                                        SimpleDraweeView iconSdv = (SimpleDraweeView) holder.getView(R.id.icon_sdr);
                                        iconSdv.setImageURI(datasEntity.getIconUrl());

                                        holder.itemView.setOnClickListener(v ->
                                                onItemClick(datasEntity));
                                    }
                                };
                        recyclerView.setAdapter(adapter);
                    }
                });
    }

    private void onItemClick(BaseData.ResultEntity.EasyAddOilEntity.DatasEntity datasEntity) {
        // The cache key and value are both the entry title. A non-empty cached value means the
        // disclaimer was already accepted for that title.
        String cacheStr = getACache().getAsString(datasEntity.getTitle());
       if (!TextUtils.isEmpty(cacheStr)) {
            gotoActivity(datasEntity);
            return;
        }
        // 用户点击了我知道了
        DetachableClickListener listener = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The title is stored only when the positive button is pressed. Dismissing the
                // dialog any other way leaves the title uncached, so the next tap shows the dialog
                // again.
                getACache().put(datasEntity.getTitle(),datasEntity.getTitle());
                gotoActivity(datasEntity);
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("免责声明")
                .setMessage("本服务由" + datasEntity.getTitle() + "提供。相关服务和责任将由第三方承担。如有问题请咨询该公司客服。")
                .setPositiveButton("我知道了", listener)
                .create();
        // Links the wrapped listener to this dialog through DetachableClickListener before the
        // dialog is shown.
        listener.clearOnDetach(dialog);
        dialog.show();
    }

    private void gotoActivity(BaseData.ResultEntity.EasyAddOilEntity.DatasEntity datasEntity) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(datasEntity.getUrl()).append(thirdparty_member_id);
        String latitude = (String)BaseDataService_
                .getInstance_(this).cache.get(PreferenceDao.LAT);
        // A missing or empty cached coordinate is sent as "0", so the URL always carries both
        // parameters. With no location cached it ends in "&latitude=0&longitude=0".
        if (TextUtils.isEmpty(latitude)) latitude = "0";
        stringBuilder.append("&latitude=").append(latitude);
        String longitude = (String)BaseDataService_
                .getInstance_(this).cache.get(PreferenceDao.LNG);
        if (TextUtils.isEmpty(longitude)) longitude = "0";
        stringBuilder.append("&longitude=").append(longitude);

        EasyAddOilWebActivity_.intent(this)
                .mTitle(datasEntity.getTitle())
                // 拼接thirdparty_member_id
                .url(stringBuilder.toString())
                .start();
    }
}
