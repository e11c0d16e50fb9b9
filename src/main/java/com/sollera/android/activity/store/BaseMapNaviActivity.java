/*
 * Opens a store location in an installed map app, and can take a one-shot device location fix
 * through the Baidu location SDK. openNaviList stores the target coordinates and name in fields.
 * It then shows a bottom sheet when both Baidu Map and AMap are installed, launches the only
 * installed one directly, or offers to install Baidu Map. startBaiduLocation shows a progress
 * dialog and starts the shared LocationClient; the listener hides the dialog and stops the client
 * after its first callback. It saves usable fixes to preferences and passes them to
 * afterReceiveLocationSuccess.
 */
package com.sollera.android.activity.store;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.Store;
import com.sollera.android.service.PreferenceService;
import com.sollera.android.service.PreferenceService_;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.OsUtils;
import com.sollera.android.utils.ToastUtils;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.widget.Button;

public class BaseMapNaviActivity extends BaseActivity {

    /**
     * Created lazily by initNaviLoc and reused for every later location request.
     */
    private LocationClient naviLocClient;
    PreferenceService preferenceService;

    private NaviLocationListenner naviLocationListenner;
    /**
     * Target of the current navigation request in the coordinate system startAMapNavi converts
     * from. openNaviList writes these fields, and the launch methods read them later, possibly
     * from a bottom-sheet click.
     */
    private double lat;
    private double lng;

    private String storeName;

    /**
     * Hook for subclasses, empty by default. It is called only after a fix of an accepted type has
     * been saved.
     */
    protected void afterReceiveLocationSuccess(BDLocation location) {

    }

    private class NaviLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping here makes every start a single-fix request. The progress dialog is
            // dismissed even when the location is null or the fix is rejected.
            dismissProgressDialog();
            naviLocClient.stop();
            if (location == null) {
                return;
            }
            try {
                int locType = location.getLocType();
                // Only these result types count as a usable position; any other type shows a
                // failure toast and skips both the save and the hook.
                if (locType == BDLocation.TypeGpsLocation //GPS定位结果，GPS定位成功
                        || locType == 65 // 定位缓存的结果
                        || locType == 66 // 离线定位结果，通过requestOfflineLocaiton调用时对应的返回结果
                        || locType == 68 // 网络连接失败时，查找本地离线定位时对应的返回结果
                        || locType == BDLocation.TypeNetWorkLocation //网络定位结果，网络定位成功
                ) {
                    preferenceService = PreferenceService_.getInstance_(BaseMapNaviActivity.this);
                    // saveCoordinate takes longitude before latitude.
                    if (preferenceService != null)
                        preferenceService.saveCoordinate(location.getLongitude(), location.getLatitude());
                    afterReceiveLocationSuccess(location);
                } else {
                    ToastUtils.showLong("定位失败,请重新尝试.");
                }

            } catch (Exception e) {
                e.printStackTrace();
                toast(e);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }


    public void initNaviLoc() {
        // The null guard makes repeated calls reuse one client and register the listener only
        // once. The options request GPS, bd09ll coordinates and address data.
        if (naviLocClient == null) {
            // 实例化
            naviLocClient = new LocationClient(getApplicationContext());
            naviLocationListenner = new NaviLocationListenner();
            naviLocClient.registerLocationListener(naviLocationListenner);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            naviLocClient.setLocOption(option);
        }
    }

