package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for the AMap map SDK's CameraUpdateFactory (its served jar loads Android native
 * libraries that can't load here). Zoom levels stay within 3..20, as the SDK's do; a bounds update
 * centres the box and picks the largest zoom that fits it inside the view less the padding (the zoom
 * is kept while the view has no size yet).
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, clamp(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, clamp(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, clamp(current.zoom + 1), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, clamp(current.zoom - 1), current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h) -> {
            double west = AMap.mercatorX(bounds.southwest.longitude);
            double east = AMap.mercatorX(bounds.northeast.longitude);
            double north = AMap.mercatorY(bounds.northeast.latitude);
            double south = AMap.mercatorY(bounds.southwest.latitude);
            LatLng centre = new LatLng(AMap.latitudeOf((north + south) / 2), AMap.longitudeOf((west + east) / 2));
            float zoom = current.zoom;
            int width = w - 2 * padding;
            int height = h - 2 * padding;
            if (width > 0 && height > 0) {
                double spanX = Math.max(east - west, 1e-12);
                double spanY = Math.max(south - north, 1e-12);
                double fit = Math.min(width / (256.0 * spanX), height / (256.0 * spanY));
                zoom = (float) (Math.log(fit) / Math.log(2));
            }
            return new CameraPosition(centre, clamp(zoom), current.tilt, current.bearing);
        });
    }

    private static float clamp(float zoom) {
        return Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom));
    }
}
