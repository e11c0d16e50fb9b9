// Stand-in for Baidu's location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, not served). No
// positioning service is reached: start() reports, on the main thread, the device's last known
// location when one has been set with setLastKnownLocation (tests, a debug setting), else a
// result without a fix (locType 62, TypeCriteriaException).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation lastKnownLocation;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** The location the next start() reports; null reports no fix. */
    public static void setLastKnownLocation(BDLocation location) {
        lastKnownLocation = location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = lastKnownLocation != null ? lastKnownLocation : new BDLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
