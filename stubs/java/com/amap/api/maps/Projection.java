package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap map SDK's Projection (its served jar loads Android native libraries that
 * can't load here): between map points and view pixels for the current camera (the camera target
 * is the view's centre). A runner can tap a marker at toScreenLocation(marker.getPosition()).
 */
public final class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double world = AMap.worldSize(camera.zoom);
        double x = (AMap.mercatorX(point.longitude) - AMap.mercatorX(camera.target.longitude)) * world;
        double y = (AMap.mercatorY(point.latitude) - AMap.mercatorY(camera.target.latitude)) * world;
        return new Point((int) Math.round(map.getWidth() / 2.0 + x), (int) Math.round(map.getHeight() / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double world = AMap.worldSize(camera.zoom);
        double x = AMap.mercatorX(camera.target.longitude) + (point.x - map.getWidth() / 2.0) / world;
        double y = AMap.mercatorY(camera.target.latitude) + (point.y - map.getHeight() / 2.0) / world;
        return new LatLng(AMap.latitudeOf(y), AMap.longitudeOf(x));
    }
}
