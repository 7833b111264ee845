/*
 * Lets the user pick an address. It shows the current location, lists nearby places while the
 * search box is empty, and runs keyword searches as the user types. Fixes arrive from the shared
 * AMapLocationHelper in result(), which records the coordinates and fills the shared
 * addressAdapter through PoiSearchTask. The text watcher both runs searches and switches the
 * current and nearby sections on or off. Choosing a list row returns its LocationBean under
 * "extra_data" with RESULT_OK and finishes, while choosing a dropdown suggestion starts a new
 * search.
 */
package com.caltatro.tuanle.ipcshop;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.location.InputTipTask;
import com.caltatro.tuanle.location.LocationBean;
import com.caltatro.tuanle.location.LocationUtils;
import com.caltatro.tuanle.location.PoiSearchTask;
import com.caltatro.tuanle.personal.AddressAdapter;
import com.caltatro.tuanle.util.AMapLocationHelper;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

public class UserLocationActivity extends BaseActivity implements AMapLocationHelper.LocationResultListener, AdapterView.OnItemClickListener, TextWatcher {
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.tv_icon_refresh)
    IconFontTextView tvIconRefresh;
    @BindView(R.id.ll_location_address)
    LinearLayout llLocationAddress;
    @BindView(R.id.address_recycler_view)
    RecyclerView addressRecyclerView;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.tip_tv_current_address)
    TextView tipTvCurrentAddress;
    @BindView(R.id.tip_tv_nearby_address)
    TextView tipTvNearbyAddress;

    private AMapLocationHelper locationHelper;
    /**
     * Coordinates of the last fix; they stay 0 until the first fix, so clearing the box earlier
     * searches nearby at 0,0.
     */
    private double latitude;
    private double longitude;

    /**
     * Single list adapter that every PoiSearchTask call fills and both click handlers read from.
     */
    private AddressAdapter addressAdapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_user_current_location);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        setTitle("地址管理");
        initView();
    }

    private void initView() {
        etSearch.addTextChangedListener(this);
        etSearch.setOnItemClickListener(this);
        initLocation();
        addressAdapter = new AddressAdapter(R.layout.item_user_address_list, new ArrayList<LocationBean>());

        // Light grey divider, 2 thick, also drawn above the first row and below the last.
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#F3F3F3"), 2);
        divider.setDrawHeaderFooter(true);

        addressRecyclerView.addItemDecoration(divider);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecyclerView.setAdapter(addressAdapter);
    }

    private void initLocation() {
        // The listener is set before starting so the first fix reaches result().
        locationHelper = AMapLocationHelper.getInstance();
        locationHelper.setLocationResultListener(this);
        locationHelper.startLocation(this);
        tvLocationAddress.setText("定位中...");
    }

    //定位权限授予后开始定位
    @PermissionYes(9999)
    private void getPermissionYes(List<String> deniedPermission) {
        // locationHelper is set in initLocation, so a granted permission simply restarts locating
        // on it.
        if (locationHelper != null) {
            locationHelper.startLocation(this);
        }
    }

    @PermissionNo(9999)
    private void getPermissionNo(List<String> deniedPermission) {
        Utils.AskForPermission(this);
    }

    @Override
    public void setListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action; the searching
                // itself is done as the text changes.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v);
                    return true;
                }
                return false;
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped nearby or search result becomes this screen's result.
                LocationBean item = addressAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("extra_data", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the shared helper, so location updates end with this screen.
        if (locationHelper != null) {
            locationHelper.stopLocation();
            locationHelper.destroyLocation();
        }
    }

    @Override
    public void result(AMapLocation location) {
        // Each fix updates the current address and, while no keyword is typed, lists nearby places
        // by coordinates, using an empty keyword.
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        tvLocationAddress.setText(LocationUtils.currentAddress(location));

        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            PoiSearchTask.getInstance(this).setAdapter(addressAdapter)
                    .onSearch("", "", latitude, longitude);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every non-blank edit starts a keyword search with zero coordinates, e.g. typing "caf"
        // searches "c", "ca" and "caf" in turn.
        if (s.toString().trim().length() > 0) {
            PoiSearchTask.getInstance(this).setAdapter(addressAdapter).onSearch(s.toString().trim(), "", 0, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after onTextChanged. A blank box restores the sections and relists nearby places by
        // the last coordinates, and any text hides those sections.
        if (TextUtils.isEmpty(s.toString().trim())) {
            showLayout();
        } else {
            hideLayout();
        }
    }

    private void showLayout() {
        tipTvCurrentAddress.setVisibility(View.VISIBLE);
        llLocationAddress.setVisibility(View.VISIBLE);
        tipTvNearbyAddress.setVisibility(View.VISIBLE);

        PoiSearchTask.getInstance(this).setAdapter(addressAdapter)
                .onSearch("", "", latitude, longitude);
    }

    private void hideLayout() {
        tipTvCurrentAddress.setVisibility(View.GONE);
        llLocationAddress.setVisibility(View.GONE);
        tipTvNearbyAddress.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose parent has the details ID return the matching adapter item directly. Other
        // clicks are taken as dropdown suggestions, whose position indexes InputTipTask's current
        // list.
        if (parent.getId() == R.id.tv_address_details) {
            LocationBean locationBean = addressAdapter.getItem(position);

            Intent intent = new Intent();
            intent.putExtra("extra_data", locationBean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The selected tip's title and coordinates seed a new search that refills the adapter.
            List<LocationBean> locationData = InputTipTask.getInstance(this).getBean();
            PoiSearchTask.getInstance(this).setAdapter(addressAdapter)
                    .onSearch(locationData.get(position).getTitle(),
                            "", locationData.get(position).getLat(), locationData.get(position).getLon());
        }
    }
}
