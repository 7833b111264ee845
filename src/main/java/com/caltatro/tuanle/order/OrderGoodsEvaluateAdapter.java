/*
 * Binds each order line item to an item_order_goods_evaluate row, with the same image, title and
 * partition-based price layout as OrderGoodsAdapter, plus a MaterialRatingBar. Each rating change
 * is forwarded with the row's item to iOrderGoodsEvaluateListener, which is this adapter's only
 * output; the owner keeps the scores.
 */
package com.caltatro.tuanle.order;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.TOrdersInfo;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderGoodsEvaluateAdapter extends BaseQuickAdapter<TOrdersInfo, BaseViewHolder> {

    /**
     * Must be set before any rating changes, because the rating callback calls it directly.
     */
    public IOrderGoodsEvaluateListener iOrderGoodsEvaluateListener;

    public OrderGoodsEvaluateAdapter(List<TOrdersInfo> data) {
        super(R.layout.item_order_goods_evaluate, data);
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

        // Partition rules are the same as in OrderGoodsAdapter: CASH+STORE uses getStore, STORE
        // uses getProductStore, and any other value leaves the reused row's views as they were.
        if ("CASH+STORE".equals(item.getPartition())) {
            // 显示价格和券面值
            helper.setText(R.id.order_goods_common_tv_price,
                    mContext.getString(R.string.common_price_icon) + Utils.double2String(item.getProductPrice()));
            helper.setVisible(R.id.order_goods_common_tv_price, true);
            helper.setText(R.id.order_goods_common_tv_need_voucher, Utils.double2String(item.getStore()));
            helper.setVisible(R.id.order_goods_common_tv_need_voucher, true);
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


        final MaterialRatingBar materialRatingBar = (MaterialRatingBar) helper.getView(R.id.item_order_goods_evaluate_mrb);
//        评分变化时回传商品评分，最低 1 星
        materialRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
               int numStars= ratingBar.getNumStars();
               float stepSize=ratingBar.getStepSize();
                // The score is reported before it is clamped. If the user drags to 0, the owner
                // first gets 0; setRating(1) then fires this listener again with 1, which is
                // reported and not clamped further, so the last score the owner receives is 1.
                iOrderGoodsEvaluateListener.setGoodsScore(rating,item);
                if (rating<1){
                    materialRatingBar.setRating(1);
                }
            }
        });
    }

    public void setiOrderGoodsEvaluateListener(IOrderGoodsEvaluateListener iOrderGoodsEvaluateListener) {
        this.iOrderGoodsEvaluateListener = iOrderGoodsEvaluateListener;
    }

    /**
     * Called once for every rating change, including changes made by the clamp above.
     */
    public interface IOrderGoodsEvaluateListener{
        void setGoodsScore(float score,TOrdersInfo ordersInfo);
    }
}
