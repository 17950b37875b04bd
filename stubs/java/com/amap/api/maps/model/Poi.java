package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's Poi (its served jar loads Android native libraries that can't load
 * here): a named place, as the navigation page takes its start and end.
 */
public final class Poi {

    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }
}
