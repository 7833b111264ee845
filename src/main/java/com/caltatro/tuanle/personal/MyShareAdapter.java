/*
 * Feeds an ExpandableListView with date groups (FootprintVO) whose children are shared goods.
 * Group rows show the date text. Child rows show the goods fields and an optional checkbox, and a
 * tap on the row opens the goods detail page. A checkbox click writes the chosen flag straight
 * into the item and then notifies the IShareListener, which the activity uses to update its
 * select-all box. The adapter keeps the caller's list by reference and returns it through getData.
 */
package com.caltatro.tuanle.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.FootprintVO;
import com.caltatro.tuanle.entity.ShareListVO;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyShareAdapter extends BaseExpandableListAdapter {
    private Context mCtx;
    private List<FootprintVO> footprintVOList;
    /**
     * When false, checkboxes are hidden but the items' chosen flags are kept.
     */
    private boolean isShowCheck;

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public List<FootprintVO> getData() {
        return footprintVOList;
    }

    public void setNewData(List<FootprintVO> footprintVOList) {
        // Empties the list the adapter held before adopting the new one by reference.
        this.footprintVOList.clear();
        this.footprintVOList = footprintVOList;
        notifyDataSetChanged();
    }

    public void addData(List<FootprintVO> footprintVOList) {
        this.footprintVOList.addAll(footprintVOList);
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up after a
     * notify.
     */
    public MyShareAdapter(Context mCtx, List<FootprintVO> footprintVOList) {
        this.mCtx = mCtx;
        this.footprintVOList = footprintVOList;
    }


    @Override
    public ShareListVO.BrowseInfoBean getChild(int groupPosition, int childPosition) {
        return footprintVOList.get(groupPosition).getShareVOList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder = null;
        // A recycled row carries its ChildHolder in its tag, so the findViewById lookups run only
        // when a row is first inflated.
        if (convertView != null) {
            childHolder = (ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mCtx, R.layout.item_my_footprint_goods, null);
            childHolder = new ChildHolder();

            childHolder.mImage = convertView.findViewById(R.id.iv_image);
            childHolder.mTvGoodTitle = convertView.findViewById(R.id.tv_goods_title);
            childHolder.mTvGoodPrice = convertView.findViewById(R.id.tv_goods_price);
            childHolder.mTvGoodVoucher = convertView.findViewById(R.id.tv_goods_voucher);
            childHolder.mTvGoodSale = convertView.findViewById(R.id.tv_goods_sales);
            childHolder.mTvGoodEva = convertView.findViewById(R.id.tv_goods_good_eva);
            childHolder.checkBox = convertView.findViewById(R.id.check_box);

            convertView.setTag(childHolder);
        }

        ShareListVO.BrowseInfoBean browseInfo = footprintVOList.get(groupPosition).getShareVOList().get(childPosition);
        final ShareListVO.BrowseInfoBean.InfoBean goodsVO = browseInfo.getInfo();

        Utils.showImg(mCtx, goodsVO.getImage(), childHolder.mImage);
        childHolder.mTvGoodTitle.setText(goodsVO.getName());
        childHolder.mTvGoodPrice.setText(String.format("¥ %s", Utils.double2String(goodsVO.getPrice())));
        childHolder.mTvGoodVoucher.setText(Utils.double2String(goodsVO.getStore()));
        // A null sales total is shown as 0.
        childHolder.mTvGoodSale.setText(String.format("销量 %s", goodsVO.getTotalSales() == null ? 0 : goodsVO.getTotalSales()));
        // Example: a good percent of 95 shows as 好评 95%; the %% prints a literal percent sign.
        childHolder.mTvGoodEva.setText(String.format(Locale.getDefault(), "好评 %d%%", goodsVO.getGoodPercent()));

        // The check state is set from the item on every bind, because a recycled row still shows
        // the previous item's check.
        childHolder.checkBox.setChecked(goodsVO.isChoosed());
        if (isShowCheck) {
            childHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            childHolder.checkBox.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so it always captures this row's item.
        // iFootListener must be set before the first checkbox click.
        childHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goodsVO.setChoosed(((CheckBox) v).isChecked());
                iFootListener.checkChildItem(groupPosition, childPosition, ((CheckBox) v).isChecked());
            }
        });

        //点击跳转到商品详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                params.put("goodId", browseInfo.getShareId());
                // mCtx must be an Activity for this cast. The detail page receives the item's
                // share id under the key goodId.
                Utils.gotoActivity((Activity) mCtx, GoodsDetailsActivity.class, false, "goodInfo", params);
            }
        });

        return convertView;
    }

    public class ChildHolder {
        ImageView mImage;
        TextView mTvGoodTitle;
        TextView mTvGoodPrice;
        TextView mTvGoodVoucher;
        TextView mTvGoodSale;
        TextView mTvGoodEva;
        CheckBox checkBox;

    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts every child in the group, including the children that getData already filtered by
        // non-empty info.
        return footprintVOList.get(groupPosition).getShareVOList().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return footprintVOList.get(groupPosition);
    }


    @Override
    public int getGroupCount() {
        return footprintVOList.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    public class GroupHolder {
        TextView mSpaceText;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        if (convertView != null) {
            groupHolder = (GroupHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mCtx, R.layout.item_footprint_group, null);
            groupHolder = new GroupHolder();

            groupHolder.mSpaceText = convertView.findViewById(R.id.footprint_tv_time);

            convertView.setTag(groupHolder);
        }
        // The group text is the formatted date that getData stored for the group.
        groupHolder.mSpaceText.setText(footprintVOList.get(groupPosition).getTimes());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Children are not selectable, so taps are handled by the row's own click listener.
        return false;
    }

    /**
     * Set by the activity in initMember; getChildView calls it on each checkbox click.
     */
    private IShareListener iFootListener;

    public void setiShareListener(IShareListener iFootListener) {
        this.iFootListener = iFootListener;
    }

    public interface IShareListener {
        void checkChildItem(int groupPosition, int childPosition, boolean isCheck);
    }


}
