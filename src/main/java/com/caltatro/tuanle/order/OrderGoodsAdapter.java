/*
 * Binds each line item of an order to an item_order_goods row: image, title, property and
 * quantity, a price area chosen by payment partition, and an optional refund button. The owner
 * turns the refund column on with setShowApply and supplies iGoodsApplyRefundListener. A tap on a
 * row's refund button passes that row's item to the listener. A tap on the whole row goes to the
 * owner through the base adapter's item-child click listener.
 */
package com.caltatro.tuanle.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.TOrdersInfo;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<TOrdersInfo, BaseViewHolder> {

    /**
     * Must be set before a refund button can be tapped, because onClick calls it directly.
     */
    public IGoodsApplyRefundListener iGoodsApplyRefundListener;

    public interface IGoodsApplyRefundListener {
        void applyRefund(TOrdersInfo ordersInfo);
    }

    public boolean isShowApply() {
        return isShowApply;
    }

    public void setShowApply(boolean showApply) {
        isShowApply = showApply;
    }

    /**
     * Read each time a row is bound, so a change affects only rows bound after it.
     */
    private boolean isShowApply;

    public OrderGoodsAdapter(List<TOrdersInfo> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TOrdersInfo item) {
        ImageView ivPic = helper.getView(R.id.order_goods_common_iv_pic);
        TextView tvUseVoucher = helper.getView(R.id.order_goods_common_tv_voucher_icon);

        Utils.setALiIcon(mContext, tvUseVoucher, R.string.icon_voucher_common, "#ffb400", 20);
        Utils.showImg(mContext, item.getImage(), ivPic);

        helper.setText(R.id.order_goods_common_tv_goods_title, item.getTitle());
        helper.setText(R.id.order_goods_common_tv_property, item.getPropertyName());
        helper.setText(R.id.order_goods_common_tv_buy_num, "x " + item.getNumber());

        // The partition picks which amounts are shown. CASH+STORE shows the price and the store
        // value, CASH shows only the price, and STORE shows only the product store value. Any
        // other partition sets none of these views, so a reused row keeps what it showed before.
        if ("CASH+STORE".equals(item.getPartition())) {
            // 显示价格和券面值
            helper.setText(R.id.order_goods_common_tv_price,
                    mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getProductPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            // CASH+STORE reads getStore, while STORE reads getProductStore.
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
            // In this helper, setGone's flag means visibility: true shows the view, and false
            // hides it and frees its space.
            helper.setGone(R.id.order_goods_common_tv_voucher_icon, true);
        } else if ("CASH".equals(item.getPartition())) {
            // 单纯写现金的商品
            helper.setText(R.id.order_goods_common_tv_price,
                    mContext.getResources().getString(R.string.common_price_icon) + Utils.double2String(item.getProductPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            helper.setGone(R.id.order_goods_common_tv_need_voucher, false);
            helper.setGone(R.id.order_goods_common_tv_voucher_icon, false);
        } else if ("STORE".equals(item.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getProductStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
            helper.setVisible(R.id.order_goods_common_tv_voucher_icon, true);
            helper.setGone(R.id.order_goods_common_tv_price, false);
        }

        TextView tvApplyRefund=helper.getView(R.id.item_order_goods_tv_apply_refund);
        if (isShowApply()) {
            // null：申请退款 1：退款中 2：退款成功 3：退款关闭
            if (item.getStatus()==null){
                tvApplyRefund.setText("申请退款");
                tvApplyRefund.setBackgroundResource(R.drawable.shape_5_stroke_737373_no_padding);
                tvApplyRefund.setEnabled(true);
            }else if (1==item.getStatus()){
                tvApplyRefund.setText("退款中");
                tvApplyRefund.setBackgroundResource(R.color.white);
                tvApplyRefund.setEnabled(false);
            }else if (2==item.getStatus()){
                tvApplyRefund.setText("退款成功");
                tvApplyRefund.setBackgroundResource(R.color.white);
                tvApplyRefund.setEnabled(false);
            }else if (3==item.getStatus()){
                tvApplyRefund.setText("退款关闭");
                tvApplyRefund.setBackgroundResource(R.color.white);
                tvApplyRefund.setEnabled(false);
            }

            helper.setGone(R.id.item_order_goods_tv_apply_refund, true);
            helper.setGone(R.id.item_order_goods_view_apply_refund_line, true);
        } else {
            helper.setGone(R.id.item_order_goods_tv_apply_refund, false);
            helper.setGone(R.id.item_order_goods_view_apply_refund_line, false);
        }

        // A new click listener is set on every bind so that it points at the row's current item.
        // Buttons disabled above do not deliver the click.
        tvApplyRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iGoodsApplyRefundListener.applyRefund(item);
            }
        });

        // Taps on the whole row go to the OnItemChildClickListener the owner registers on this
        // adapter.
        helper.addOnClickListener(R.id.order_goods_common_ll_all_layout);
    }

    public IGoodsApplyRefundListener getiGoodsApplyRefundListener() {


        return iGoodsApplyRefundListener;
    }

    public void setiGoodsApplyRefundListener(IGoodsApplyRefundListener iGoodsApplyRefundListener) {
        this.iGoodsApplyRefundListener = iGoodsApplyRefundListener;
    }
}
