/*
 * Lets the user pick a region by moving through up to three lists, province, city and county, each
 * filled by OrderBussniess.getArea. index names the list on screen; picking an item stores its id
 * and name, sets index to the next level and requests that item's children, and the reply reaches
 * doGetBaseDataSuccess through mHandler. The optional level extra ends the walk early: 1 returns
 * after a province, 2 after a city. goToBack returns all six picked values as the result, and the
 * back button steps back one list before it finishes the screen.
 */
package com.caltatro.tuanle.personal.address;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.AreaListVO;
import com.caltatro.tuanle.entity.AreaVO;
import com.caltatro.tuanle.http.OrderBussniess;

import java.util.List;

public class SelectRegionActivity extends BaseActivity {

    private ListView mLvProvince;
    private ListView mLvCity;
    private ListView mLvPreserve;

    private SelectRegionAdapter mAdapterProvince;
    private SelectRegionAdapter mAdapterCity;
    private SelectRegionAdapter mAdapterPreserve;

    /**
     * -1 marks a level not yet chosen, and goToBack sends these values unchanged.
     */
    private int province = -1;
    private int city = -1;
    private int preserve = -1;

    private String mLevel;

    private String provinceName;
    private String cityName;
    private String preserveName;

    /**
     * 总共有多个级别(当前为3个)
     * 当前选择级别
     * 0:省(province)
     * 1:城市(city)
     * 2:县(preserve)
     */
    private int index;
    /**
     * 要显示的列表
     */
    private List<AreaVO> mList;

    private Handler mHandler;

    @Override
    public void setLayout() {
        setTitle("地址选择");
        setContentView(R.layout.activity_select_region);
    }

    @Override
    public void setHandler() {
        // Only messages whose what is 40000 are handled, and their obj must be an AreaListVO or
        // the cast throws.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 40000) {
                    doGetBaseDataSuccess((AreaListVO) msg.obj);
                }
            }
        };
    }

    /**
     * The list to fill is chosen by index, which the click handlers set before each request, so a
     * reply lands at the level that is current when it arrives.
     */
    public void doGetBaseDataSuccess(AreaListVO vo) {
        if (vo.getCode() == 0) {
            mList = vo.getAreaList();
            // An empty province list is still shown, but an empty city or county list returns the
            // picks made so far, which ends selection at the last level that had entries.
            if (index == 0) {
                //当前显示省份列表
                mAdapterProvince.resetData(mList);
                mLvProvince.setVisibility(View.VISIBLE);
                mLvCity.setVisibility(View.GONE);
                mLvPreserve.setVisibility(View.GONE);
            } else if (index == 1) {
                //当前显示城市列表
                if (ObjectUtils.isEmpty(mList)) {
                    goToBack();
                } else {
                    mAdapterCity.resetData(mList);
                    mLvProvince.setVisibility(View.GONE);
                    mLvCity.setVisibility(View.VISIBLE);
                    mLvPreserve.setVisibility(View.GONE);
                }
            } else if (index == 2) {
                //当前显示县列表
                if (ObjectUtils.isEmpty(mList)) {
                    goToBack();
                } else {
                    mAdapterPreserve.resetData(mList);
                    mLvProvince.setVisibility(View.GONE);
                    mLvCity.setVisibility(View.GONE);
                    mLvPreserve.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A non-zero code also ends the walk with the picks so far at the city and county
            // levels; only at the province level does it just show a toast.
            if (index == 1) {
                goToBack();
            } else if (index == 2) {
                goToBack();
            } else {
                Toast("暂无数据");
            }
        }
    }

    @Override
    public void initMember() {
        mLvProvince = (ListView) findViewById(R.id.activity_select_region_lv_province);
        mLvCity = (ListView) findViewById(R.id.activity_select_region_lv_city);
        mLvPreserve = (ListView) findViewById(R.id.activity_select_region_lv_preserve);
        mAdapterProvince = new SelectRegionAdapter(this);
        mAdapterCity = new SelectRegionAdapter(this);
        mAdapterPreserve = new SelectRegionAdapter(this);
        mLvProvince.setAdapter(mAdapterProvince);
        mLvCity.setAdapter(mAdapterCity);
        mLvPreserve.setAdapter(mAdapterPreserve);
        // When the extra is absent mLevel is null, so neither early-return check matches and all
        // three levels are walked.
        mLevel = getIntent().getStringExtra("level");
        // Starts at the province level and requests it with no parent id.
        index = 0;
        OrderBussniess.getArea(SelectRegionActivity.this, mHandler, index, null);
    }

    @Override
    protected void clickLeft() {
        // Back shows the previous list again without reloading it, because the adapters still hold
        // their earlier data; only at the province level does it close the screen, and then no
        // result is set.
        mIbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 2) {
                    index = 1;
                    mLvProvince.setVisibility(View.GONE);
                    mLvCity.setVisibility(View.VISIBLE);
                    mLvPreserve.setVisibility(View.GONE);
                } else if (index == 1) {
                    index = 0;
                    mLvProvince.setVisibility(View.VISIBLE);
                    mLvCity.setVisibility(View.GONE);
                    mLvPreserve.setVisibility(View.GONE);
                } else if (index == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void setListener() {
        mLvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is the AreaVO held at that position, and its id becomes the parent for
                // the next request.
                province = ((AreaVO) parent.getItemAtPosition(position)).getId();
                provinceName = ((AreaVO) parent.getItemAtPosition(position)).getName();
                // With level "1", picking a province returns at once, leaving city and county at
                // -1 and null.
                if ("1".equals(mLevel)) {
                    goToBack();
                } else {
                    index = 1;
                    OrderBussniess.getArea(SelectRegionActivity.this, mHandler, index, province);
                }
            }
        });
        mLvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city = ((AreaVO) parent.getItemAtPosition(position)).getId();
                cityName = ((AreaVO) parent.getItemAtPosition(position)).getName();
                if ("2".equals(mLevel)) {
                    goToBack();
                } else {
                    // Setting index to 2 makes the reply fill the county list.
                    index = 2;
                    OrderBussniess.getArea(SelectRegionActivity.this, mHandler, 1, city);
                }
            }
        });
        mLvPreserve.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                preserve = ((AreaVO) parent.getItemAtPosition(position)).getId();
                preserveName = ((AreaVO) parent.getItemAtPosition(position)).getName();
                //动态设置result
                goToBack();
            }
        });
    }

    /**
     * Puts the id and name of every level, chosen or not, into the result under six fixed keys and
     * closes the screen.
     */
    private void goToBack() {
        Intent intent = new Intent();
        intent.putExtra("province", province);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("city", city);
        intent.putExtra("cityName", cityName);
        intent.putExtra("preserve", preserve);
        intent.putExtra("preserveName", preserveName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
