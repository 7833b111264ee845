package com.caltatro.tuanle.util;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.caltatro.tuanle.location.ALocationClientFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

/**
 * One location fix at a time for the screens that show "near me" content. The screen sets itself
 * as the listener, then calls startLocation; each successful fix reaches result(). Without the
 * location permission, startLocation asks for it with request code 9999 and the screen as the
 * callback, so the screen's @PermissionYes(9999) method starts locating again.
 */
public class AMapLocationHelper implements AMapLocationListener {

    /** 定位权限请求码，与各页面的 @PermissionYes(9999)/@PermissionNo(9999) 对应 */
    private static final int REQUEST_CODE_LOCATION = 9999;

    private static AMapLocationHelper instance;

    private AMapLocationClient locationClient;
    private LocationResultListener locationResultListener;

    private AMapLocationHelper() {
    }

    public static synchronized AMapLocationHelper getInstance() {
        if (instance == null) {
            instance = new AMapLocationHelper();
        }
        return instance;
    }

    /**
     * The last listener set gets the fixes.
     */
    public void setLocationResultListener(LocationResultListener listener) {
        locationResultListener = listener;
    }

    /**
     * Locates once. A client destroyed by destroyLocation() is made again here.
     */
    public void startLocation(Activity activity) {
        if (!AndPermission.hasPermission(activity, Permission.LOCATION)) {
            AndPermission.with(activity)
                    .requestCode(REQUEST_CODE_LOCATION)
                    .permission(Permission.LOCATION)
                    .callback(activity)
                    .start();
            return;
        }
        if (locationClient == null) {
            AMapLocationClientOption option = ALocationClientFactory.createDefaultOption();
            option.setOnceLocation(true);
            locationClient = ALocationClientFactory.createLocationClient(activity, option, this);
        }
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix without error reaches the screen.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && locationResultListener != null) {
            locationResultListener.result(aMapLocation);
        }
    }

    public interface LocationResultListener {
        void result(AMapLocation aMapLocation);
    }
}
