/* Stand-in for the AMap search SDK (com.amap.api.services; a search service is not rebuilt): only the
   members the app's location helpers (location.PoiSearchTask, location.GeoCoderUtil) call, written from
   those callers. A search answers from the location setting (the place AMapLocationClient reports),
   or with an empty result. */
package com.amap.api.services.core;

/**
 * One place found by a POI search: its name (title) and its point.
 */
public class PoiItem {

    private final String title;
    private final LatLonPoint latLonPoint;

    public PoiItem(String id, LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
