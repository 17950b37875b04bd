package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Part of the AMap stand-in, no SDK class: the places it answers from, read from the class-path file
 * amap/places.json (input tips, reverse geocoding, the names of a configured location). A point is
 * "in the data" when a place lies within {@link #NEAR_METRES} of it.
 */
public final class StandInPlaces {

    public static final double NEAR_METRES = 50_000;

    public static final class Place {
        public String name;
        public String address;
        public String province;
        public String city;
        public String cityCode;
        public String district;
        public String adcode;
        public double latitude;
        public double longitude;

        /** Province (once for a municipality), city, district and street address. */
        public String formatAddress() {
            String head = province.equals(city) ? city : province + city;
            return head + district + address;
        }

        public double distanceTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(this.latitude, this.longitude), new LatLng(latitude, longitude));
        }
    }

    private static final class Data {
        List<Place> places;
    }

    private static List<Place> places;

    private StandInPlaces() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(
                    StandInPlaces.class.getResourceAsStream("/amap/places.json"), StandardCharsets.UTF_8)) {
                places = Collections.unmodifiableList(new Gson().fromJson(reader, Data.class).places);
            } catch (Exception e) {
                throw new IllegalStateException("amap/places.json missing or unreadable", e);
            }
        }
        return places;
    }

    /** The place nearest to the point, or null when none lies within NEAR_METRES. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = NEAR_METRES;
        for (Place place : all()) {
            double distance = place.distanceTo(latitude, longitude);
            if (distance <= bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        return best;
    }
}
