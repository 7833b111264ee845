/* Stand-in for the AMap location SDK (com.amap.api.location; the served jar needs a device with its
   positioning services): only the members the app calls, written from its callers
   (ipcshop/ShopLocationActivity, the AMapLocationHelper.LocationResultListener screens) and for its
   location helpers. */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
