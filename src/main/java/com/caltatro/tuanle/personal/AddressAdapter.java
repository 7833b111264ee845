package com.caltatro.tuanle.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.location.LocationBean;

import java.util.List;

/**
 * Rows of places found around a location or by keyword; each row shows the place's title.
 */
public class AddressAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {
    public AddressAdapter(int layoutResId, List<LocationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        helper.setText(R.id.item_user_address_tv_title, item.getTitle());
    }
}
