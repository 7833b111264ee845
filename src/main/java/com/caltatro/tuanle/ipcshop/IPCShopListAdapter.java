/*
 * Fills one row of the merchant list from a MerchantVO: the logo image, the name, the score text,
 * a distance in metres or kilometres, and a RatingBar whose filled stars are tinted with the app's
 * base colour on every bind.
 */
package com.caltatro.tuanle.ipcshop;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class IPCShopListAdapter extends BaseQuickAdapter<MerchantVO, BaseViewHolder> {

    public IPCShopListAdapter(int layoutResId, List<MerchantVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantVO item) {
        Utils.showImg(mContext, item.getLogo(), (ImageView) helper.getView(R.id.item_cashvoucher_merchant_iv_photo));
        // A null score is shown as "0分"; any other score string is shown unchanged.
        helper.setText(R.id.item_cashvoucher_merchant_tv_name, item.getName())
                .setText(R.id.item_cashvoucher_merchant_tv_pingfen, String.format("%s分", item.getEvaluateScore() == null ? "0" : item.getEvaluateScore()));
        try {
            // Distances of 1000 or more are divided by 1000 to two decimals, rounding down, and
            // shown with km: 1234 becomes 1.23 before double2String formats it. Values below 1000
            // keep the raw number with m.
            if (item.getDistance().compareTo(new BigDecimal(1000)) >= 0) {
                helper.setText(R.id.item_cashvoucher_merchant_tv_distance, String.format("%skm", Utils.double2String(item.getDistance().divide(new BigDecimal(1000),2, RoundingMode.DOWN))));
            } else {
                helper.setText(R.id.item_cashvoucher_merchant_tv_distance, String.format("%sm", Utils.double2String(item.getDistance())));
            }
        } catch (Exception e) {
            // Any exception in the distance branch, such as compareTo on a null distance, falls
            // back to "0m".
            helper.setText(R.id.item_cashvoucher_merchant_tv_distance, String.format("%sm", 0));
        }

        //根据评分设置星星
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.item_cashvoucher_merchant_ratingbar);
        // String.valueOf turns a null score into the text "null", so both a blank score and a null
        // score give one star.
        if (StringUtils.isTrimEmpty(String.valueOf(item.getEvaluateScore())) || "null".equals(String.valueOf(item.getEvaluateScore()))) {
            ratingBar.setRating(1);
        } else {
            // A score of exactly zero also shows one star instead of an empty bar.
            if (Float.parseFloat(item.getEvaluateScore()) == 0) {
                ratingBar.setRating(1);
            } else {
                ratingBar.setRating(Float.parseFloat(item.getEvaluateScore()));
            }
        }
        setRatingBarColor(ratingBar);
    }

    /**
     * 设置ratingbar的颜色
     */
    private void setRatingBarColor(RatingBar ratingBar) {
        // This assumes the progress drawable is a LayerDrawable with at least three layers. In the
        // standard RatingBar drawable, layer 2 is the filled-star layer, and SRC_ATOP tints only
        // its drawn pixels.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(mContext.getResources().getColor(R.color.color_app_base), PorterDuff.Mode.SRC_ATOP);
    }

}
