package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (see LatLonPoint for why it stands in): reverse
 * geocoding from amap/places.json. A point gets the province, city and district of the nearest place
 * within 50 km, and that place's formatted address (the query's radius does not narrow it); with no
 * place that near, the result is null with code 1901. The answer is posted on the main looper.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        StandInPlaces.Place place = StandInPlaces.nearest(point.getLatitude(), point.getLongitude());
        RegeocodeResult result = place == null ? null : new RegeocodeResult(query, new RegeocodeAddress(
                place.formatAddress(), place.province, place.city, place.cityCode, place.district, place.adcode));
        int code = place == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        OnGeocodeSearchListener current = listener;
        handler.post(() -> {
            if (current != null) {
                current.onRegeocodeSearched(result, code);
            }
        });
    }
}
