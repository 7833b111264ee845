/*
 * Runs an asynchronous AMap POI search and passes the places found to a list adapter. A caller
 * gets the shared instance, sets the adapter with setAdapter (which returns the instance for
 * chaining), then calls onSearch. The reply arrives in onPoiSearched, which turns each place into
 * a LocationBean and replaces the adapter's data. The adapter is shared state, so the list that
 * refreshes is whichever adapter was set last when the reply comes in.
 */
package com.caltatro.tuanle.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places with AMap's POI search and puts the places found into the adapter set last.
 */
public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {

    /** 周边搜索半径（米） */
    private static final int SEARCH_RADIUS = 1000;

    private static PoiSearchTask instance;

    private final Context context;
    private BaseQuickAdapter<LocationBean, ?> adapter;

    private PoiSearchTask(Context context) {
        this.context = context;
    }

    public static synchronized PoiSearchTask getInstance(Context context) {
        if (instance == null) {
            instance = new PoiSearchTask(context.getApplicationContext());
        }
        return instance;
    }

    public PoiSearchTask setAdapter(BaseQuickAdapter<LocationBean, ?> adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * Searches keyword ("" for any place) in city ("" for anywhere). With a point (lat and lon not
     * both 0) only places within SEARCH_RADIUS metres of it are searched.
     */
    public void onSearch(String keyword, String city, double lat, double lon) {
        PoiSearch poiSearch = new PoiSearch(context, new PoiSearch.Query(keyword, "", city));
        // Only 0 for both counts as "no point"; for example, (0, 113.3) still limits the search to
        // places around that point.
        if (lat != 0 || lon != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), SEARCH_RADIUS));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failed or empty search still replaces the adapter data, with an empty list, so earlier
        // results do not stay on screen.
        List<LocationBean> beans = new ArrayList<>();
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                LatLonPoint point = item.getLatLonPoint();
                beans.add(new LocationBean(item.getTitle(), point.getLatitude(), point.getLongitude()));
            }
        }
        if (adapter != null) {
            adapter.setNewData(beans);
        }
    }
}
