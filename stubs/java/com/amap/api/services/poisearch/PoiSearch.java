/* Stand-in for the AMap search SDK (com.amap.api.services; a search service is not rebuilt): only the
   members the app's location helpers (location.PoiSearchTask, location.GeoCoderUtil) call, written from
   those callers. A search answers from the location setting (the place AMapLocationClient reports),
   or with an empty result. */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Searches places by keyword, in a city or around a point. There is no place database here: the
 * only place known is the one of the location setting (the place AMapLocationClient reports). It is
 * found when it lies inside the bound (if one is set) and its name, address or city contains the
 * keyword (if one is given); otherwise the result is empty. The result reaches the listener on the
 * main thread, after searchPOIAsyn returns.
 */
public class PoiSearch {

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation place) {
                client.onDestroy();
                ArrayList<PoiItem> pois = new ArrayList<>();
                if (inBound(place) && matches(place)) {
                    pois.add(new PoiItem("", new LatLonPoint(place.getLatitude(), place.getLongitude()),
                            place.getAddress(), place.getAddress()));
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
        client.startLocation();
    }

    private boolean inBound(AMapLocation place) {
        if (bound == null) {
            return true;
        }
        LatLng center = new LatLng(bound.center.getLatitude(), bound.center.getLongitude());
        LatLng point = new LatLng(place.getLatitude(), place.getLongitude());
        return AMapUtils.calculateLineDistance(center, point) <= bound.radius;
    }

    private boolean matches(AMapLocation place) {
        if (query.keyword == null || query.keyword.trim().isEmpty()) {
            return true;
        }
        String keyword = query.keyword.trim();
        return place.getAddress().contains(keyword) || place.getCity().contains(keyword);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /**
     * What to look for: a keyword, a category and a city (each may be empty).
     */
    public static class Query {

        final String keyword;

        public Query(String query, String ctgr, String city) {
            this.keyword = query;
        }
    }

    /**
     * A circle around a point, radius in metres.
     */
    public static class SearchBound {

        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
