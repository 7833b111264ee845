/*
 * Lets the user create a delivery address, or edit one passed in as an AddressVO extra, and
 * submits it through OrderBussniess.saveOrUpdate. The region is chosen in SelectRegionActivity.
 * Its result fills the province, city and preserve id and name fields, which saveAddress reads
 * together with the text inputs. The Handler built in setHandler receives the outcome: what 40002
 * carries an AddressDetailsVO, and 40003 carries text for a toast. Whether addressVO is null
 * decides the title, the success toast and whether an id is sent with the save.
 */
package com.caltatro.tuanle.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.AddressDetailsVO;
import com.caltatro.tuanle.entity.AddressVO;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.personal.address.SelectRegionActivity;
import com.caltatro.tuanle.util.Utils;

/**
 * desc  : AddressNewActivity
 */

public class AddressNewActivity extends BaseActivity {
    /**
     * Request code for the region picker. onActivityResult compares against the literal 1000, so
     * the two must stay equal.
     */
    private static final int  WHAT_SELECT_ADDRESS = 1000;

    @BindView(R.id.et_person_name)
    EditText etPersonName;
    @BindView(R.id.et_mobile_number)
    EditText etMobileNumber;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.ll_area_layout)
    LinearLayout llAreaLayout;
    @BindView(R.id.ll_village_layout)
    LinearLayout llVillageLayout;
    @BindView(R.id.et_address_details)
    EditText etAddressDetails;
    @BindView(R.id.ll_details_address)
    LinearLayout llDetailsAddress;
    @BindView(R.id.tv_label_home)
    TextView tvLabelHome;
    @BindView(R.id.tv_label_company)
    TextView tvLabelCompany;
    @BindView(R.id.ll_address_label)
    LinearLayout llAddressLabel;
    @BindView(R.id.ll_info_layout)
    LinearLayout llInfoLayout;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.tv_selected_address)
    TextView tvSelectedAddress;

    /**
     * Address being edited. Null means a new address is being created, which initMember, doSuccess
     * and saveAddress all rely on.
     */
    private AddressVO addressVO;
    /**
     * 0 selects the home label and 1 the company label, as set in onViewClicked and drawn by
     * setLabel.
     */
    private int labelFlag = 0;
    /**
     * Default flag sent only for a new address; an edited address sends its own getIsDefault value
     * instead.
     */
    private int isDefault = 1;
    private Handler mHandler;
    private boolean isEdit = false;
    // -1 marks a region level that has not been picked
    private int province = -1;
    private String provinceName;
    private int city = -1;
    private String cityName;
    private int preserve = -1;
    private String preserveName;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_new_address);
    }

    @Override
    public void setHandler() {
        // Only message codes 40002 and 40003 are handled; any other what value is ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 40002:
                        doSuccess((AddressDetailsVO) msg.obj);
                        break;
                    case 40003:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };

    }

    /**
     * Shows a toast and closes the screen only when the response code is 0; any other code leaves
     * the form open with no message from here.
     */
    private void doSuccess(AddressDetailsVO result) {
        if (result.getCode() == 0) {
            if (addressVO == null){
                Toast("添加成功");
            }else {
                Toast("编辑成功");
            }

            finish();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMember() {
        // Both rows are hidden in add and edit mode alike.
        llVillageLayout.setVisibility(View.GONE);
        llAddressLabel.setVisibility(View.GONE);
        // An AddressVO extra switches the screen to edit mode, which prefills the form and uses
        // the edit title.
        if (getIntent().hasExtra("AddressVO")) {
            addressVO = (AddressVO) getIntent().getSerializableExtra("AddressVO");
            setAddressData(addressVO);
            setTitle(this.getString(R.string.edit_address));
        } else {
            setTitle(this.getString(R.string.new_address));
        }
    }

    private void setAddressData(AddressVO addressVO) {
        etPersonName.setText(addressVO.getName());
        etMobileNumber.setText(addressVO.getPhone());
        // Null region parts become empty strings, so "null" never shows. For example, province A,
        // city null and area C give "AC". Unlike the picker result, no spaces separate the parts.
        tvSelectArea.setText(String.format("%s%s%s", addressVO.getProvince() == null ? "" : addressVO.getProvince(), addressVO.getCity() == null ? "" : addressVO.getCity(), addressVO.getArea() == null ? "" : addressVO.getArea()));
        etAddressDetails.setText(addressVO.getAddress());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_area_layout, R.id.tv_label_home, R.id.tv_label_company, R.id.tv_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area_layout:
                selectArea();
                break;
            case R.id.tv_label_home:
                labelFlag = 0;
                setLabel(labelFlag);
                break;
            case R.id.tv_label_company:
                labelFlag = 1;
                setLabel(labelFlag);
                break;
            case R.id.tv_save_address:
                saveAddress();
                break;
        }
    }

    /**
     * 选择所在片区
     */
    private void selectArea() {
        // Hides the keyboard before leaving; the chosen region comes back to onActivityResult
        // under WHAT_SELECT_ADDRESS.
        KeyboardUtils.hideSoftInput(this);
        Utils.gotoActivityForResult(this,SelectRegionActivity.class,null,null,WHAT_SELECT_ADDRESS);
    }


    /**
     * 设置标签
     *
     * @param labelFlag
     */
    private void setLabel(int labelFlag) {
        // Any value other than 0 counts as the company label. The chosen label gets the
        // app-colored outline and text, and the other gets the gray ones.
        if (labelFlag == 0) {
            tvLabelHome.setBackgroundResource(R.drawable.shape_5_stroke_app_color_no_padding);
            tvLabelHome.setTextColor(this.getResources().getColor(R.color.color_font_app));
            tvLabelCompany.setBackgroundResource(R.drawable.shape_5_stroke_737373_no_padding);
            tvLabelCompany.setTextColor(this.getResources().getColor(R.color.color_font_gray));
        } else {
            tvLabelHome.setBackgroundResource(R.drawable.shape_5_stroke_737373_no_padding);
            tvLabelHome.setTextColor(this.getResources().getColor(R.color.color_font_gray));
            tvLabelCompany.setBackgroundResource(R.drawable.shape_5_stroke_app_color_no_padding);
            tvLabelCompany.setTextColor(this.getResources().getColor(R.color.color_font_app));
        }
    }

    /**
     * 保存地址信息
     */
    private void saveAddress() {
        String personName = etPersonName.getText().toString();
        // Checks run in form order and stop at the first blank field, each with its own toast.
        // Whitespace-only input counts as blank, but the untrimmed text is what gets sent.
        if (StringUtils.isTrimEmpty(etPersonName.getText().toString())) {
            Toast("请输入收货人姓名");
            return;
        }

        String mobileNumber = etMobileNumber.getText().toString();
        if (StringUtils.isTrimEmpty(etMobileNumber.getText().toString())) {
            Toast("请输入手机号码");
            return;
        }

        // Reads the displayed region text, so in edit mode the prefilled region passes even if the
        // picker was never opened.
        if (StringUtils.isTrimEmpty(tvSelectArea.getText().toString())) {
            Toast("请选择所在地区");
            return;
        }

        String addressDetails = etAddressDetails.getText().toString();
        if (StringUtils.isTrimEmpty(etAddressDetails.getText().toString())) {
            Toast("请输入详细地址");
            return;
        }
        // For a new address the picker fields are sent as they stand, so any level not picked goes
        // as -1 together with whatever name field holds.
        if (addressVO == null) {
            OrderBussniess.saveOrUpdate(this, mHandler, null, Utils.getUserAccount(), personName, mobileNumber, provinceName, province, cityName, city,preserveName,preserve, addressDetails, isDefault);
        }else {
            // All levels fall back to the stored values only when the picker returned no province;
            // otherwise every level comes from the picker.
            OrderBussniess.saveOrUpdate(this, mHandler, addressVO.getId(), Utils.getUserAccount(), personName, mobileNumber, province==-1?addressVO.getProvince():provinceName,province==-1?addressVO.getProvinceId():province,province==-1?addressVO.getCity():cityName,province==-1?addressVO.getCityId():city,province==-1?addressVO.getArea():preserveName,province==-1?addressVO.getAreaId():preserve, addressDetails,addressVO.getIsDefault());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the earlier selection untouched.
        if (requestCode == 1000 && resultCode == -1) {
            // Missing id extras default to -1, the same "not picked" marker the fields start with.
            province = data.getIntExtra("province", -1);
            provinceName = data.getStringExtra("provinceName");
            city = data.getIntExtra("city", -1);
            cityName = data.getStringExtra("cityName");
            preserve = data.getIntExtra("preserve", -1);
            preserveName = data.getStringExtra("preserveName");

            // The label shows only the levels that were picked, separated by two spaces: province
            // alone, province and city, or all three.
            if (city == -1) {
                tvSelectArea.setText(provinceName);
            }else {
                if (preserve == -1) {
                    tvSelectArea.setText(String.format("%s  %s", provinceName, cityName));
                } else {
                    tvSelectArea.setText(String.format("%s  %s  %s", provinceName, cityName, preserveName));
                }
            }
        }
    }
}
