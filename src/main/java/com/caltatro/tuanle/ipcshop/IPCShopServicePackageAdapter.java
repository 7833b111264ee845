/*
 * Binds a set-meal row. The partition string decides which of the cash price, currency sign,
 * voucher amount and voucher icon views show; the title, valid date, outlet price, sales count and
 * image are then filled for every row.
 */
package com.caltatro.tuanle.ipcshop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.SetMealVO;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class IPCShopServicePackageAdapter extends BaseQuickAdapter<SetMealVO, BaseViewHolder> {

    public IPCShopServicePackageAdapter(int layoutResId, List<SetMealVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetMealVO item) {

        //现金券
        if ("CASH+STORE".equals(item.getPartition())) {
            // "CASH+STORE" shows both the cash price with its currency sign and the voucher
            // amount. setGone with true in this BaseViewHolder makes the voucher icon visible.
            helper.setText(R.id.item_tv_package_price, mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getPrice()));
            helper.setVisible(R.id.tv_rmb, true);
            helper.setVisible(R.id.item_tv_package_price, true);
            helper.setText(R.id.item_tv_package_need_voucher, Utils.double2String(item.getStore())).setVisible(R.id.item_tv_package_need_voucher, true);
            helper.setGone(R.id.item_tv_package_voucher_icon, true);
        } else if ("CASH".equals(item.getPartition())) {
            // Cash-only rows remove both voucher views as GONE, because a recycled holder may
            // still show them from an earlier STORE or mixed row.
            helper.setText(R.id.item_tv_package_price, mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getPrice()));
            helper.setVisible(R.id.tv_rmb, true);
            helper.setVisible(R.id.item_tv_package_price, true);
            helper.setGone(R.id.item_tv_package_need_voucher, false);
            helper.setGone(R.id.item_tv_package_voucher_icon, false);
        } else if ("STORE".equals(item.getPartition())) {
            // Voucher-only rows show the store amount and its icon and take the cash price and
            // currency views out of the layout.
            helper.setText(R.id.item_tv_package_need_voucher, Utils.double2String(item.getStore())).setVisible(R.id.item_tv_package_need_voucher, true);
            helper.setVisible(R.id.item_tv_package_voucher_icon, true);
            helper.setGone(R.id.item_tv_package_price, false);
            helper.setGone(R.id.tv_rmb, false);
        }

        // These texts are set for every partition; the outlet price uses the same currency sign as
        // the cash price.
        helper.setText(R.id.item_tv_package_name, item.getTitle())
                .setText(R.id.item_tv_package_time, "截止时间："+item.getValidDate())
                .setText(R.id.item_tv_package_price_of_outlets, "门市价 " + mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getSalesPrice()))
                .setText(R.id.item_tv_sales_count, String.format("已售 %s", item.getSales()));
        Utils.showImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_iv_package_image));
    }

}
