// Stand-in for Baidu's map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not served): the map of a MapView. No map
// tiles are drawn: it keeps the overlays, the camera and the user's location, shows an info
// window's view inside the MapView, and reports marker and window taps.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindow infoWindow;
    private MapStatus mapStatus;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    /**
     * The listener is only stored and nothing here calls it, while the SDK calls it when a marker
     * is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        View view = window.descriptor == null ? null : window.descriptor.view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(v -> {
                if (window.listener != null) {
                    window.listener.onInfoWindowClick();
                }
            });
            // The view goes in at the MapView's default spot, ignoring the window's position and
            // yOffset; the SDK draws it above that point.
            mapView.addView(view);
        }
    }

    public void hideInfoWindow() {
        if (infoWindow != null && infoWindow.descriptor != null && infoWindow.descriptor.view != null) {
            mapView.removeView(infoWindow.descriptor.view);
        }
        infoWindow = null;
    }

    /**
     * The camera takes the new status at once, with no animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.status;
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        animateMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** (sic) the SDK's own spelling. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

}
