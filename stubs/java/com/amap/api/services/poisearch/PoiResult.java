/* Stand-in for the AMap search SDK (com.amap.api.services; a search service is not rebuilt): only the
   members the app's location helpers (location.PoiSearchTask, location.GeoCoderUtil) call, written from
   those callers. A search answers from the location setting (the place AMapLocationClient reports),
   or with an empty result. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
