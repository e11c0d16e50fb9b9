// Stand-in for the Tencent map SDK's Marker: a marker kept as data (nothing is drawn).
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** The real marker plays its animation; nothing is drawn here. */
    public void startAnimation() {
    }
}
