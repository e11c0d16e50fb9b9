package com.sollera.android.activity.base;

import android.content.Intent;
import android.net.Uri;

import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.OsUtils;

/**
 * A web screen whose page can ask for the way to a place: the place opens in Baidu Map when it is
 * installed, else in AMap, else in any map app that takes a geo: address.
 */
public class BaseWebAndMapNaviActivity extends BaseWebActivity {

    /** lat/lng are Baidu (bd09ll) coordinates. */
    public void openNaviList(double lat, double lng, String name) {
        Intent intent;
        if (OsUtils.getAppIn("com.baidu.BaiduMap")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location=" + lat + "," + lng
                    + "&title=" + Uri.encode(name) + "&traffic=on&src=com.sollera.android"));
        } else if (OsUtils.getAppIn("com.autonavi.minimap")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=app&poiname=" + Uri.encode(name)
                    + "&lat=" + lat + "&lon=" + lng + "&dev=1"));
            intent.setPackage("com.autonavi.minimap");
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "("
                    + Uri.encode(name).replace("(", "%28").replace(")", "%29") + ")"));
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            ExceptionUtils.print(e);
            toast("未找到可用的地图应用");
        }
    }
}
