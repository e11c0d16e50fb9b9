// Stand-in for AppUpdate's DownloadManager: download() only records the request (no APK is fetched from outside the machine).
package com.azhon.appupdate.manager;

import android.content.Context;

public class DownloadManager {
    private static DownloadManager instance;
    private String apkVersionName = "";
    private String apkDescription = "";
    private boolean showNewerToast;
    private String apkName = "";
    private String apkUrl = "";
    private int smallIcon;
    private boolean downloadRequested;

    /**
     * The context is ignored here, whereas the library keeps it to start the download.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        downloadRequested = true;
    }

    public String getApkName() {
        return apkName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    /** Whether download() was called (stand-in accessor). */
    public boolean isDownloadRequested() {
        return downloadRequested;
    }
}
