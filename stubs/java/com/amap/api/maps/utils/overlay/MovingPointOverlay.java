/*
 * Progress lives in elapsedMs: setPoints resets it and places the marker on the first point,
 * stopMove keeps it, so startSmoothMove resumes where it stopped. Once a move has ended,
 * startSmoothMove again puts the marker on the last point in one step, reporting 0 left.
 */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's MovingPointOverlay (its served jar loads Android native libraries
 * that can't load here): moves a marker along a line at an even speed over the total duration (in
 * seconds), one step every 100 ms on the main looper, telling the move listener the distance in
 * metres still to go after each step (0 at the end).
 */
public class MovingPointOverlay {

    public interface MoveListener {
        void move(double distance);
    }

    private static final long STEP_MS = 100;

    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private MoveListener moveListener;
    private int totalDurationSeconds = 10;
    private long elapsedMs;
    private final Runnable step = this::step;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        elapsedMs = 0;
        if (!this.points.isEmpty()) {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = Math.max(0, seconds);
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public void startSmoothMove() {
        handler.removeCallbacks(step);
        if (points.size() > 1) {
            handler.post(step);
        }
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public void destroy() {
        stopMove();
        moveListener = null;
    }

    private void step() {
        long totalMs = totalDurationSeconds * 1000L;
        elapsedMs = Math.min(totalMs, elapsedMs + STEP_MS);
        double length = length();
        double travelled = totalMs == 0 ? length : length * elapsedMs / totalMs;
        marker.setPosition(pointAt(travelled));
        double left = Math.max(0, length - travelled);
        if (moveListener != null) {
            moveListener.move(left);
        }
        if (left > 0) {
            handler.postDelayed(step, STEP_MS);
        }
    }

    private LatLng pointAt(double distance) {
        double done = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double segment = AMapUtils.calculateLineDistance(a, b);
            if (done + segment >= distance && segment > 0) {
                double t = (distance - done) / segment;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            done += segment;
        }
        return points.get(points.size() - 1);
    }

    private double length() {
        double length = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            length += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
        }
        return length;
    }
}
