/*
 * Latitude and longitude pair set once in the constructor and read only through the getters, since
 * there are no setters.
 */
package com.caltatro.tuanle.location;

/**
 * A point found by GeoCoderUtil.
 */
public class LatLngEntity {

    private double latitude;
    private double longitude;

    public LatLngEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
