/*
 * Binds a mixed goods list in which each row is either a goods card (item type 1) or a promotional
 * image (item type 2). The constructor maps each type number to a layout, and convert switches on
 * the holder's view type and casts the item to GoodsVO or GoodsDingXiangVO, so an item's type
 * number must match its class. A goods card shows its price according to its partition, along with
 * its title, sales, rating, image and comma-separated labels, and tapping it opens the goods
 * details screen.
 */
package com.caltatro.tuanle.goods;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.GoodsDingXiangVO;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.orienteering.IPurchaseActivity;
import com.caltatro.tuanle.search.MultipleBaseViewHolder;
import com.caltatro.tuanle.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GoodsListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, MultipleBaseViewHolder> {

    public GoodsListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_common_goods);
        addItemType(2, R.layout.item_goods_dingxiang_item);
    }

    @Override
    protected void convert(MultipleBaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                GoodsVO goodsVO = (GoodsVO) item;
                // The partition picks which price views show: "CASH+STORE" shows both the cash
                // price and the voucher amount, "CASH" hides the voucher pair, and "STORE" drops
                // the cash price. A null price range or store value prints as "0.0".
                if ("CASH+STORE".equals(goodsVO.getPartition())) {
                    helper.setText(R.id.tv_goods_price, String.format("%s %s", mContext.getString (R.string.common_price_icon),
                            goodsVO.getPriceRange() != null ? Utils.double2String(goodsVO.getPriceRange()) : "0.0"))
                            .setText(R.id.tv_goods_voucher, goodsVO.getStore() != null ? Utils.double2String(String.valueOf(goodsVO.getStore())) : "0.0")
                            .setVisible(R.id.tv_goods_price, true)
                            .setVisible(R.id.tv_goods_voucher, true)
                            .setVisible(R.id.icon_tv_goods_voucher_icon, true);
                } else if ("CASH".equals(goodsVO.getPartition())) {
                    helper.setText(R.id.tv_goods_price, String.format("%s %s", mContext.getString (R.string.common_price_icon),
                            goodsVO.getPriceRange() != null ? Utils.double2String(goodsVO.getPriceRange()) : "0.0"))
                            .setVisible(R.id.icon_tv_goods_voucher_icon, false)
                            .setVisible(R.id.tv_goods_voucher, false)
                            .setVisible(R.id.tv_goods_price, true);
                } else if ("STORE".equals(goodsVO.getPartition())) {
                    helper.setText(R.id.tv_goods_voucher, goodsVO.getStore() != null ? Utils.double2String(String.valueOf(goodsVO.getStore())) : "0.0")
                            .setGone(R.id.tv_goods_price, false)
                            .setVisible(R.id.tv_goods_voucher, true)
                            .setVisible(R.id.icon_tv_goods_voucher_icon, true);
                }

                // Sales is cut to its integer part by intValue and shows 0 when null. The
                // good-rating ratio also drops its fraction and defaults to 100, so a null ratio
                // reads "好评 100%" and 98.6 reads "好评 98%", because %% prints a literal percent
                // sign.
                helper.setText(R.id.tv_goods_title, goodsVO.getTitle())
                        .setText(R.id.tv_goods_sales, String.format("销量 %s", goodsVO.getSales() != null? goodsVO.getSales().intValue(): 0))
                        .setText(R.id.tv_goods_good_eva, String.format(Locale.getDefault(), "好评 %d%%", goodsVO.getEvaluateOkRatio() == null? 100 : goodsVO.getEvaluateOkRatio().intValue()));
                Utils.showImg(mContext, goodsVO.getImage(), (ImageView) helper.getView(R.id.iv_image));

                TagFlowLayout tagFlowLayout = helper.getView(R.id.flow_layout_goods_label);
                // Labels arrive as one comma-separated string, so "特价,包邮" gives two tags. A null
                // or blank string hides the flow layout with INVISIBLE, so the row keeps the space
                // the tags would take.
                if (goodsVO.getLabelsGoods() != null && !StringUtils.isTrimEmpty(goodsVO.getLabelsGoods())) {
                    tagFlowLayout.setVisibility(View.VISIBLE);
                    String [] tags = goodsVO.getLabelsGoods().split(",");
                    // A new TagAdapter is set on every bind, so a recycled row always shows the
                    // current item's tags.
                    tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Inflating against tagFlowLayout with attachToRoot false gives the
                            // tag layout params from the flow layout without attaching it here.
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.text_view_for_flowlayout_good_label, tagFlowLayout, false);
                            tv.setText(s);
                            // The label "特价" gets the orange text and outline, and every other
                            // label gets the red style.
                            if ("特价".equals(s)) {
                                tv.setTextColor(Color.parseColor("#FFAF00"));
                                tv.setBackgroundResource(R.drawable.shape_5_stroke_ffaf00);
                            } else {
                                tv.setTextColor(Color.parseColor("#da2c30"));
                                tv.setBackgroundResource(R.drawable.shape_5_stroke_app_color_width_1);
                            }
                            return tv;
                        }
                    });
                } else {
                    tagFlowLayout.setVisibility(View.INVISIBLE);
                }

                // The listener is replaced on each bind, so a recycled row opens the goods it
                // currently shows. mContext must be an Activity for the cast below.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the goods id and the merchant id go to the details screen, handed
                        // to Utils.gotoActivity under the name "goodInfo".
                        Map map = new HashMap();
                        map.put("goodId", goodsVO.getId());
                        map.put("merchantId", goodsVO.getMerchantId());
                        Utils.gotoActivity((Activity) mContext, GoodsDetailsActivity.class, false, "goodInfo", map);
                    }
                });
                break;
            case 2:
                // A promotional row shows only the image from getPath. Its tap opens
                // IPurchaseActivity with no extra data, so every such row leads to the same
                // screen.
                GoodsDingXiangVO goodsDingXiangVO = (GoodsDingXiangVO) item;
                ImageView imageView = helper.getView(R.id.item_goods_dingxiang_item_riv);
                Utils.showImg(mContext, goodsDingXiangVO.getPath(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.gotoActivity((Activity) mContext, IPurchaseActivity.class, false, null, null);
                    }
                });

                break;
        }
    }
}
