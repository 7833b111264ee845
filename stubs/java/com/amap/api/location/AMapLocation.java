/* Stand-in for the AMap location SDK (com.amap.api.location; the served jar needs a device with its
   positioning services): only the members the app calls, written from its callers
   (ipcshop/ShopLocationActivity, the AMapLocationHelper.LocationResultListener screens) and for its
   location helpers. */
package com.amap.api.location;

import android.location.Location;

/**
 * One location fix with its city and street address.
 */
public class AMapLocation extends Location {

    private final String city;
    private final String address;

    AMapLocation(double longitude, double latitude, String city, String address) {
        super("lbs");
        setLongitude(longitude);
        setLatitude(latitude);
        this.city = city;
        this.address = address;
    }

    /** 0: a fix taken from the location setting never fails. */
    public int getErrorCode() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
