package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's GeocodeResult (see LatLonPoint for why it stands in): the
 * stand-in does no forward geocoding, so it is never given.
 */
public class GeocodeResult {
}
