package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient (its served jar loads Android native
 * libraries that can't load here). The device's position is a setting, read at each fix from
 * system properties (the runner and the tests set them):
 * <pre>
 *   venus.location.lat, venus.location.lng   the position in degrees (both needed)
 *   venus.location.city                      default: the city of the nearest place in amap/places.json
 *   venus.location.poiName                   default: the nearest place's name
 *   venus.location.address                   default: the nearest place's formatted address
 * </pre>
 * (a city, name or address with no place within 50 km is ""). Without a position, each fix is an
 * error (code 13, no fix). startLocation reports one fix (once mode) or one every interval until
 * stopLocation; reports are posted on the main looper.
 */
public class AMapLocationClient {

    public static final String LAT = "venus.location.lat";
    public static final String LNG = "venus.location.lng";
    public static final String CITY = "venus.location.city";
    public static final String POI_NAME = "venus.location.poiName";
    public static final String ADDRESS = "venus.location.address";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!option.isOnceLocation()) {
            handler.postDelayed(report, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(currentLocation());
        }
    }

    /** The configured position as a fix, or the error the SDK gives when it has none. */
    static AMapLocation currentLocation() {
        String lat = System.getProperty(LAT);
        String lng = System.getProperty(LNG);
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(lat);
            longitude = Double.parseDouble(lng);
        } catch (NullPointerException | NumberFormatException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                    "定位失败，无可用的定位信息 (" + LAT + "/" + LNG + " not set)", 0, 0, null, null, null);
        }
        StandInPlaces.Place place = StandInPlaces.nearest(latitude, longitude);
        return new AMapLocation(AMapLocation.LOCATION_SUCCESS, "success", latitude, longitude,
                System.getProperty(CITY, place == null ? "" : place.city),
                System.getProperty(POI_NAME, place == null ? "" : place.name),
                System.getProperty(ADDRESS, place == null ? "" : place.formatAddress()));
    }
}
