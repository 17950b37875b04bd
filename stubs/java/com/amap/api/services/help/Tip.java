package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's Tip (see LatLonPoint for why it stands in): one input tip, a
 * place with its name, address, district (province, city and district) and point. Two tips are
 * equal when they name the same place at the same point.
 */
public class Tip {

    private final String name;
    private final String address;
    private final String district;
    private final String adcode;
    private final LatLonPoint point;

    public Tip(String name, String address, String district, String adcode, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.district = district;
        this.adcode = adcode;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tip)) {
            return false;
        }
        Tip other = (Tip) o;
        return name.equals(other.name) && java.util.Objects.equals(point, other.point);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
