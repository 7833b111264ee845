/*
 * Binds collected shops into rows showing logo, name, sales and score, with a per-row check box
 * shown only in edit mode. Selection is stored on each CollectList through setChoosed, so it
 * survives rebinding and recycling. Each toggle tells the IiSelectAll listener whether every item
 * is now chosen. The host switches edit mode and select-all through package-private methods, each
 * followed by a full rebind, and reads the chosen ids through editDel.
 */
package com.caltatro.tuanle.personal.collection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.CollectList;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionAdapter extends BaseQuickAdapter<CollectList, BaseViewHolder> {
    //是否显示position位置的checkBox
    private boolean isShowCheckBox;
    private IiSelectAll iiSelectAll;

    public ShopCollectionAdapter(int layoutResId, List<CollectList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CollectList item) {
        Utils.showImg(mContext, item.getInfo().getLogo(), (ImageView) helper.getView(R.id.iv_shop_logo));
        // Missing total sales are shown as "0".
        helper.setText(R.id.tv_shop_name, item.getInfo().getName())
                .setText(R.id.tv_shop_sales, String.format("销量 %s", null == item.getInfo().getTotalSales() ? "0" : item.getInfo().getTotalSales()))
                .setText(R.id.tv_shop_eva, String.format("评分 %s", item.getInfo().getScore()))
                .addOnClickListener(R.id.tv_go_to_shop);
        CheckBox goodsCheckBox = helper.getView(R.id.check_box);
        // The box state comes from the item's stored flag, because row views are reused.
        if (isShowCheckBox) {
            if (item.isChoosed()) {
                goodsCheckBox.setChecked(true);
            } else {
                goodsCheckBox.setChecked(false);
            }
            goodsCheckBox.setVisibility(View.VISIBLE);
        } else {
            goodsCheckBox.setVisibility(View.GONE);
        }
        goodsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the box is toggled, not captured at bind time, so it
                // matches the row's current place.
                int position = helper.getAdapterPosition();
                if (isChecked) {
                    mData.get(position).setChoosed(true);
                    // Checking recomputes over all items, while unchecking reports false directly,
                    // since one unchosen item is enough.
                    iiSelectAll.isSelectAll(isAllChecked());
                } else {
                    mData.get(position).setChoosed(false);
                    iiSelectAll.isSelectAll(false);
                }
            }
        });
    }

    void setOnSelectAllListener(IiSelectAll iiSelectAll) {
        this.iiSelectAll = iiSelectAll;
    }

    /**
     * Returns true for an empty list.
     */
    private boolean isAllChecked() {
        for (CollectList item : mData) {
            if (!item.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    void editCollections() {
        isShowCheckBox = true;
        notifyDataSetChanged();
    }

    void editComplete() {
        isShowCheckBox = false;
        notifyDataSetChanged();
    }

    void editSelectAll() {
        for (CollectList item : mData) {
            item.setChoosed(true);
        }
        notifyDataSetChanged();
    }

    void editUnSelectAll() {
        for (CollectList item : mData) {
            item.setChoosed(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the getId values of chosen items, in list order; the list is empty when nothing is
     * chosen.
     */
    List<Integer> editDel() {
        List<Integer> checkedItemIds = getCheckedItemIds();
        return checkedItemIds;
    }

    private List<Integer> getCheckedItemIds() {
        List<Integer> mCheckedItemIds = new ArrayList<>();
        for (CollectList item : mData) {
            if (item.isChoosed()) {
                mCheckedItemIds.add(item.getId());
            }
        }
        return mCheckedItemIds;
    }

    interface IiSelectAll {
        void isSelectAll(boolean isSelectAll);
    }
}
