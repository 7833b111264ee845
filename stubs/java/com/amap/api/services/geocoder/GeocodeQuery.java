/* Stand-in for the AMap search SDK (com.amap.api.services; a search service is not rebuilt): only the
   members the app's location helpers (location.PoiSearchTask, location.GeoCoderUtil) call, written from
   those callers. A search answers from the location setting (the place AMapLocationClient reports),
   or with an empty result. */
package com.amap.api.services.geocoder;

/**
 * An address to turn into a point, optionally within a city.
 */
public class GeocodeQuery {

    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
