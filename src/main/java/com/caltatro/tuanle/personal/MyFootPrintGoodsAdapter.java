/*
 * Binds goods rows in a BaseQuickAdapter: image, title, price range, voucher count, sales,
 * good-review rate, and a checkbox shown only in check mode. Selection is kept in the adapter's
 * own identity set rather than on GoodsVO. Convert re-applies that selection on every bind, so
 * recycled rows show the right state.
 */
package com.caltatro.tuanle.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.util.Utils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MyFootPrintGoodsAdapter extends BaseQuickAdapter<GoodsVO, BaseViewHolder> {

    private boolean isShowCheck;

    /**
     * Holds the selected items by object identity, so two distinct GoodsVO objects that compare
     * equal are ticked separately.
     */
    private final Set<GoodsVO> checkedItems = Collections.newSetFromMap(new IdentityHashMap<GoodsVO, Boolean>());

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public MyFootPrintGoodsAdapter(int layoutResId, List<GoodsVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsVO item) {
        Utils.showImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_image));
        // A null sales count shows as 销量 0, and a null review ratio shows as 好评 100%.
        helper.setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_goods_price, String.format("¥ %s", String.valueOf(item.getPriceRange())))
                .setText(R.id.tv_goods_voucher, String.valueOf(item.getStore()))
                .setText(R.id.tv_goods_sales, String.format("销量 %s", item.getSales() == null ? 0 : item.getSales().intValue()))
                .setText(R.id.tv_goods_good_eva, String.format(Locale.getDefault(), "好评 %d%%", item.getEvaluateOkRatio() == null ? 100 : item.getEvaluateOkRatio().intValue()));

        CheckBox checkBox = helper.getView(R.id.check_box);
        if (isShowCheck) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // The old listener is detached first; otherwise setChecked on a recycled box would fire
        // the listener bound to the previous item and add or remove that item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedItems.contains(item));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the set in step with user taps, so the next convert for this item restores
                // the same state.
                if (isChecked) {
                    checkedItems.add(item);
                } else {
                    checkedItems.remove(item);
                }
                ToastUtils.showShort(String.valueOf(isChecked));
            }
        });
    }

}
