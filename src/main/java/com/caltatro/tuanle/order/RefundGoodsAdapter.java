/*
 * Renders each refund line item as a row of item_order_goods, showing the image, title, property,
 * quantity and a price block chosen by the item's partition. CASH shows the price, STORE shows the
 * voucher figure and icon, and CASH+STORE shows both. Clicks on the whole row are reported through
 * the adapter's child-click listener.
 */
package com.caltatro.tuanle.order;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.RefundListResultVO;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

/**
 * The adapter holds the line items of a single refund rather than whole refunds.
 */
public class RefundGoodsAdapter extends BaseQuickAdapter<RefundListResultVO.RefundsBean.RefundInfosBean, BaseViewHolder> {


    public RefundGoodsAdapter(List<RefundListResultVO.RefundsBean.RefundInfosBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundListResultVO.RefundsBean.RefundInfosBean item) {

        ImageView mPicIv = helper.getView(R.id.order_goods_common_iv_pic);
        TextView textView = helper.getView(R.id.order_goods_common_tv_voucher_icon);
        // The voucher icon is styled on every bind, and its visibility is set by the partition
        // branches below.
        Utils.setALiIcon(mContext, textView, R.string.icon_voucher_common, "#ffb400", 20);
        Utils.showImg(mContext, item.getImage(), mPicIv);
        helper.setText(R.id.order_goods_common_tv_goods_title, item.getTitle());
        helper.setText(R.id.order_goods_common_tv_property, item.getPropertyName());
        // A quantity of 3 is shown as "x 3".
        helper.setText(R.id.order_goods_common_tv_buy_num, "x "+String.valueOf(item.getNumber()));
        // The partition strings are compared exactly; any other value, or null, matches none of
        // the branches and leaves the three views as a recycled holder last had them.
        if ("CASH+STORE".equals(item.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_price,
                    mContext.getString(R.string.common_price_icon) +
                            Utils.double2String(item.getProductPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            // This branch shows item.getStore, while the STORE branch shows item.getProductStore.
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
            helper.setGone(R.id.order_goods_common_tv_voucher_icon, true);
        } else if ("CASH".equals(item.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_price,
                    mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getProductPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            // setGone receives a visibility flag, here false for the voucher figure and icon,
            // while the price is made visible.
            helper.setGone(R.id.order_goods_common_tv_need_voucher, false);
            helper.setGone(R.id.order_goods_common_tv_voucher_icon, false);
        } else if ("STORE".equals(item.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getProductStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
            helper.setVisible(R.id.order_goods_common_tv_voucher_icon, true);
            helper.setGone(R.id.order_goods_common_tv_price, false);
        }
        // Child clicks on the whole row are routed to whatever OnItemChildClickListener the owner
        // sets.
        helper.addOnClickListener(R.id.order_goods_common_ll_all_layout);



    }
}
