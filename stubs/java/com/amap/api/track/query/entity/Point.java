package com.amap.api.track.query.entity;

/**
 * Stand-in for the AMap track SDK's Point (com.amap.api.track, not served): one track point.
 */
public class Point {

    private final double lat;
    private final double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
