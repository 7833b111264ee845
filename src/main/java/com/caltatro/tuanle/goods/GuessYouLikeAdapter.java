/*
 * Binds each recommended GoodsVO into a card with a title, image, cash price, voucher amount and
 * partition badge. The two price texts are first written unconditionally, then the partition
 * branch overwrites them and decides which price views and which badge show.
 */
package com.caltatro.tuanle.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class GuessYouLikeAdapter extends BaseQuickAdapter<GoodsVO, BaseViewHolder> {
    public GuessYouLikeAdapter(int layoutResId, List<GoodsVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVO item) {
        helper.setText(R.id.item_index_youlike_tv_goods_title, item.getTitle());
        helper.setVisible(R.id.item_index_youlike_tv_goods_title, true);
        Utils.showImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_index_youlike_iv_picture));
        // These two texts act as defaults; for the three known partitions the branch below
        // rewrites them with a null check that prints "0.0".
        helper.setText(R.id.item_index_youlike_tv_new_price_cash,String.format(mContext.getString(R.string.RMB), Utils.double2String(item.getPriceRange())));
        helper.setText(R.id.item_index_youlike_tv_new_price_voucher,String.format("%s", Utils.double2String(item.getStore())));
        // Rows are recycled, so each known branch sets the badge's visibility and may not leave
        // another partition's badge in place.
        TextView tvPartition = helper.getView(R.id.item_index_youlike_tv_partition);
        // "CASH+STORE" hides the badge and shows both prices, "CASH" shows a "现金" badge and only
        // the cash price, and "STORE" shows a "券" badge and only the voucher amount.
        if ("CASH+STORE".equals(item.getPartition())) {
            tvPartition.setVisibility(View.GONE);
            // Inside the branches, the cash price becomes the price icon string, a space and the
            // price range, replacing the RMB format used above.
            helper.setText(R.id.item_index_youlike_tv_new_price_cash,String.format("%s %s", mContext.getString (R.string.common_price_icon),
                    item.getPriceRange() != null ? Utils.double2String(item.getPriceRange()) : "0.0"))
                    .setText(R.id.item_index_youlike_tv_new_price_voucher, item.getStore() != null ? Utils.double2String(String.valueOf(item.getStore())) : "0.0")
                    .setVisible(R.id.item_index_youlike_tv_new_price_cash, true)
                    .setVisible(R.id.item_index_youlike_tv_new_price_voucher, true)
                    .setVisible(R.id.item_index_youlike_icontv_voucher_icon, true);
        } else if ("CASH".equals(item.getPartition())) {
            tvPartition.setVisibility(View.VISIBLE);
            tvPartition.setBackgroundResource(R.drawable.shape_goods_partition_cash);
            tvPartition.setText("现金");
            helper.setText(R.id.item_index_youlike_tv_new_price_cash, String.format("%s %s", mContext.getString (R.string.common_price_icon),
                    item.getPriceRange() != null ? Utils.double2String(item.getPriceRange()) : "0.0"))
                    .setVisible(R.id.item_index_youlike_icontv_voucher_icon, false)
                    .setVisible(R.id.item_index_youlike_tv_new_price_voucher, false)
                    .setVisible(R.id.item_index_youlike_tv_new_price_cash, true);
        } else if ("STORE".equals(item.getPartition())) {
            tvPartition.setVisibility(View.VISIBLE);
            tvPartition.setBackgroundResource(R.drawable.shape_goods_partition_voucher);
            tvPartition.setText("券");

            helper.setText(R.id.item_index_youlike_tv_new_price_voucher, item.getStore() != null ? Utils.double2String(String.valueOf(item.getStore())) : "0.0")
                    .setGone(R.id.item_index_youlike_tv_new_price_cash, false)
                    .setVisible(R.id.item_index_youlike_tv_new_price_voucher, true)
                    .setVisible(R.id.item_index_youlike_icontv_voucher_icon, true);
        }
    }
}
