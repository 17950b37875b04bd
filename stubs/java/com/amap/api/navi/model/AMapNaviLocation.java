package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap navigation SDK's AMapNaviLocation (its served jar loads Android native
 * libraries that can't load here): a position during navigation (the stand-in page reports none).
 */
public class AMapNaviLocation {

    private final LatLng coord;

    public AMapNaviLocation(LatLng coord) {
        this.coord = coord;
    }

    public LatLng getCoord() {
        return coord;
    }
}
