/*
 * Binds each flash-sale goods entry to a list row: image, title, cash and voucher prices, a
 * struck-through third price, and the sold ratio shown both as a progress bar and as text. One
 * adapter-wide flag, set through canSnap before data is pushed, decides for every row whether the
 * buy button is enabled and which background it gets.
 */
package com.caltatro.tuanle.snapup;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.SnapGoods;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class SnapUpAdapter extends BaseQuickAdapter<SnapGoods, BaseViewHolder> {

    /**
     * Defaults to false, so rows render disabled until canSnap(true) is called; setting it does
     * not redraw rows already shown, it takes effect on the next bind.
     */
    private boolean canSnap = false;

    public SnapUpAdapter(int layoutResId, List<SnapGoods> data) {
        super(layoutResId, data);
    }

    public void canSnap(boolean canSnap) {
        this.canSnap = canSnap;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapGoods item) {
        Utils.showImg(mContext, item.getGoodsPic(), (ImageView) helper.getView(R.id.item_snap_up_iv_image));
        ProgressBar progressBar = helper.getView(R.id.snap_up_progressBar);
        TextView tvSnapUp = helper.getView(R.id.item_snap_up_tv_snap);
        // Both branches set enabled state and background because row views are recycled, and a row
        // bound earlier may still carry the other state.
        if (canSnap) {
            tvSnapUp.setEnabled(true);
            tvSnapUp.setBackgroundResource(R.drawable.shape_5_solid_app_color);
        } else {
            tvSnapUp.setEnabled(false);
            tvSnapUp.setBackgroundResource(R.drawable.shape_5_solid_ccc);
        }

        // The same sold ratio feeds the bar and the label; in the format "%%" prints a literal
        // percent sign, so a ratio of 35 reads "已售 35%".
        progressBar.setProgress(item.getSoldRatio());
        helper.setText(R.id.item_snap_up_tv_title, item.getGoodsTitle())
                .setText(R.id.tv_cash_price, Utils.double2String(item.getCash()))
                .setText(R.id.tv_payment_voucher, Utils.double2String(item.getStore()))
                .setText(R.id.item_snap_up_tv_original_price, new SpanUtils().append("¥ " + Utils.double2String(item.getThirdPrice())).setStrikethrough().create())
                .setText(R.id.snap_up_tv_already_sale, String.format("已售 %s%%", String.valueOf(item.getSoldRatio())));

    }
}
