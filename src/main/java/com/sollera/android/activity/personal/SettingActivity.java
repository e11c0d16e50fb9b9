/*
 * Settings screen that adapts to login state, offers an app update when one is reported, and
 * handles logout. afterViews sets the visibility of the login-only section and exit button, then
 * asks updateService for update info, whose callback swaps the version text for an update button
 * and keeps the info for the update dialog. Click handlers open other screens or show dialogs;
 * exit asks for confirmation and then calls the same ExitEvent handler the event bus uses. That
 * handler calls the quit service and, in its callback, clears the member id, user and
 * personal-center caches and auth token, and posts a PersonalCenter event.
 */
package com.sollera.android.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.CommonAlertDialogFragment;
import com.sollera.android.activity.main.UpdateDialogFragment_;
import com.sollera.android.activity.store.FavoriteStoreActivity_;
import com.sollera.android.db.snappydb.dao.PersonalCenterDao;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.event.ExitEvent;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.OperationLogEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.UpdateInfo;
import com.sollera.android.model.User;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.QuitService;
import com.sollera.android.service.SettingService;
import com.sollera.android.service.UpdateService;
import com.sollera.android.utils.BaseRxSubscriber;
import com.rey.material.widget.Button;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.old_activity_setting)
public class SettingActivity extends BaseActivity {
    @Bean
    LoginService loginService;
    @Bean
    SettingService settingService;
    @Bean
    BaseService baseService;
    @ViewById
    TextView updateTv;
    @ViewById
    ImageView updateBtn;
    @ViewById
    Button exit;
    @ViewById
    LinearLayout needLoginSetting;
    @ViewById
    LinearLayout settingIp;

    @Bean
    QuitService quitService;
    @Bean
    PersonalCenterDao personalCenterDao;
    @Bean
    UpdateService updateService;
    @Bean
    UserDao userDao;
    /**
     * Null until initUpdateStatus runs; updateBtn passes it as the update dialog's model.
     */
    UpdateInfo updateInfo;


    @AfterViews
    void afterViews() {
        initData();
        // initUpdateStatus is handed to the service as the callback for its result, and the
        // returned subscription is kept through addSubscription.
        addSubscription(
                updateService.getUpdate(this::initUpdateStatus));
    }

    private void initData() {
        // Version text shown until update info arrives; initUpdateStatus hides it and shows
        // updateBtn in its place.
        updateTv.setText(getString(R.string.aboutUpdated) + " V1.0.0");
        // The login-only settings group and the exit button follow the same login check, so a
        // logged-out user sees neither.
        if (loginService.isLogin()) {
            needLoginSetting.setVisibility(View.VISIBLE);
            exit.setVisibility(View.VISIBLE);
        } else {
            needLoginSetting.setVisibility(View.GONE);
            exit.setVisibility(View.GONE);
        }
    }

    public void initUpdateStatus(UpdateInfo updateInfo) {
        updateBtn.setVisibility(View.VISIBLE);
        updateTv.setVisibility(View.GONE);
        this.updateInfo = updateInfo;
    }

    @Click
    void change_password() {
        startActivity(ChangePasswordActivity.class);
        // Finishing removes settings from the back stack, so leaving the next screen does not come
        // back here; settingIp does the same.
        finish();
    }

    @Click
    void settingIp() {
        startActivity(SettingIpActivity_.class);
        finish();
    }

    @Click
    void favorite_store() {
        startActivity(FavoriteStoreActivity_.class);
    }

    @Click
    void grade() {
        settingService.startGrade();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(User bean) {
        initData();
        finish();
    }

    @Click
    void updateBtn() {
        UpdateDialogFragment_.builder().model(updateInfo).build().show(getSupportFragmentManager(), "updateDialog");
    }

    @Click
    void aboutUs() {
        startActivity(AboutActivity_.class);
    }

    @Click
    void exit() {
        // On confirm the ExitEvent handler is called directly with finish set rather than posted
        // on the bus, so this activity closes once the quit callback runs.
        CommonAlertDialogFragment.newInstance("确定退出该账号吗", view ->
                onEventMainThread(new ExitEvent().setFinish(true))
        ).show(getSupportFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitEvent event) {
        User user = loginService.getDataFromCache(userDao);
        // Without a cached user holding a non-null result, no quit request is sent and nothing is
        // cleared or finished.
        if (user != null && user.getResult() != null)
            addSubscription(
                    quitService.quit().subscribe(new BaseRxSubscriber<BaseEntity>() {
                        @Override
                        public void call(BaseEntity baseEntity) {
                            // Cleanup runs in the subscriber's call with the quit response,
                            // resetting the member id before the cached user and personal-center
                            // data are removed.
                            OperationLogEntity.member_id = "";
                            loginService.clearUserCache();
                            baseService.removeDataFromCache(personalCenterDao);
                            MobclickAgent.onProfileSignOff();
                            // Posted after the caches are cleared, so any PersonalCenter
                            // subscriber reacting to it runs after the logout cleanup.
                            EventBus.getDefault().post(new PersonalCenter());
                            ApplicationReocar_.getInstance().removeAuthToken();
                            // Only the exit flow sets finish; an ExitEvent without it logs out but
                            // keeps this screen open.
                            if (event.isFinish()) {
                                finish();
                            }
                        }
                    }));

    }
}
