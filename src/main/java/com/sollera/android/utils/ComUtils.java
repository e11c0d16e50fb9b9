/*
 * Collects client information and operation-log entries. The resolution, channel and
 * network-operator getters cache their results in static fields shared by all callers and
 * recompute whenever the cached value is still empty. uploadOperationLog(Context) builds a "class
 * name:label" string for the current activity and hands it to the name-and-type overload with
 * operation type 4.
 */
package com.sollera.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.model.OperationLogEntity;
import com.sollera.android.utils.permissions.PermissionsChecker_;
import com.meituan.android.walle.WalleChannelReader;

/**
 * 公共工具类
 */
public class ComUtils {

    private static String network_type;
    private static String device_resolution;
    private static String app_channel;
    private static String network_provider;
    /**
     * 上传全局操作记录
     * @param context 上下文
     */
    public static void uploadOperationLog(Context context){
        try {
            // If the context doesn't resolve to an activity, nothing is logged; lookup failures
            // such as an unknown component are reported through ExceptionUtils.printAndUpload.
            Activity _nowActivity = ActivityUtils.getActivity(context);
            if (_nowActivity != null) {
                ActivityInfo activityInfo =
                        _nowActivity.getPackageManager().getActivityInfo(_nowActivity.getComponentName(),
                                PackageManager.GET_META_DATA);
                String title = activityInfo.loadLabel(_nowActivity.getPackageManager()).toString();
                // For example, an activity class a.b.MainActivity labelled Settings gives
                // "a.b.MainActivity:Settings".
                String name = _nowActivity.getComponentName().getClassName() + ":" + title;
                uploadOperationLog(name, 4);
            }
        } catch (Exception ex){
            ExceptionUtils.printAndUpload(ex);
        }
    }

    /**
     * 上传全局操作记录
     * @param name 对应的开放的Activity、Fragment名称
     * @param operationType  操作分类@OperationLogEntity
     */
    public static void uploadOperationLog(String name, int operationType) {
        OperationLogEntity entity = new OperationLogEntity(name, operationType);
    }

    /**
     * 获取客户端分辨率信息.
     */
    public static String getDeviceResolution(){
        // 增加失败重试
        if(TextUtils.isEmpty(device_resolution)) {
            // Height comes first, e.g. height 1920 px and width 1080 px give "1920*1080".
            device_resolution = DisplayUtils.getHeightPx() + "*" + DisplayUtils.getWidthPx();
        }
        return device_resolution;
    }

    /**
     * 获取App 推广渠道
     */
    public static String getAPPChannel(){
        // 增加失败重试
        if(TextUtils.isEmpty(app_channel)) {
            app_channel = WalleChannelReader.getChannel(ApplicationReocar_.getInstance());
        }
        return app_channel;
    }

    /**
     * 获取运营商.
     * @param context
     */
    public static String getNetworkProvider(Context context) {
        try {
            // 增加失败重试
            if(TextUtils.isEmpty(network_provider)) {
                String[] permission = new String[]{Manifest.permission.READ_PHONE_STATE };
                // Without READ_PHONE_STATE nothing is queried and the cached value is returned as
                // is, which is null until a lookup has succeeded.
                if(PermissionsChecker_.getInstance_(context).lacksPermissions(permission)){
                    // 没有权限
                } else {
                    // 有权限
                    TelephonyManager telManager
                            = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telManager == null) {
                        // A missing telephony service returns an empty string without touching the
                        // cache.
                        return "";
                    }
                    // An empty operator name leaves the cache empty, so the next call queries
                    // again.
                    network_provider = telManager.getNetworkOperatorName();
                }
            }
        }catch (Exception ex){
            ExceptionUtils.printAndUpload(ex);
        }
        return network_provider;
    }

    public static boolean isTanswDevice() {
        return false;
    }
}
