package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's DistanceResult (see LatLonPoint in services.core for why it
 * stands in): one item per origin, in the query's order.
 */
public class DistanceResult {

    private final DistanceSearch.DistanceQuery query;
    private final List<DistanceItem> distanceResults;

    public DistanceResult(DistanceSearch.DistanceQuery query, List<DistanceItem> distanceResults) {
        this.query = query;
        this.distanceResults = distanceResults;
    }

    public DistanceSearch.DistanceQuery getDistanceQuery() {
        return query;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
