package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationListener (its served jar loads Android native
 * libraries that can't load here).
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
