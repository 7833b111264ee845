package com.caltatro.tuanle.ipcshop.myvoucher;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

/**
 * 评价图片适配器: one thumbnail per image URL of an evaluation. Taps are handled by the caller
 * through setOnItemClickListener.
 */
public class IPCOrderEvaListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IPCOrderEvaListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Utils.showImg(mContext, item, (ImageView) helper.getView(R.id.item_iv_eva_image));
    }
}
