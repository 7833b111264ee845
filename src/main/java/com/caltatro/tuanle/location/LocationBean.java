package com.caltatro.tuanle.location;

import java.io.Serializable;

/**
 * One place offered to the user: its name (title) and its point. Passed between screens as a
 * Serializable extra.
 */
public class LocationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private double lat;
    private double lon;

    public LocationBean(String title, double lat, double lon) {
        this.title = title;
        this.lat = lat;
        this.lon = lon;
    }

    public String getTitle() {
        return title;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
