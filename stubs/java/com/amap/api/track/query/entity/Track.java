package com.amap.api.track.query.entity;

import java.util.List;

/**
 * Stand-in for the AMap track SDK's Track (com.amap.api.track, not served): one recorded track,
 * its id, driven distance in metres and points.
 */
public class Track {

    private final long trid;
    private final double distance;
    private final List<Point> points;
    private final Point startPoint;
    private final Point endPoint;

    public Track(long trid, double distance, List<Point> points, Point startPoint, Point endPoint) {
        this.trid = trid;
        this.distance = distance;
        this.points = points;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public long getTrid() {
        return trid;
    }

    public double getDistance() {
        return distance;
    }

    public List<Point> getPoints() {
        return points;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }
}
