package com.caltatro.tuanle.location;

import com.amap.api.location.AMapLocation;

/**
 * Text of a location fix for the screens.
 */
public class LocationUtils {

    /**
     * The street address of the fix, as shown next to the location icon.
     */
    public static String currentAddress(AMapLocation location) {
        return location.getAddress();
    }
}
