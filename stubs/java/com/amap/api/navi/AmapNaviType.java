package com.amap.api.navi;

/**
 * Stand-in for the AMap navigation SDK's AmapNaviType (its served jar loads Android native
 * libraries that can't load here): how the route is travelled.
 */
public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
