/*
 * Binds a list of addresses to rows of a quick adapter, writing each item's address text into the
 * row's tv_address view; the row layout id comes from the caller.
 */
package com.caltatro.tuanle.ipcshop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.AddressVO;

import java.util.List;

public class IPCAddressListAdapter extends BaseQuickAdapter<AddressVO, BaseViewHolder> {
    public IPCAddressListAdapter(int layoutResId, List<AddressVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressVO item) {
        helper.setText(R.id.tv_address, item.getAddress());
    }

}
