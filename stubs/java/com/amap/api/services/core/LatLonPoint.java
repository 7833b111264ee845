/* Stand-in for the AMap search SDK (com.amap.api.services; a search service is not rebuilt): only the
   members the app's location helpers (location.PoiSearchTask, location.GeoCoderUtil) call, written from
   those callers. A search answers from the location setting (the place AMapLocationClient reports),
   or with an empty result. */
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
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
