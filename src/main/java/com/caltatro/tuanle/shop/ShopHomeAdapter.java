/*
 * Binds each merchant goods entry into an item_index_you_like row with its title, image, cash
 * price, voucher amount and a partition badge. The item's partition string decides which of these
 * show. convert first writes default texts, then one of four branches overrides them. Each branch
 * sets the visibility of every price view and the badge, because rows are reused: a row last bound
 * as CASH would otherwise keep its voucher views hidden.
 */
package com.caltatro.tuanle.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.MerchantInfoVO;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

/**
 * 商家首页面Adapter
 */
public class ShopHomeAdapter extends BaseQuickAdapter<MerchantInfoVO.GoodlistBean.ListBean, BaseViewHolder> {


    /**
     * The list becomes BaseQuickAdapter's data, and every row inflates
     * R.layout.item_index_you_like.
     */
    public ShopHomeAdapter(List<MerchantInfoVO.GoodlistBean.ListBean> data) {
        super(R.layout.item_index_you_like, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantInfoVO.GoodlistBean.ListBean item) {

        helper.setText(R.id.item_index_youlike_tv_goods_title, item.getTitle())
                .setVisible(R.id.item_index_youlike_tv_goods_title, true);
        Utils.showImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_index_youlike_iv_picture));
        // Default texts put the cash price through the R.string.RMB format and the voucher amount
        // through a bare "%s". The CASH+STORE branch rewrites both, and the CASH and STORE
        // branches each rewrite one, so only unmatched partitions keep these.
        helper.setText(R.id.item_index_youlike_tv_new_price_cash, String.format(mContext.getString(R.string.RMB), Utils.double2String(item.getPriceRange())))
                .setText(R.id.item_index_youlike_tv_new_price_voucher, String.format("%s",
                        Utils.double2String(item.getStore())));
        TextView mTvPartition = helper.getView(R.id.item_index_youlike_tv_partition);
        // The literal is compared first, so a null partition matches no branch and falls to the
        // final else.
        if ("CASH+STORE".equals(item.getPartition())) {
        /*
         * 商品分区为：CASH+STORE
         */
            mTvPartition.setVisibility(View.GONE);
            // A null price or store shows "0.0" instead of being formatted. Example: price 25 with
            // store null gives the price icon, a space and the formatted 25, plus "0.0" as the
            // voucher amount.
            helper.setText(R.id.item_index_youlike_tv_new_price_cash, String.format("%s %s",
                    mContext.getString(R.string.common_price_icon),
                    item.getPriceRange() != null ? Utils.double2String(item.getPriceRange()) : "0.0"))
                    .setText(R.id.item_index_youlike_tv_new_price_voucher, item.getStore() != null ? Utils.double2String(String.valueOf(item.getStore())) : "0.0")
                    .setVisible(R.id.item_index_youlike_tv_new_price_cash, true)
                    .setVisible(R.id.item_index_youlike_tv_new_price_voucher, true)
                    .setVisible(R.id.item_index_youlike_icontv_voucher_icon, true);

        } else if ("CASH".equals(item.getPartition())) {
        /*
         * 商品分区为：CASH
         */
            mTvPartition.setVisibility(View.VISIBLE);
            mTvPartition.setBackgroundResource(R.drawable.shape_goods_partition_cash);
            mTvPartition.setText("现金");

            // setVisible with false leaves the voucher icon and amount invisible but still taking
            // space, unlike the cash price in the STORE branch, which is removed from the layout.
            helper.setText(R.id.item_index_youlike_tv_new_price_cash, String.format("%s %s",
                    mContext.getString(R.string.common_price_icon),
                    item.getPriceRange() != null ? Utils.double2String(item.getPriceRange()) : "0.0"))
                    .setVisible(R.id.item_index_youlike_icontv_voucher_icon, false)
                    .setVisible(R.id.item_index_youlike_tv_new_price_voucher, false)
                    .setVisible(R.id.item_index_youlike_tv_new_price_cash, true);
        } else if ("STORE".equals(item.getPartition())) {
        /*
         * 商品分区为：STORE
         */
            mTvPartition.setVisibility(View.VISIBLE);
            mTvPartition.setBackgroundResource(R.drawable.shape_goods_partition_voucher);
            mTvPartition.setText("券");

            // setGone with false removes the cash price from the layout, so only the voucher
            // amount and its icon remain.
            helper.setText(R.id.item_index_youlike_tv_new_price_voucher, item.getStore() != null ? Utils.double2String(String.valueOf(item.getStore())) : "0.0")
                    .setGone(R.id.item_index_youlike_tv_new_price_cash, false)
                    .setVisible(R.id.item_index_youlike_tv_new_price_voucher, true)
                    .setVisible(R.id.item_index_youlike_icontv_voucher_icon, true);
        } else {
            // Unknown or null partitions show no badge and keep both default price texts written
            // above.
            mTvPartition.setVisibility(View.GONE);
            helper.setVisible(R.id.item_index_youlike_tv_new_price_cash, true)
                    .setVisible(R.id.item_index_youlike_tv_new_price_voucher, true)
                    .setVisible(R.id.item_index_youlike_icontv_voucher_icon, true);
        }
    }
}
