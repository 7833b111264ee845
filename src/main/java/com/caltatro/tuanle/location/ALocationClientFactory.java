package com.caltatro.tuanle.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Builds AMap location clients.
 */
public class ALocationClientFactory {

    /** 连续定位的间隔（毫秒） */
    private static final long LOCATION_INTERVAL = 2000;

    /**
     * A client with the given option that reports to listener; it starts locating only on
     * startLocation().
     */
    public static AMapLocationClient createLocationClient(Context context, AMapLocationClientOption option, AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(listener);
        return client;
    }

    /**
     * Locates again every LOCATION_INTERVAL ms until the client is stopped.
     */
    public static AMapLocationClientOption createDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(false);
        option.setInterval(LOCATION_INTERVAL);
        return option;
    }
}
