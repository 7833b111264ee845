/*
 * Binds each refund line item into an item_order_goods row, showing picture, title, cash price,
 * voucher amount and quantity, with the property text hidden.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.IPCOrderRefund;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class VouhcerRefundSetMealAdapter extends BaseQuickAdapter<IPCOrderRefund.RefundInfoBean, BaseViewHolder> {

    public VouhcerRefundSetMealAdapter(List<IPCOrderRefund.RefundInfoBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IPCOrderRefund.RefundInfoBean item) {
        ImageView goodCommonIvPic = helper.getView(R.id.order_goods_common_iv_pic);
        TextView usedVoucherIcon = helper.getView(R.id.order_goods_common_tv_voucher_icon);
        // Every row shows the voucher icon in colour #ffb400, unlike the order adapter, which
        // toggles it by partition.
        Utils.setALiIcon(mContext, usedVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);
        Utils.showImg(mContext, item.getImage(), goodCommonIvPic);
        helper.setText(R.id.order_goods_common_tv_goods_title, item.getTitle());
        // setVisible(false) makes the view invisible, so it still takes up its space in the row.
        helper.setVisible(R.id.order_goods_common_tv_property, false);
        // The currency symbol from resources and the price are joined with one space.
        helper.setText(R.id.order_goods_common_tv_price, String.format("%s %s", mContext.getString(R.string.common_price_icon), Utils.double2String(item.getPrice())));
        helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getStore()));
        // A number of 3 shows as "x 3".
        helper.setText(R.id.order_goods_common_tv_buy_num, String.format("x %s", String.valueOf(item.getNumber())));
    }
}
