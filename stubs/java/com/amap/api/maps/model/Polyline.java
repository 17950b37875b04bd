package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap map SDK's Polyline (its served jar loads Android native libraries that
 * can't load here): one line drawn on the map.
 */
public final class Polyline {

    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }
}
