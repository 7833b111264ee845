/*
 * Wraps a list of footprint groups in a BaseQuickAdapter for the given row layout; convert sets no
 * data, so each row stays as its layout defines it.
 */
package com.caltatro.tuanle.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.entity.FootprintVO;

import java.util.List;

public class MyFootPrintAdapter extends BaseQuickAdapter<FootprintVO, BaseViewHolder> {

    private boolean isShowCheck;

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public MyFootPrintAdapter(int layoutResId, List<FootprintVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootprintVO item) {
    }

}
