/* Stand-in for the AMap search SDK (com.amap.api.services; a search service is not rebuilt): only the
   members the app's location helpers (location.PoiSearchTask, location.GeoCoderUtil) call, written from
   those callers. A search answers from the location setting (the place AMapLocationClient reports),
   or with an empty result. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an address into a point. There is no address database here: the only address known is
 * the one of the location setting (the place AMapLocationClient reports). A query whose address is
 * part of that address (and whose city, if given, is its city) gets its point; any other query
 * gets an empty list. The result reaches the listener on the main thread, after
 * getFromLocationNameAsyn returns.
 */
public class GeocodeSearch {

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation place) {
                client.onDestroy();
                List<GeocodeAddress> addresses = new ArrayList<>();
                if (matches(query, place)) {
                    addresses.add(new GeocodeAddress(new LatLonPoint(place.getLatitude(), place.getLongitude())));
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(addresses), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
        client.startLocation();
    }

    private static boolean matches(GeocodeQuery query, AMapLocation place) {
        if (query.locationName == null || query.locationName.trim().isEmpty()) {
            return false;
        }
        if (query.city != null && !query.city.trim().isEmpty() && !query.city.trim().equals(place.getCity())) {
            return false;
        }
        return place.getAddress().contains(query.locationName.trim());
    }

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
