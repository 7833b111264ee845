/* Stand-in for the AMap location SDK (com.amap.api.location; the served jar needs a device with its
   positioning services): only the members the app calls, written from its callers
   (ipcshop/ShopLocationActivity, the AMapLocationHelper.LocationResultListener screens) and for its
   location helpers. */
package com.amap.api.location;

/**
 * How AMapLocationClient locates: once, or again every interval (the default, every 2000 ms).
 */
public class AMapLocationClientOption {

    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
