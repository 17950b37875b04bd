package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.LatestPoint;

/**
 * Stand-in for the AMap track SDK's LatestPointResponse (com.amap.api.track, not served): the
 * latest point of a terminal, or why the query failed.
 */
public class LatestPointResponse {

    private final boolean success;
    private final String errorDetail;
    private final LatestPoint latestPoint;

    public LatestPointResponse(boolean success, String errorDetail, LatestPoint latestPoint) {
        this.success = success;
        this.errorDetail = errorDetail;
        this.latestPoint = latestPoint;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
