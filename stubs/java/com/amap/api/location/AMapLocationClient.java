/* Stand-in for the AMap location SDK (com.amap.api.location; the served jar needs a device with its
   positioning services): only the members the app calls, written from its callers
   (ipcshop/ShopLocationActivity, the AMapLocationHelper.LocationResultListener screens) and for its
   location helpers. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates the device. There is no positioning here: the place comes from the Java system property
 * "tuanle.location" = "lng,lat,city,address" (read at each fix; unset, the centre of Shanghai). After
 * startLocation the fix reaches the listener on the main thread, once or every interval until
 * stopLocation, as the option says.
 */
public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "tuanle.location";
    private static final String DEFAULT_LOCATION = "121.475164,31.228816,上海市,上海市黄浦区人民广场";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",", 4);
            AMapLocation location = new AMapLocation(Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()), parts[2].trim(), parts[3].trim());
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
