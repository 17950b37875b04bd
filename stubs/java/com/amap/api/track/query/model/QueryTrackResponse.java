package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.Track;

import java.util.List;

/**
 * Stand-in for the AMap track SDK's QueryTrackResponse (com.amap.api.track, not served): the
 * tracks of a terminal in a time range, or why the query failed.
 */
public class QueryTrackResponse {

    private final boolean success;
    private final String errorDetail;
    private final List<Track> tracks;

    public QueryTrackResponse(boolean success, String errorDetail, List<Track> tracks) {
        this.success = success;
        this.errorDetail = errorDetail;
        this.tracks = tracks;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
