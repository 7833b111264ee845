/*
 * Shows one shop on a square map with a marker, along with its name, address, distance and a call
 * button, while separately locating the device to show the user's own current address. Shop data
 * comes from a Map extra. The marker position is parsed from its coordinate string, or is geocoded
 * from the address when that string is empty. Both paths end in setLocationBlueDot, which needs
 * aMap from initMap first. The location client is created in initMap and started at once or after
 * the permission callbacks for request code 9999; onDestroy stops and destroys it, and every map
 * lifecycle callback is forwarded to mapView.
 */
package com.caltatro.tuanle.ipcshop;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.location.ALocationClientFactory;
import com.caltatro.tuanle.location.GeoCoderUtil;
import com.caltatro.tuanle.location.LatLngEntity;
import com.caltatro.tuanle.location.LocationUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;
import java.util.Map;

public class ShopLocationActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.tv_icon_refresh)
    IconFontTextView tvIconRefresh;
    @BindView(R.id.ll_location_address)
    LinearLayout llLocationAddress;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_call_phone)
    IconFontTextView tvCallPhone;
    @BindView(R.id.icon_tv_address)
    IconFontTextView iconTvAddress;
    @BindView(R.id.tv_shop_distance)
    TextView tvShopDistance;
    private AMapLocationClient locationClient;//定位
    private double latitude;  //纬度
    private double longitude;  //经度


    private AMap aMap;

    /**
     * Shop address from the extra, shown in the card, used as the marker title and as the
     * geocoding input when no coordinates are given.
     */
    private String address;

    private String mShopName;
    private String mShopPhone;
    /**
     * Raw shop coordinates as text, longitude first; empty or missing means the address is
     * geocoded instead.
     */
    private String latlng;
    private String mDistance;

    /**
     * Shop position for the marker and the refresh button; it stays null until parsing or
     * geocoding succeeds.
     */
    private LatLng aLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state so the map can restore itself; mapView must already be bound
        // when super.onCreate returns, since it is used right after.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_shop_current_location);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        setTitle("商户地址");
        // Forces the map into a square whose side is the screen width, e.g. 1080 x 1080 on a 1080
        // px wide screen.
        ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenWidth();
        mapView.setLayoutParams(layoutParams);

        // Runs before the extras are read so that aMap exists when the coordinate branch below
        // calls setLocationBlueDot.
        initView();
        // The caller must put a Map under "map"; every value read from it is cast to String.
        Map map = (Map) getIntent().getSerializableExtra("map");
        latlng = (String) map.get("latlng");
        address = (String) map.get("address");
        mDistance = (String) map.get("distance");
        mShopName = (String) map.get("shopName");
        mShopPhone = (String) map.get("shopPhone");

        tvShopName.setText(mShopName);
        tvShopAddress.setText(address);
        // Appends the unit to the raw text, e.g. "2.5" becomes "2.5km"; a missing distance prints
        // as "nullkm".
        tvShopDistance.setText(String.format("%skm" , mDistance));
        iconTvAddress.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(latlng)) {
            // 格式为 "经度,纬度"
            String[] split = latlng.split(",");
            // The string must contain a comma; "116.40,39.90" becomes LatLng(39.90, 116.40),
            // because index 1 holds latitude and index 0 holds longitude.
            aLatLng = new LatLng(Utils.string6Double(split[1]), Utils.string6Double(split[0]));
            setLocationBlueDot();
        }else {
            // Geocoding is asynchronous, so the marker appears only when the callback sets
            // aLatLng.
            GeoCoderUtil.getInstance(this).geoLatLng("", address, new GeoCoderUtil.GeoCoderLatLngListener() {
                @Override
                public void onLatLngResult(LatLngEntity entity) {
                    if (entity == null) {
                        // If geocoding gives nothing, no shop marker is placed.
                        return;
                    } else {
                        aLatLng = new LatLng(entity.getLatitude(), entity.getLongitude());
                    }
                    setLocationBlueDot();
                }
            });
        }
    }

    private void initView() {
        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //初始化定位客户端
        locationClient = ALocationClientFactory.createLocationClient(this, ALocationClientFactory.createDefaultOption(), this);
        tvLocationAddress.setText("定位中...");
        // Without coarse location permission, the request uses code 9999, and its outcome goes to
        // the two annotated methods below.
        if (Utils.isHavePermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationClient.startLocation();
        } else {
            AndPermission.with(this).requestCode(9999).permission(Manifest.permission.ACCESS_COARSE_LOCATION).callback(this).start();
        }

    }

    //定位权限授予后开始定位
    @PermissionYes(9999)
    private void getLocationYes(List<String> deniedPermission) {
        // locationClient is assigned in initMap before any permission request, so this check only
        // guards against a callback after that failed.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @PermissionNo(9999)
    private void getLocationNo(List<String> deniedPermission) {
        Utils.AskForPermission(this);
    }

    /**
     * Centres the camera on the shop at zoom 15 and adds a marker with the shop icon; each call
     * adds one more marker.
     */
    private void setLocationBlueDot() {
        LogUtils.e(aLatLng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(aLatLng, 15));
        aMap.addMarker(new MarkerOptions()
                .position(aLatLng).title(address).snippet("")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_dianpu))));
    }

    @Override
    public void setListener() {
        // Refresh recentres the map on the shop at zoom 15 rather than locating again; clicks
        // before aLatLng is known do nothing.
        tvIconRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(aLatLng, 15));
                }
            }
        });
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TuanleUtils.phoneCall(mShopPhone);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and the location client is stopped and released before
        // super.onDestroy, so no further fixes reach the views.
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the same bundle that onCreate passes back to mapView.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a non-null fix with error code 0 updates the label; otherwise it keeps its
        // placeholder text.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            String addr = LocationUtils.currentAddress(aMapLocation);
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();

            tvLocationAddress.setText(addr);
        }
    }
}
