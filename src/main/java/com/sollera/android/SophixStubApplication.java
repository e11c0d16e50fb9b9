/*
 * Boots Sophix patch loading before the real application starts: attachBaseContext installs
 * MultiDex and then configures and initializes SophixManager. The nested stub class names the
 * application class that Sophix hands control to, and the load listener only writes log lines.
 */
package com.sollera.android;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Sophix 热更新入口
 *
 * @SophixEntry指定真实的Application
 */

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @SophixEntry(ApplicationReocar_.class)
    @Keep
    static class RealApplicationStub {}
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before initSophix so the secondary dex files can be loaded when Sophix starts.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        String appVersion = "1.0.0";
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_APP_ID","YOUR_SOPHIX_APP_SECRET", "YOUR_SOPHIX_RSA_SECRET")
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG,"sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG,"sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }

}
