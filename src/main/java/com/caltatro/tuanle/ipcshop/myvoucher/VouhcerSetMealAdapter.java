/*
 * Binds each order line item into the same item_order_goods row and uses the item's partition to
 * pick which amounts appear. CASH+STORE shows the cash price and the voucher amount, CASH shows
 * only the price and STORE shows only the voucher amount. Picture, title and quantity are set for
 * every item, and the property text is always hidden.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.IPCOrders;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class VouhcerSetMealAdapter extends BaseQuickAdapter<IPCOrders.OrdersInfoBean, BaseViewHolder> {

    public VouhcerSetMealAdapter(List<IPCOrders.OrdersInfoBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override

    protected void convert(BaseViewHolder helper, IPCOrders.OrdersInfoBean item) {
        ImageView goodCommonIvPic = helper.getView(R.id.order_goods_common_iv_pic);
        TextView usedVoucherIcon = helper.getView(R.id.order_goods_common_tv_voucher_icon);
        Utils.setALiIcon(mContext, usedVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);
        Utils.showImg(mContext, item.getImage(), goodCommonIvPic);
        helper.setText(R.id.order_goods_common_tv_goods_title, item.getTitle());
        helper.setVisible(R.id.order_goods_common_tv_property, false);
        helper.setText(R.id.order_goods_common_tv_buy_num, String.format("x %s", String.valueOf(item.getNumber())));
        // The literal comes first, so a null partition matches no branch rather than throwing. A
        // partition matching none of the three leaves the amount views as they are.
        if("CASH+STORE".equals(item.getPartition())) {
            // Here the currency symbol and the price are joined without a space.
            helper.setText(R.id.order_goods_common_tv_price, mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
            // In BaseViewHolder the flag passed to setGone means visible: true shows the view and
            // false sets it to GONE.
            helper.setGone(R.id.order_goods_common_tv_voucher_icon, true);
        } else if("CASH".equals(item.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_price, mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            // For a CASH item both voucher views are removed from the layout, so the row shows
            // only the price.
            helper.setGone(R.id.order_goods_common_tv_need_voucher, false);
            helper.setGone(R.id.order_goods_common_tv_voucher_icon, false);
        } else if("STORE".equals(item.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
            helper.setVisible(R.id.order_goods_common_tv_voucher_icon, true);
            helper.setGone(R.id.order_goods_common_tv_price, false);
        }
    }
}
