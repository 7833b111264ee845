/*
 * Fills one list row per package with its name, its count followed by 份, and its price, which
 * Utils.double2String turns into text and the RMB string resource formats.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.PackageVO;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

/**
 *  套餐适配器
 */

public class PackageAdapter extends BaseQuickAdapter<PackageVO, BaseViewHolder> {

    public PackageAdapter(int layoutResId, List<PackageVO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, PackageVO item) {

        // The RMB resource must take one %s argument, since the price is passed in as a string.
        holder.setText(R.id.tv_pc_name, item.getName())
                .setText(R.id.tv_pc_num, String.format("%s份", item.getNum()))
                .setText(R.id.tv_pc_price, String.format(mContext.getString(R.string.RMB),
                        Utils.double2String(item.getPrice())));

    }
}
