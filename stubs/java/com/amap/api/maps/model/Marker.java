package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's Marker (its served jar loads Android native libraries that can't
 * load here): one marker on the map; moving or removing it redraws the map.
 */
public final class Marker {

    /** What the map does when a marker changes. */
    public interface Host {
        void markerChanged(Marker marker);

        void markerRemoved(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private LatLng position;
    private Object object;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        host.markerChanged(this);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void remove() {
        host.markerRemoved(this);
    }
}
