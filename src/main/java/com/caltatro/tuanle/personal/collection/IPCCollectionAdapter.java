/*
 * Renders each collected shop entry as a row with its logo, name, score text and star rating, with
 * the distance view always hidden. Edit mode works through each CollectList's chosen flag:
 * editCollections and editComplete toggle checkbox visibility, the select-all methods rewrite
 * every flag, and editDel returns the ids of chosen items. Each checkbox change updates its item
 * and tells the registered select-all listener whether every item is now chosen, so that listener
 * must be set before any checkbox changes.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class IPCCollectionAdapter extends BaseQuickAdapter<CollectList, BaseViewHolder> {

    /**
     * Called after each checkbox change with whether every item is now chosen.
     */
    private IiSelectAll iiSelectAll;
    /**
     * Edit-mode flag read on every bind; changed only by editCollections and editComplete.
     */
    private boolean isShowCheckBox;

    public IPCCollectionAdapter(int layoutResId, List<CollectList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectList item) {
        // Uses the entry's logo, not its image, for the row picture.
        Utils.showImg(mContext, item.getInfo().getLogo(), (ImageView) helper.getView(R.id.iv_shop_logo));

        MaterialRatingBar ratingBar = helper.getView(R.id.shop_rating_bar);


        // The score text is the raw score followed by "分"; the distance view is hidden for every
        // row.
        helper.setText(R.id.tv_shop_name, item.getInfo().getName())
                .setText(R.id.tv_shop_eva, String.format("%s分", String.valueOf(item.getInfo().getScore())))
                .setVisible(R.id.tv_shop_distance, false);
        // A score of 0 still shows one star while its text shows the zero; any other score, such
        // as 3.5, is shown as-is.
        if (item.getInfo().getScore() == 0) {
            ratingBar.setRating(1);
        } else {
            ratingBar.setRating((float) item.getInfo().getScore());
        }

        // The checked state is reapplied from the item on every bind because holders are reused.
        CheckBox checkBox = helper.getView(R.id.check_box);
        if (isShowCheckBox) {
            if (item.isChoosed()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Reads the position when the event fires so it matches the item the row currently
                // shows.
                int adapterPosition = helper.getAdapterPosition();
                if (isChecked) {
                    mData.get(adapterPosition).setChoosed(true);
                    // Checking rescans all items; unchecking reports false at once because one
                    // item is now unchosen.
                    iiSelectAll.isSelectAll(isAllChecked());
                } else {
                    mData.get(adapterPosition).setChoosed(false);
                    iiSelectAll.isSelectAll(false);
                }
            }
        });
    }


    void setOnSelectAllListener(IiSelectAll iiSelectAll) {
        this.iiSelectAll = iiSelectAll;
    }

    interface IiSelectAll {
        void isSelectAll(boolean isSelectAll);
    }

    /**
     * An empty list counts as all chosen, since the loop never runs.
     */
    private boolean isAllChecked() {
        for (CollectList collectList : mData) {
            if (!collectList.isChoosed()) {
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

    /**
     * Always sets every flag and rebinds, even when all items are already chosen.
     */
    void editSelectAll() {
        for (CollectList collectList : mData) {
            collectList.setChoosed(true);
        }
        notifyDataSetChanged();

    }

    void editUnSelectAll() {
        for (CollectList collectList : mData) {
            collectList.setChoosed(false);

        }
        notifyDataSetChanged();
    }

    /**
     * Removes nothing; it returns the getId values of chosen items in list order, or an empty list
     * when none are chosen.
     */
    List<Integer> editDel() {
        return getCheckedItemIds();
    }

    private List<Integer> getCheckedItemIds() {
        List<Integer> ids = new ArrayList<>();

        for (CollectList collectList : mData) {
            if (collectList.isChoosed()) {
                ids.add(collectList.getId());
            }
        }
        return ids;
    }


}
