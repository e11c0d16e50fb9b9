package com.sollera.android.service;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sollera.android.ApplicationReocar_;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class SettingService extends BaseService {


    /**
     * 开始评分
     */
    public void startGrade() {
        String packageName = ApplicationReocar_.getInstance().getPackageName();
        launchMarketDetail(packageName, "");
    }

    /**
     * 启动应用市场发现界面
     *
     * @param mMarketPackage 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，某些应用商店可能会失败
     */
    public void launchMarketDetail(String packageName, String mMarketPackage) {
        try {
            // A null or empty package name returns silently and starts nothing.
            if (TextUtils.isEmpty(packageName))
                return;
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With an empty market package the intent is not restricted, so the system chooses the
            // handler; otherwise only that package may handle it.
            if (!TextUtils.isEmpty(mMarketPackage))
                intent.setPackage(mMarketPackage);
            // The activity is started from the application object rather than from an activity,
            // which requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationReocar_.getInstance().startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no installed app able to handle the intent, is printed and
            // swallowed.
            e.printStackTrace();
        }
    }
}
