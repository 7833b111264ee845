/*
 * Binds each product line of an order-confirmation list into a row layout, reading the cart entry
 * for quantity and the goods record for image, title and payment partition. The partition decides
 * which of the cash price and voucher amount are shown. Tapping a row opens the goods detail
 * screen for that goods id.
 */
package com.caltatro.tuanle.shopping;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.CartInfoVO;
import com.caltatro.tuanle.entity.ShopCartGoodsVO;
import com.caltatro.tuanle.entity.TProduct;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<TProduct, BaseViewHolder> {

    public ConfirmOrderGoodsAdapter(List<TProduct> data) {
        super(R.layout.item_confirmorder_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TProduct item) {
        // Both the cart and goods records are dereferenced below without checks, so each item must
        // carry both.
        CartInfoVO cartInfoVO = item.getCart();
        ShopCartGoodsVO shopCartGoodsVO = item.getGoods();
        ImageView goodImg = helper.getView(R.id.order_goods_common_iv_pic);
        TextView needVoucherIcon = helper.getView(R.id.order_goods_common_tv_voucher_icon);
        TextView orderNeedVoucherIcon = helper.getView(R.id.item_confirmorder_goods_tv_voucher_icon);

        Utils.setALiIcon(mContext, needVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);
        Utils.setALiIcon(mContext, orderNeedVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);

        Utils.showImg(mContext, shopCartGoodsVO.getImage(), goodImg);

        helper.setText(R.id.order_goods_common_tv_goods_title, shopCartGoodsVO.getTitle());
        helper.setText(R.id.order_goods_common_tv_property, item.getSkuValue());
        // The quantity is prefixed with "X ", so a quantity of 3 shows as "X 3".
        helper.setText(R.id.order_goods_common_tv_buy_num, "X " + String.valueOf(cartInfoVO.getQuantity()));

        // Partition values are compared exactly; any value other than the three handled leaves the
        // price and voucher views as an earlier bind or the layout set them.
        if ("CASH+STORE".equals(shopCartGoodsVO.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_price, mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
            // In this library setGone with true makes the view visible and false makes it gone, so
            // this branch shows price, voucher amount and icon together.
            helper.setGone(R.id.order_goods_common_tv_voucher_icon, true);

        } else if ("CASH".equals(shopCartGoodsVO.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_price, mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            helper.setGone(R.id.order_goods_common_tv_need_voucher, false);
            helper.setGone(R.id.order_goods_common_tv_voucher_icon, false);
        } else if ("STORE".equals(shopCartGoodsVO.getPartition())) {
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
            helper.setVisible(R.id.order_goods_common_tv_voucher_icon, true);
            // Voucher-only goods hide the cash price entirely rather than leaving its space.
            helper.setGone(R.id.order_goods_common_tv_price, false);
        }

        // Both total fields are cleared on every bind so a recycled row never shows another item's
        // totals.
        helper.setText(R.id.item_confirmorder_goods_tv_actual_pay, "");
        helper.setText(R.id.item_confirmorder_goods_tv_total_need_voucher_pay, "");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map params = new HashMap<>();
                params.put("goodId", shopCartGoodsVO.getId());
                // The cast requires the adapter to be built with an Activity context; the map
                // carries the id under "goodId" and is sent as the "goodInfo" extra.
                Utils.gotoActivity((Activity) mContext, GoodsDetailsActivity.class, false, "goodInfo", params);
            }
        });
    }
}
