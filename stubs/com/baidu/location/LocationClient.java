// Stand-in for the Baidu location SDK's client (com.baidu.lbsyun, not served here). start() reads
// the platform's last known position (GPS when the options allow it, else network) and reports it
// once on the main thread to every registered listener: a fix as type 61/161, none as type 62. The
// city is read back with the platform Geocoder where one is present.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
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
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location fix = null;
        int type = BDLocation.TypeCriteriaException;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                if (option.isOpenGps()) {
                    fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    type = BDLocation.TypeGpsLocation;
                }
                if (fix == null) {
                    fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    type = BDLocation.TypeNetWorkLocation;
                }
            }
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix == null) {
            return result;
        }
        result.setLocType(type);
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        result.setRadius(fix.getAccuracy());
        try {
            if (Geocoder.isPresent()) {
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.setCity(addresses.get(0).getLocality());
                    result.setDistrict(addresses.get(0).getSubLocality());
                }
            }
        } catch (Exception e) {
            // no address lookup here: the position is reported without a city
        }
        return result;
    }
}
