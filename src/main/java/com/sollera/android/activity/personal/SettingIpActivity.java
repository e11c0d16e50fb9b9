/*
 * Lets the user pick the main and mstand server base URLs, either by typing them or by tapping one
 * of the preset ApiAddress entries. afterViews loads the cached Preference into model and fills
 * both fields from it or from the ApplicationReocar defaults. It then builds the preset list. Both
 * the submit button and a preset tap end in setUrl, which stores the pair in model, on the
 * application instance and in preferenceDao, then calls quit. quit drops the signed-in session,
 * reloads base data from the network, and on success opens MainActivity and closes this screen.
 */
package com.sollera.android.activity.personal;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.ApplicationReocar;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.db.snappydb.dao.PersonalCenterDao_;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.model.Preference;
import com.sollera.android.network.ApiAddress;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.setting_ip_view)
public class SettingIpActivity extends BaseActivity {


    @Bean
    BaseService baseService;
    @Bean
    PreferenceDao preferenceDao;

    @ViewById
    EditText mainUrl, mstandUrl;
    @ViewById
    RecyclerView recyclerView;

    /**
     * Preference read from the cache in afterViews; it is null when nothing is cached, and setUrl
     * updates and saves this same object.
     */
    Preference model;

    @AfterViews
    void afterViews() {
        model = baseService.getDataFromCache(preferenceDao);
        // Each field falls back on its own: a cached blank mainUrl with a set mstandUrl shows the
        // default main URL beside the cached mstand URL.
        if (model != null && StringUtils.isNotBlank(model.getMainUrl())) {
            mainUrl.setText(model.getMainUrl());
        } else {
            mainUrl.setText(ApplicationReocar.MAIN_URL);
        }
        if (model != null && StringUtils.isNotBlank(model.getMstandUrl())) {
            mstandUrl.setText(model.getMstandUrl());
        } else {
            mstandUrl.setText(ApplicationReocar.M_STAND_URL);
        }
        initIpAddress();
    }

    private void initIpAddress() {

        // Every ApiAddress constant becomes one button labelled with its name. A tap applies that
        // constant's ipMain and ipMobile pair straight away, without the blank check that submit
        // does.
        recyclerView.setAdapter(new CommonAdapter<ApiAddress>(this, R.layout.item_ip_address_btn,
                Arrays.asList(ApiAddress.values())) {

            @Override
            protected void convert(ViewHolder holder, ApiAddress apiAddress, int i) {
                holder.setText(R.id.name_btn, apiAddress.name);
                holder.itemView.setOnClickListener(view -> {
                    setUrl(apiAddress.ipMain, apiAddress.ipMobile);
                });
            }
        });

    }


    @Click
    void submit(){

        // Values are trimmed and checked. A blank entry is not applied or saved.
        String main = mainUrl.getText().toString().trim();
        String mstand = mstandUrl.getText().toString().trim();
        if (StringUtils.isBlank(main) || StringUtils.isBlank(mstand)) {
            ToastUtils.showShort("地址不能为空");
            return;
        }
        setUrl(main, mstand);
    }

    void setUrl(String main, String mstand) {
        // Nothing saves a preference before the first switch, so the first one starts a new one.
        if (model == null) model = new Preference();
        model.setMainUrl(main);
        model.setMstandUrl(mstand);

        // The pair goes to the running application instance and to the preference store, so later
        // reads from either see the new addresses.
        ApplicationReocar_.getInstance().setUrl(main, mstand);
        preferenceDao.saveCur(model);

        quit();
    }

    private void quit() {
        // The user cache, the personal-center cache, the analytics profile and the auth token are
        // all cleared before base data is requested again.
        LoginService_.getInstance_(this).clearUserCache();
        baseService.removeDataFromCache(PersonalCenterDao_.getInstance_(this));
        MobclickAgent.onProfileSignOff();
        ApplicationReocar_.getInstance().removeAuthToken();

        ActivityCollector.getInstance().finishMain();
        // The dialog stays up until the base-data callback dismisses it, then MainActivity is
        // started and this screen finishes.
        showProgressDialog();
        addSubscription(BaseDataService_.getInstance_(this).getBaseDataFromNetwork((baseData) -> {
            ToastUtils.showShort("设置成功");
            dismissProgressDialog();
            MainActivity.startActivity(this);
            finish();
        }));
    }
}
