/* Stand-in for the AMap 3D map SDK (com.amap.api.maps; the served jar needs a device and its native
   renderer): only the members the app calls, written from its callers (ipcshop/ShopLocationActivity)
   and for its location helpers. */
package com.amap.api.maps.model;

/**
 * A marker added to the map.
 */
public class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
