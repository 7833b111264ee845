/*
 * Geocodes an address with AMap's GeocodeSearch and passes the first point found to a caller's
 * listener. getInstance keeps one shared instance built on the application context. geoLatLng then
 * builds a new instance for each lookup, sets that instance's listener and starts an asynchronous
 * search. Each search therefore replies through onGeocodeSearched of its own instance, to its own
 * listener.
 */
package com.caltatro.tuanle.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;

/**
 * Turns an address into a point with AMap's geocoding search.
 */
public class GeoCoderUtil implements GeocodeSearch.OnGeocodeSearchListener {

    private static GeoCoderUtil instance;

    private final Context context;
    private final GeocodeSearch geocodeSearch;
    private GeoCoderLatLngListener latLngListener;

    private GeoCoderUtil(Context context) {
        this.context = context;
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public static synchronized GeoCoderUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GeoCoderUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Looks address up (within city, "" for anywhere). The listener gets the first point found, or
     * null when nothing is found or the search fails.
     */
    public void geoLatLng(String city, String address, GeoCoderLatLngListener listener) {
        // A separate instance per call keeps the listeners of different searches apart, so a
        // lookup started before an earlier one replies does not replace the earlier listener.
        GeoCoderUtil lookup = new GeoCoderUtil(context);
        lookup.latLngListener = listener;
        lookup.geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(address, city));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // The instance returned by getInstance never has a listener set, so any reply that reaches
        // it stops here.
        if (latLngListener == null) {
            return;
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null
                && result.getGeocodeAddressList() != null && !result.getGeocodeAddressList().isEmpty()) {
            // Only the first match is used; with two matches, the first one's point is reported.
            LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
            latLngListener.onLatLngResult(new LatLngEntity(point.getLatitude(), point.getLongitude()));
        } else {
            latLngListener.onLatLngResult(null);
        }
    }

    public interface GeoCoderLatLngListener {
        void onLatLngResult(LatLngEntity entity);
    }
}
