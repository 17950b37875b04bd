package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's AMapException codes (see {@link LatLonPoint} for why it stands
 * in): 1000 is success; the stand-in answers 1901 (invalid parameter) for a query it can't answer
 * from its data.
 */
public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
