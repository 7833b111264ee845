/* Stand-in for the AMap 3D map SDK (com.amap.api.maps; the served jar needs a device and its native
   renderer): only the members the app calls, written from its callers (ipcshop/ShopLocationActivity)
   and for its location helpers. */
package com.amap.api.maps.model;

/**
 * What a marker shows, given to AMap.addMarker.
 */
public class MarkerOptions {

    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
