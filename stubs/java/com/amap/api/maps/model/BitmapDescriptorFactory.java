/* Stand-in for the AMap 3D map SDK (com.amap.api.maps; the served jar needs a device and its native
   renderer): only the members the app calls, written from its callers (ipcshop/ShopLocationActivity)
   and for its location helpers. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
