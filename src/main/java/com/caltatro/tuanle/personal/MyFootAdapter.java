/*
 * Feeds an ExpandableListView with browsing history. Each group is a FootprintVO whose time text
 * heads the group, and each child is one BrowVO.BrowseInfoBean from that group's goods list. Child
 * rows show the price, the voucher count or both, chosen by the goods' partition, along with
 * comma-separated labels drawn as tags and an optional checkbox whose state lives in the goods'
 * choosed flag. Checkbox taps update that flag and report the indexes through IFootListener. A tap
 * on the row opens GoodsDetailsActivity for the browsed goods.
 */
package com.caltatro.tuanle.personal;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.BrowVO;
import com.caltatro.tuanle.entity.FootprintVO;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MyFootAdapter extends BaseExpandableListAdapter {

    /**
     * Outer list with one entry per group; each entry's getGoodsVOList supplies that group's
     * children. It is held by reference from the constructor or setNewData, not copied.
     */
    private List<FootprintVO> footprintVOList;
    /**
     * Used to inflate rows and as the Activity that row taps start from, so it must be an Activity
     * instance.
     */
    private Context mCtx;
    private boolean isShowCheck;

    /**
     * Only changes what the next bind shows; it does not call notifyDataSetChanged, so the caller
     * must refresh for visible rows to switch.
     */
    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public List<FootprintVO> getData() {
        return footprintVOList;
    }

    /**
     * Empties the list held until now, which is the caller's own object, then adopts the given
     * list by reference and redraws.
     */
    public void setNewData(List<FootprintVO> footprintVOS) {
        this.footprintVOList.clear();
        this.footprintVOList = footprintVOS;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list currently held, so the list last passed to the constructor or
     * setNewData grows as well.
     */
    public void addData(List<FootprintVO> footprintVOS) {
        this.footprintVOList.addAll(footprintVOS);
        notifyDataSetChanged();
    }

    public MyFootAdapter(Context context, List<FootprintVO> footprintVOList) {
        this.mCtx = context;
        this.footprintVOList = footprintVOList;
    }

    @Override
    public int getGroupCount() {
        return footprintVOList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty goods list gives a group header with no children.
        return footprintVOList.get(groupPosition).getGoodsVOList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return footprintVOList.get(groupPosition);
    }

    @Override
    public BrowVO.BrowseInfoBean getChild(int groupPosition, int childPosition) {
        return footprintVOList.get(groupPosition).getGoodsVOList().get(childPosition);
    }

    /**
     * Ids are plain positions, so group 2 has id 2.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids restart at 0 in every group, so they are unique only within a group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // A recycled view already carries its GroupHolder as its tag, so findViewById runs only
        // when a view is first inflated.
        if (convertView != null) {
            groupHolder = (GroupHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mCtx, R.layout.item_footprint_group, null);
            groupHolder = new GroupHolder();
            groupHolder.mSpaceText = convertView.findViewById(R.id.footprint_tv_time);
            convertView.setTag(groupHolder);
        }
        groupHolder.mSpaceText.setText(footprintVOList.get(groupPosition).getTimes());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView != null) {
            childHolder = (ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mCtx, R.layout.item_my_footprint_goods, null);
            childHolder = new ChildHolder();
            childHolder.mImage = convertView.findViewById(R.id.iv_image);//图
            childHolder.mTvGoodTitle = convertView.findViewById(R.id.tv_goods_title);//商品标题
            childHolder.mTvGoodPrice = convertView.findViewById(R.id.tv_goods_price);//商品价格
            childHolder.mTvGoodVoucher = convertView.findViewById(R.id.tv_goods_voucher);//商品券
            childHolder.mTvIconVoucher = convertView.findViewById(R.id.icon_tv_goods_voucher_icon);//商品券图标
            childHolder.mTvGoodSale = convertView.findViewById(R.id.tv_goods_sales);//商品销量
            childHolder.mTvGoodEva = convertView.findViewById(R.id.tv_goods_good_eva);//商品好评
            childHolder.checkBox = convertView.findViewById(R.id.check_box);// 选框
            childHolder.tagFlowLayout = convertView.findViewById(R.id.flow_layout_goods_label);//标签
            convertView.setTag(childHolder);
        }
        final BrowVO.BrowseInfoBean browseInfo = footprintVOList.get(groupPosition).getGoodsVOList().get(childPosition);
        final BrowVO.BrowseInfoBean.InfoBean goodsVO = browseInfo.getInfo();
        // The partition decides which price parts show. CASH+STORE shows the price and the voucher
        // count, CASH shows only the price, and STORE shows the voucher count with its icon and
        // removes the price (GONE). The texts are set the same way in all three branches; for
        // example, a null price gives "¥ 0.0" and a null store gives "0.0".
        if ("CASH+STORE".equals(goodsVO.getPartition())) {
            childHolder.mTvGoodPrice.setText(String.format("¥ %s", goodsVO.getPrice() == null ? "0.0" : Utils.double2String(goodsVO.getPrice())));        // 商品价格
            childHolder.mTvGoodVoucher.setText(goodsVO.getStore() != null ? Utils.double2String(String.valueOf(goodsVO.getStore())) : "0.0");        // 商品券数量
            childHolder.mTvGoodPrice.setVisibility(android.view.View.VISIBLE);
            childHolder.mTvGoodVoucher.setVisibility(android.view.View.VISIBLE);
            childHolder.mTvIconVoucher.setVisibility(android.view.View.INVISIBLE);

        } else if ("CASH".equals(goodsVO.getPartition())) {
            childHolder.mTvGoodPrice.setText(String.format("¥ %s", goodsVO.getPrice() == null ? "0.0" : Utils.double2String(goodsVO.getPrice())));        // 商品价格
            childHolder.mTvGoodVoucher.setText(goodsVO.getStore() != null ? Utils.double2String(String.valueOf(goodsVO.getStore())) : "0.0");        // 商品券数量
            childHolder.mTvGoodPrice.setVisibility(android.view.View.VISIBLE);
            childHolder.mTvGoodVoucher.setVisibility(android.view.View.INVISIBLE);
            childHolder.mTvIconVoucher.setVisibility(android.view.View.INVISIBLE);

        } else if ("STORE".equals(goodsVO.getPartition())) {
            childHolder.mTvGoodPrice.setText(String.format("¥ %s", goodsVO.getPrice() == null ? "0.0" : Utils.double2String(goodsVO.getPrice())));        // 商品价格
            childHolder.mTvGoodVoucher.setText(goodsVO.getStore() != null ? Utils.double2String(String.valueOf(goodsVO.getStore())) : "0.0");        // 商品券数量
            childHolder.mTvGoodPrice.setVisibility(android.view.View.GONE);
            childHolder.mTvGoodVoucher.setVisibility(android.view.View.VISIBLE);
            childHolder.mTvIconVoucher.setVisibility(android.view.View.VISIBLE);

        }
        Utils.showImg(mCtx, goodsVO.getImage(), childHolder.mImage);
        childHolder.mTvGoodTitle.setText(goodsVO.getName());        // 商品标题
        // Null total sales shows as 销量 0.
        childHolder.mTvGoodSale.setText(String.format("销量 %s", goodsVO.getTotalSales() == null ? 0 : goodsVO.getTotalSales()));        // 商品销量
        // %% prints a literal percent sign, so a value of 95 shows as 好评 95%.
        childHolder.mTvGoodEva.setText(String.format(Locale.getDefault(), "好评 %d%%", goodsVO.getGoodPercent()));        // 商品好评率
        final TagFlowLayout tagFlowLayout = childHolder.tagFlowLayout;
        // Null, empty or whitespace-only labels hide the tag row with INVISIBLE, which keeps its
        // space in the layout.
        if (goodsVO.getLabels() == null || StringUtils.isTrimEmpty(goodsVO.getLabels())) {
            tagFlowLayout.setVisibility(android.view.View.INVISIBLE);        // 标签
        } else {
            tagFlowLayout.setVisibility(android.view.View.VISIBLE);        // 标签
            // Labels come as one comma-separated string, so "特价,new" gives two tags. A fresh
            // TagAdapter is set on every bind, so a recycled row shows only this goods' tags.
            String[] tags = goodsVO.getLabels().split(",");
            tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public android.view.View getView(FlowLayout parent, int position, String s) {
                    TextView tvTag = (TextView) LayoutInflater.from(mCtx).inflate(R.layout.text_view_for_flowlayout_good_label, tagFlowLayout, false);
                    tvTag.setText(s);
                    // Only the exact label 特价 gets the orange stroke style; every other label gets
                    // the red app-colour stroke.
                    if ("特价".equals(s)) {
                        // 橙色
                        tvTag.setTextColor(android.graphics.Color.parseColor("#FFAF00"));
                        tvTag.setBackgroundResource(R.drawable.shape_5_stroke_ffaf00);
                    } else {
                        // 红色
                        tvTag.setTextColor(android.graphics.Color.parseColor("#da2c30"));
                        tvTag.setBackgroundResource(R.drawable.shape_5_stroke_app_color_width_1);
                    }
                    return tvTag;
                }
            });
        }
        // The checked state is restored from the model on each bind, so a recycled row reflects
        // its own goods rather than the previous one.
        childHolder.checkBox.setChecked(goodsVO.isChoosed());
        if (isShowCheck) {
            childHolder.checkBox.setVisibility(android.view.View.VISIBLE);
        } else {
            childHolder.checkBox.setVisibility(android.view.View.GONE);
        }
        // This is an OnClickListener, not a checked-change listener, so the setChecked call above
        // does not fire it during binding; only user taps reach it.
        childHolder.checkBox.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                goodsVO.setChoosed(((CheckBox) v).isChecked());
                // The listener is called without a null check, so setiFootListener must run before
                // the first checkbox tap.
                iFootListener.checkChildItem(groupPosition,childPosition,((CheckBox) v).isChecked());
            }
        });
       // A row tap opens the goods detail screen with the browse id under the key goodId; the cast
       // requires mCtx to be an Activity.
       convertView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               HashMap<String, Object> map = new HashMap<>();
               map.put("goodId", browseInfo.getBrowseId());
               Utils.gotoActivity((Activity) mCtx, GoodsDetailsActivity.class, false, "goodInfo", map);
           }
       });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches the group header's time view on the row's tag.
     */
    public class GroupHolder {
        TextView mSpaceText;
    }

    /**
     * Caches the child row's views on its tag, filled once per inflation, so recycled rows skip
     * the lookups.
     */
    public class ChildHolder {
        CheckBox checkBox;
        ImageView mImage;
        TextView mTvGoodTitle;
        TextView mTvGoodVoucher;
        IconFontTextView mTvIconVoucher;
        TextView mTvGoodPrice;
        TextView mTvGoodSale;
        TextView mTvGoodEva;
        TagFlowLayout tagFlowLayout;
    }


    private IFootListener iFootListener;

    public void setiFootListener(IFootListener iFootListener) {
        this.iFootListener = iFootListener;
    }

    /**
     * Receives the group index, the child index and the new checked state after the goods' choosed
     * flag has been updated.
     */
    public interface IFootListener{
        void checkChildItem(int groupIndex,int childIndex,boolean checked);
    }
}
