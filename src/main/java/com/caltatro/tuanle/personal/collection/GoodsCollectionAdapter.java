/*
 * Renders each collected goods item as a list row and keeps the edit-mode selection state for
 * those rows. Which of the price and voucher views show depends on the item's partition; the
 * title, sales, good-review percent, image and comma-separated label tags are filled in for every
 * row. Selection lives on each CollectList through setChoosed/isChoosed, so it survives row
 * recycling and is what the edit methods read and write. editCollections and editComplete toggle
 * checkbox visibility, the select-all methods rewrite every item's flag, and editDel reports the
 * ids of chosen items. The select-all listener must be registered before any row's checkbox
 * changes, because the change handler calls it directly.
 */
package com.caltatro.tuanle.personal.collection;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.CollectList;
import com.caltatro.tuanle.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品收藏
 */
public class GoodsCollectionAdapter extends BaseQuickAdapter<CollectList, BaseViewHolder> {

    /**
     * Receives the all-chosen state after each checkbox change and is set through
     * setOnSelectAllListener.
     */
    private IiSelectAll iiSelectAll;
    /**
     * Edit-mode flag read by convert on every bind and changed only by editCollections and
     * editComplete, each of which rebinds all rows.
     */
    private boolean isShowCheckBox;

    public GoodsCollectionAdapter(int layoutResId, List<CollectList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectList item) {
        // A partition matching none of the three branches leaves the price and voucher views as
        // the recycled holder last had them.
        CollectList.InfoBean infoBean = item.getInfo();
        if ("CASH+STORE".equals(infoBean.getPartition())) {
            // Price text is the currency icon, a space, then the formatted price, with "0.0" when
            // the price is null; the store value goes through String.valueOf before double2String.
            helper.setText(R.id.tv_goods_price, String.format("%s %s", mContext.getString(R.string.common_price_icon), infoBean.getPrice() != null ? Utils.double2String(infoBean.getPrice()) : "0.0"))
                    .setText(R.id.tv_goods_voucher, infoBean.getStore() != null ? Utils.double2String(String.valueOf(infoBean.getStore())) : "0.0")
                    .setVisible(R.id.tv_goods_price, true)
                    .setVisible(R.id.tv_goods_voucher, true)
                    .setVisible(R.id.icon_tv_goods_voucher_icon, true);
        } else if ("CASH".equals(infoBean.getPartition())) {
            helper.setText(R.id.tv_goods_price, String.format("%s %s", mContext.getString(R.string.common_price_icon), infoBean.getPrice() != null ? Utils.double2String(infoBean.getPrice()) : "0.0"))
                    .setVisible(R.id.icon_tv_goods_voucher_icon, false)
                    .setVisible(R.id.tv_goods_voucher, false)
                    .setVisible(R.id.tv_goods_price, true);
        } else if ("STORE".equals(infoBean.getPartition())) {
            // setGone with false makes the price view GONE, so it takes no space in store-only
            // rows, unlike the INVISIBLE used elsewhere.
            helper.setText(R.id.tv_goods_voucher, infoBean.getStore() != null ? Utils.double2String(String.valueOf(infoBean.getStore())) : "0.0")
                    .setGone(R.id.tv_goods_price, false)
                    .setVisible(R.id.tv_goods_voucher, true)
                    .setVisible(R.id.icon_tv_goods_voucher_icon, true);
        }
        // A good percent of 0 is shown as 100, so 0 gives "好评 100%" and 87 gives "好评 87%"; "%%" is
        // the literal percent sign, and null sales show as 0.
        helper.setText(R.id.tv_goods_title, infoBean.getName())
                .setText(R.id.tv_goods_sales, String.format("销量 %s", infoBean.getTotalSales() != null ? infoBean.getTotalSales() : 0))
                .setText(R.id.tv_goods_good_eva, String.format(Locale.getDefault(), "好评 %d%%", infoBean.getGoodPercent() == 0 ? 100 : infoBean.getGoodPercent()));

        Utils.showImg(mContext, infoBean.getImage(), (ImageView) helper.getView(R.id.iv_image));
        //商品标签
        TagFlowLayout tagFlowLayout = helper.getView(R.id.flow_layout_goods_label);
        // Null or whitespace-only labels hide the tag row with INVISIBLE, so the row keeps its
        // height.
        if (infoBean.getLabels() == null || StringUtils.isTrimEmpty(infoBean.getLabels())) {
            tagFlowLayout.setVisibility(View.INVISIBLE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // Labels are split on commas, so "a,b" yields two tags; a new TagAdapter is built on
            // every bind.
            String[] toArray = infoBean.getLabels().split(",");

            tagFlowLayout.setAdapter(new TagAdapter<String>(toArray) {
                @Override
                public View getView(FlowLayout parent, int position, String label) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.text_view_for_flowlayout_good_label, tagFlowLayout, false);
                    textView.setText(label);
                    // Only the exact label 特价 gets its own text colour and stroke background;
                    // every other label shares the second style.
                    if ("特价".equals(label)) {
                        textView.setTextColor(Color.parseColor("#FFAF00"));
                        textView.setBackgroundResource(R.drawable.shape_5_stroke_ffaf00);
                    } else {
                        textView.setTextColor(Color.parseColor("#da2c30"));
                        textView.setBackgroundResource(R.drawable.shape_5_stroke_app_color_width_1);
                    }
                    return textView;
                }
            });
        }

        // The checked state is reapplied from the item on each bind because holders are reused for
        // other items.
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

                // The position is read from the holder when the event fires, not captured at bind
                // time, so it matches the row's current item.
                int adapterPosition = helper.getAdapterPosition();
                // Checking asks isAllChecked to scan every item; unchecking reports false straight
                // away since at least one item is now unchosen.
                if (isChecked) {
                    mData.get(adapterPosition).setChoosed(true);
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
     * Returns true for an empty list, because the loop never runs.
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
     * When every item is already chosen, including an empty list, nothing is changed and no rebind
     * happens.
     */
    void editSelectAll() {
        //判断当前是否已全部选中
        if (!isAllChecked()) {
            for (CollectList collectList : mData) {
                collectList.setChoosed(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike editSelectAll, this always clears every flag and rebinds, even when nothing was
     * chosen.
     */
    void editUnSelectAll() {
        for (CollectList collectList : mData) {
            collectList.setChoosed(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes nothing itself; it returns the ids of chosen items in list order, or an empty list
     * when none are chosen.
     */
    List<Integer> editDel() {
        return getCheckedItemIds();
    }

    private List<Integer> getCheckedItemIds() {
        List<Integer> ids = new ArrayList<>();

        for (CollectList collectList : mData) {
            if (collectList.isChoosed()) {
                // Uses getId, the collection record's id, not getCollectId, which the fragment
                // uses as the goods id when opening details.
                ids.add(collectList.getId());
            }
        }
        return ids;
    }

}
