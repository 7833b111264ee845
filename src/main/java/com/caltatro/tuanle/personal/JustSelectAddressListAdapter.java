/*
 * Binds each AddressVO to a row with name, phone and one address line made of province, city, area
 * and street, where null parts are left out.
 */
package com.caltatro.tuanle.personal;

import android.graphics.Color;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.AddressVO;

import java.util.List;

/**
 * desc  : JustSelectAddressListAdapter
 */
public class JustSelectAddressListAdapter extends BaseQuickAdapter<AddressVO,BaseViewHolder> {
    public JustSelectAddressListAdapter(int layoutResId, List<AddressVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressVO item) {
        helper.setText(R.id.tv_receive_name,item.getName()).setText(R.id.tv_receive_phone,item.getPhone());
        // An isDefault of 0 marks the default address here and puts a red "[默认地址]" tag before the
        // line; any other value shows the plain line.
        if (item.getIsDefault() == 0) {
            // SpanUtils applies the red color only to the tag appended just before
            // setForegroundColor; the address text after it keeps the view's own color.
            helper.setText(R.id.tv_receive_address,new SpanUtils().append("[默认地址]").setForegroundColor(Color.parseColor("#da2c30")).append(String.format("%s%s%s%s",item.getProvince()==null?"":item.getProvince(),item.getCity()==null?"":item.getCity(),item.getArea()==null?"":item.getArea(),item.getAddress()==null?"":item.getAddress())).create());
        }else {
            helper.setText(R.id.tv_receive_address, String.format("%s%s%s%s",item.getProvince()==null?"":item.getProvince(),item.getCity()==null?"":item.getCity(),item.getArea()==null?"":item.getArea(),item.getAddress()==null?"":item.getAddress()));
        }

    }
}
