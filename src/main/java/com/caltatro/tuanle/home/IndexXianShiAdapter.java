/*
 * Binds each promotional goods item into a row: its picture, a cash price prefixed with the yuan
 * sign, a store value, and the third price shown struck through as the old price.
 */
package com.caltatro.tuanle.home;

import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.SnapCurrent;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class IndexXianShiAdapter extends BaseQuickAdapter<SnapCurrent.PromotionGoodsBean, BaseViewHolder> {
    public IndexXianShiAdapter(List<SnapCurrent.PromotionGoodsBean> datas) {
        super(R.layout.item_index_xianshi, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapCurrent.PromotionGoodsBean item) {
        String price = Utils.double2String(item.getThirdPrice());
        Utils.showImg(mContext, item.getGoodsPic(), (ImageView) helper.getView(R.id.item_index_xianshi_iv_picture));
        helper.setText(R.id.item_index_xianshi_tv_new_price_cash, String.format("¥ %s", Utils.double2String(item.getCash())))
                .setText(R.id.item_index_xianshi_tv_new_price_voucher, Utils.double2String(item.getStore()))
                .setText(R.id.item_index_xianshi_tv_old_price_cash, new SpanUtils().append("¥ " + price).setStrikethrough().create());
    }
}
