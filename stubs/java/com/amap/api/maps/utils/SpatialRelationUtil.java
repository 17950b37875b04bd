package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Stand-in for the AMap map SDK's SpatialRelationUtil (its served jar loads Android native
 * libraries that can't load here): the point of a line nearest to a given point, with the index of
 * the segment (its first point) it lies on. Distances are taken on a local flat projection
 * (longitude scaled by the cosine of the latitude), which is exact enough at street scale.
 */
public final class SpatialRelationUtil {

    private SpatialRelationUtil() {
    }

    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) {
            return null;
        }
        if (points.size() == 1) {
            return new Pair<>(0, points.get(0));
        }
        double scale = Math.cos(Math.toRadians(point.latitude));
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = a.longitude * scale;
            double bx = b.longitude * scale;
            double px = point.longitude * scale;
            double dx = bx - ax;
            double dy = b.latitude - a.latitude;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : ((px - ax) * dx + (point.latitude - a.latitude) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            double nx = ax + t * dx;
            double ny = a.latitude + t * dy;
            double distance = (px - nx) * (px - nx) + (point.latitude - ny) * (point.latitude - ny);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = i;
                best = new LatLng(ny, nx / scale);
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