    public void openNaviList(Store store) {
        try {
            // The coordinate is stored as "longitude,latitude": for "121.47,31.23", index 1 gives
            // lat 31.23 and index 0 gives lng 121.47. A null coordinate, a missing comma or an
            // unparsable number is caught and only printed, so nothing opens.
            String[] coordinates = store.getCoordinate().split(",");
            double lat = Double.valueOf(coordinates[1]);
            double lng = Double.valueOf(coordinates[0]);
            openNaviList(lat, lng, store.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openNaviList(double lat, double lng, String storeName) {
        this.lat = lat;
        this.lng = lng;
        this.storeName = storeName;
        initNaviLoc();
        // The sheet is built on every call but shown only when both map apps are installed; its
        // buttons read the fields set above.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.Material_App_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.map_list_view, null);

        Button baiduMap = view.findViewById(R.id.baiDuMap);
        baiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBaiduNavi();
            }
        });
        Button aMap = view.findViewById(R.id.aMap);
        aMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAMapNavi();
            }
        });

        Button cancele = view.findViewById(R.id.cancel);
        cancele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.cancel();
            }
        });


        // Each app's presence is checked by package name. When neither is found, the Baidu Map
        // install prompt is shown, not the AMap one.
        boolean hasBaiduMap = false;
        boolean hasAMap = false;
        if (OsUtils.getAppIn("com.baidu.BaiduMap")) {
            baiduMap.setVisibility(View.VISIBLE);
            hasBaiduMap = true;
        }

        if (OsUtils.getAppIn("com.autonavi.minimap")) {
            aMap.setVisibility(View.VISIBLE);
            hasAMap = true;
        }
        if (hasBaiduMap && hasAMap) {
            mBottomSheetDialog.contentView(view).show();
        } else if (hasBaiduMap) {
            startBaiduNavi();
        } else if (hasAMap) {
            startAMapNavi();
        } else {
            showDownloadBaiDuMapDialog();
        }
    }

    /**
     * The progress dialog shown here is dismissed by the listener on the first callback.
     */
    protected void startBaiduLocation() {
        showProgressDialog();
        initNaviLoc();
        naviLocClient.start();
    }

    private void startBaiduNavi() {
        try {
            Intent intent = new Intent();
            // The marker URI puts latitude before longitude, and the store name is URI-encoded so
            // spaces or ampersands cannot break the query. If starting the activity throws, the
            // install prompt is shown instead.
            intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lng + "&title=" + Uri.encode(storeName) + "&traffic=on&src=com.reocar"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showDownloadBaiDuMapDialog();
        }
    }

    private void startAMapNavi() {
        // AMap uses a different coordinate system, so the stored Baidu coordinates are converted
        // before the URI is built.
        LatLng baiduLatLng = new LatLng(lat, lng);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(baiduLatLng);
        LatLng latLng_new = converter.convert();
        try {
            Intent intent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("androidamap://viewMap?sourceApplication=吉客出行" +
                                    "&poiname=" + Uri.encode(storeName) +
                                    "&lat=" + latLng_new.latitude +
                                    "&lon=" + latLng_new.longitude +
                                    "&dev=0"));
            // Restricting the intent to the AMap package means only that app can handle it. If
            // launching fails, the catch asks AMapUtils for the latest AMap app and reports the
            // exception.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception e) {
            AMapUtils.getLatestAMapApp(getApplicationContext());
            ExceptionUtils.printAndUpload(e);
        }
    }

    private void showDownloadBaiDuMapDialog() {
        // The positive button sends the user to the latest Baidu Map app through OpenClientUtil.
        // Both buttons then fall through to the builder's default handling.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                OpenClientUtil.getLatestBaiduMapApp(BaseMapNaviActivity.this);
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        builder.message("您尚未安装百度地图app或app版本过低，点击确认安装？")
                .title("提示")
                .positiveAction("确定")
                .negativeAction("取消");
        DialogFragment.newInstance(builder).show(getSupportFragmentManager(), null);
    }

    private void showDownloadAMapDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                AMapUtils.getLatestAMapApp(ApplicationReocar_.getInstance());
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        builder.message("您尚未安装高德地图app或app版本过低，点击确认安装？")
                .title("提示")
                .positiveAction("确定")
                .negativeAction("取消");
        DialogFragment.newInstance(builder).show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending request and detaches the listener so the SDK no longer calls back into
        // this activity after it is destroyed.
        if (naviLocClient != null) {
            naviLocClient.stop();
            if (naviLocationListenner != null)
                naviLocClient.unRegisterLocationListener(naviLocationListenner);
            naviLocationListenner = null;
        }
    }
}
