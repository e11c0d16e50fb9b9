/*
 * Gates the caller's work behind Android runtime permissions through the PermissionUtils builder
 * chain. Each method checks whether the permissions are already held, requests them only when one
 * is missing, and calls the supplied function on the paths it treats as success. Below API 23 (M)
 * the permission check is skipped. The methods differ in how they handle a refusal: the phone
 * request sends the user to app settings, the storage, location and camera request carries on
 * regardless, and the location request reports back through onCancel or openLocation. None of them
 * keeps state between calls.
 */
package com.sollera.android.util

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

object PermissionUtil {
    /**
     * 电话 权限
     */
    fun requestPhone(context: Context, function: () -> Unit = {}) {
        // Runtime permission prompts exist only from API 23, so older devices go straight to
        // function.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                // In the chain, rationale handles the explain-first case and callback receives the
                // outcome. Nothing is asked until request() is called.
                PermissionUtils.permission(
                    Manifest.permission.READ_PHONE_STATE
                ).rationale { _, shouldRequest ->
                    XpopUtils.showCenterTip(context, content = "去开启权限？") { baseDialog ->
                        baseDialog.dismiss()
                        // Confirming the dialog opens this app's system settings page, where the
                        // user has to grant the permission by hand.
                        PermissionUtils.launchAppDetailsSettings()
                    }
                }.callback { isAllGranted, granted, deniedForever, denied ->
                    if (!isAllGranted) {
                        // Any denial, including one marked permanent, shows the same settings
                        // prompt and does not run function. Function runs only once the permission
                        // is granted, whether here or on a later call.
                        XpopUtils.showCenterTip(context, content = "去开启权限？") { baseDialog ->
                            baseDialog.dismiss()
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    } else {
                        function()
                    }
                }.request()
            } else {
                function()
            }
        } else {
            function()
        }
    }


    /**
     * 存储 定位 相机 权限
     */
    fun request(context: Context, function: () -> Unit = {}) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The four permissions are checked as one set, so if any one of them is missing, all
            // four are requested.
            if (!PermissionUtils.isGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA
                )
            ) {
                // The rationale step runs function directly instead of showing an explanation.
                PermissionUtils.permission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA
                ).rationale { _, shouldRequest ->
                    function()
                }.callback { isAllGranted, granted, deniedForever, denied ->
                    // 无论是否全部授权都继续执行
                    if (!isAllGranted) {
                        // Both branches run function, so a denial changes only which permissions
                        // the caller ends up with. Code that runs after this call must cope with
                        // any of the four being absent.
                        function()
                    } else {
                        function()
                    }
                }.request()
            } else {
                function()
            }
        } else {
            function()
        }
    }


    /**
     * Runs function only when the GPS provider is on and both location permissions are held. Every
     * other path shows a toast, then calls onCancel (permission refused) or openLocation (GPS off).
     */
    fun isRequestLocation(
        context: Context,
        function: () -> Unit,
        onCancel: () -> Unit,
        openLocation: () -> Unit
    ) {
        val mLocationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is checked before any permission. When GPS is off the user is never prompted; only
        // the toast and openLocation run.
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both coarse and fine location must be held, so holding only coarse still
                // triggers a request.
                if (!PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    PermissionUtils.permission(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ).rationale { _, shouldRequest ->
                        ToastUtils.showShort("定位权限不开启，将不能使用定位功能")
                        // A rationale is treated the same as a refusal: toast, then onCancel.
                        onCancel()
                    }.callback { isAllGranted, granted, deniedForever, denied ->
                        if (!isAllGranted) {
                            ToastUtils.showShort("定位权限不开启，将不能使用定位功能")
                            onCancel()
                        } else {
                            function()
                        }
                    }.request()
                } else {
                    function()
                }
            } else {
                // Below API 23 the GPS check is the only gate before function.
                function()
            }
        } else {
            ToastUtils.showShort("定位权限不开启，将不能使用定位功能")
            openLocation()
        }
    }
}
