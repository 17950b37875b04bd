package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocation (its served jar loads Android native libraries
 * that can't load here): one fix, or an error code with its text (errorCode 0 is a fix).
 */
public class AMapLocation {

    public static final int LOCATION_SUCCESS = 0;
    /** No fix could be had (no location set for the stand-in). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String poiName;
    private final String address;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                 String city, String poiName, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poiName = poiName;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return errorCode == LOCATION_SUCCESS
                ? "AMapLocation(" + latitude + "," + longitude + " " + city + " " + poiName + ")"
                : "AMapLocation(error " + errorCode + ": " + errorInfo + ")";
    }
}
