/* Stand-in for the AMap search SDK (com.amap.api.services; a search service is not rebuilt): only the
   members the app's location helpers (location.PoiSearchTask, location.GeoCoderUtil) call, written from
   those callers. A search answers from the location setting (the place AMapLocationClient reports),
   or with an empty result. */
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** The result code of a search that succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
