// Stand-in for Baidu's map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not served): which gestures the map takes.
package com.baidu.mapapi.map;

/**
 * These flags are only stored, while the SDK's settings switch the map's gestures.
 */
public class UiSettings {
    boolean zoomGestures = true;
    boolean scrollGestures = true;
    boolean rotateGestures = true;
    boolean overlookingGestures = true;
    boolean compass = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
