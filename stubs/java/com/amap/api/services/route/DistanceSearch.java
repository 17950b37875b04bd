package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's DistanceSearch (see LatLonPoint in services.core for why it
 * stands in). Type 0 (TYPE_DISTANCE) is the straight-line distance, computed as the SDK does; there
 * are no roads here, so type 1 (driving) is answered with the straight-line distance too, with no
 * duration. A query without origins or destination is an invalid parameter (1901, null result). The
 * answer is posted on the main looper.
 */
public class DistanceSearch {

    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public LatLonPoint getDestination() {
            return destination;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        DistanceResult result = null;
        int code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        LatLonPoint destination = query.getDestination();
        if (destination != null && query.getOrigins() != null && !query.getOrigins().isEmpty()) {
            List<DistanceItem> items = new ArrayList<>();
            LatLng end = new LatLng(destination.getLatitude(), destination.getLongitude());
            for (int i = 0; i < query.getOrigins().size(); i++) {
                LatLonPoint origin = query.getOrigins().get(i);
                float distance = AMapUtils.calculateLineDistance(new LatLng(origin.getLatitude(), origin.getLongitude()), end);
                items.add(new DistanceItem(i + 1, 1, distance, 0f));
            }
            result = new DistanceResult(query, items);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        DistanceResult answer = result;
        int answerCode = code;
        OnDistanceSearchListener current = listener;
        handler.post(() -> {
            if (current != null) {
                current.onDistanceSearched(answer, answerCode);
            }
        });
    }
}
