/* Stand-in for the AMap 3D map SDK (com.amap.api.maps; the served jar needs a device and its native
   renderer): only the members the app calls, written from its callers (ipcshop/ShopLocationActivity)
   and for its location helpers. */
package com.amap.api.maps.model;

/**
 * Where the camera looks: its centre and zoom level.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
