/*
 * Binds each FlowingVO row: reason and time as given, and the amount formatted and colored by its
 * sign.
 */
package com.caltatro.tuanle.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.FlowingVO;
import com.caltatro.tuanle.util.Utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * desc  : FlowingDetailsAdapter
 */
public class FlowingDetailsAdapter extends BaseQuickAdapter<FlowingVO,BaseViewHolder> {
    public FlowingDetailsAdapter(int layoutResId, List<FlowingVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowingVO item) {
        helper.setText(R.id.tv_flowing_reason,item.getReason()).setText(R.id.tv_flowing_time,item.getTime());
        // compareTo returns 1 only for amounts above zero. Those get a "+ " prefix and red text,
        // so 5 shows "+ " before the formatted 5. Zero and negative amounts get no prefix and gray
        // text.
        if (item.getMoney().compareTo(BigDecimal.ZERO) == 1) {
            helper.setText(R.id.tv_flowing_money, String.format("+ %s", Utils.double2String(String.valueOf(item.getMoney())))).setTextColor(R.id.tv_flowing_money,mContext.getResources().getColor(R.color.color_red));
        }else {
            helper.setText(R.id.tv_flowing_money, String.format("%s", Utils.double2String(String.valueOf(item.getMoney())))).setTextColor(R.id.tv_flowing_money,mContext.getResources().getColor(R.color.color_font_gray));
        }
    }
}
