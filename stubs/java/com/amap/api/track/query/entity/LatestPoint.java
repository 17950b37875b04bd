package com.amap.api.track.query.entity;

/**
 * Stand-in for the AMap track SDK's LatestPoint (com.amap.api.track, not served): a terminal's
 * last reported point.
 */
public class LatestPoint {

    private final Point point;

    public LatestPoint(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }
}
