package com.caltatro.tuanle.util;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

/**
 * Distances between points written as "longitude,latitude".
 */
public class AMapUtils {

    /**
     * The straight-line distance in metres between two "longitude,latitude" points, e.g. the user's
     * coordinate and a merchant's grid. A point that is missing or not of that form counts as no
     * distance (0).
     */
    public static double getDistance(String start, String end) {
        LatLng startLatLng = toLatLng(start);
        LatLng endLatLng = toLatLng(end);
        if (startLatLng == null || endLatLng == null) {
            return 0;
        }
        return com.amap.api.maps.AMapUtils.calculateLineDistance(startLatLng, endLatLng);
    }

    private static LatLng toLatLng(String lngLat) {
        if (TextUtils.isEmpty(lngLat)) {
            return null;
        }
        String[] split = lngLat.split(",");
        if (split.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(split[1].trim()), Double.parseDouble(split[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
