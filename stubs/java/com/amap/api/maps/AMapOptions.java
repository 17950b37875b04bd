package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's AMapOptions constants (its served jar loads Android native
 * libraries that can't load here).
 */
public final class AMapOptions {

    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;

    private AMapOptions() {
    }
}
