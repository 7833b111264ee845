/*
 * Binds a search result list made of six row types, each tied to a layout in the constructor.
 * Types 1 and 3 are fixed title rows with nothing to bind. Types 2, 4, 5 and 6 each hold a nested
 * RecyclerView, which convert fills with a new adapter built from the item's own list: horizontal
 * goods cards, a two-column grid, a vertical goods list with labels, and a merchant list with up
 * to three product slots. A tap on a goods row or a merchant product slot opens
 * GoodsDetailsActivity with a map holding the goods id. The merchant button opens ShopHomeActivity
 * with the merchant id.
 */
package com.caltatro.tuanle.search;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.data.SearchMultipleItem;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.goods.GuessYouLikeAdapter;
import com.caltatro.tuanle.home.SpaceDecoration;
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchResultItemQuickAdapter extends BaseMultiItemQuickAdapter<SearchMultipleItem, MultipleBaseViewHolder> {

    /**
     * One decoration instance is shared by every grid row, so removing it before adding it (case
     * 4) keeps a rebound view from holding it twice.
     */
    private final SpaceDecoration spaceDecoration = new SpaceDecoration(12);

    public SearchResultItemQuickAdapter(List<SearchMultipleItem> data) {
        super(data);
        // These type numbers must match the item types SearchMultipleItem reports. Types 2, 4, 5
        // and 6 share one layout, whose only child used here is recycler_view.
        addItemType(1,R.layout.item_search_result_customized_title);
        addItemType(2,R.layout.item_only_recycler_view);
        addItemType(3,R.layout.item_search_result_guess_title);
        addItemType(4,R.layout.item_only_recycler_view);
        addItemType(5,R.layout.item_only_recycler_view);
        addItemType(6,R.layout.item_only_recycler_view);
    }

    @Override
    protected void convert(MultipleBaseViewHolder helper, SearchMultipleItem item) {
        // Every bind builds a new layout manager and adapter for the nested list, so nothing from
        // the previous bind of a recycled row is reused.
        switch (helper.getItemViewType()) {
            case 1:
                break;

            case 2:
                RecyclerView recyclerViewone = helper.getView(R.id.recycler_view);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Each card shows fixed nickname text, the price range, and the store value as
                // text, or "0.0" when the store value is null.
                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<GoodsVO, BaseViewHolder>(R.layout.item_index_dingxiang,item.getDxGoodsVOList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, GoodsVO item) {
                        helper.setText(R.id.item_index_dingxiang_tv_nick,"示例昵称")
                                .setText(R.id.item_index_dingxiang_tv_new_price_cash,item.getPriceRange())
                                .setText(R.id.item_index_dingxiang_tv_new_price_voucher,item.getStore()!=null?item.getStore().toString():"0.0");

                        Utils.showImg(mContext,item.getImage(),(ImageView) helper.getView(R.id.item_index_dingxiang_iv_picture));
                    }
                };
                recyclerViewone.setLayoutManager(linearLayoutManager);
                recyclerViewone.setAdapter(baseQuickAdapter);
                break;

            case 3:
                break;

            case 4:
                RecyclerView recyclerViewTwo = helper.getView(R.id.recycler_view);
                // Two columns, laid out top to bottom.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // The decoration is removed first so that rebinding a recycled row adds it only
                // once.
                recyclerViewTwo.removeItemDecoration(spaceDecoration);
                recyclerViewTwo.addItemDecoration(spaceDecoration);
                GuessYouLikeAdapter guessYouLikeAdapter = new GuessYouLikeAdapter(R.layout.item_index_you_like,item.getGuessGoodsVOList());
                recyclerViewTwo.setLayoutManager(gridLayoutManager);
                recyclerViewTwo.setAdapter(guessYouLikeAdapter);


                recyclerViewTwo.setLayoutManager(gridLayoutManager);
                recyclerViewTwo.setAdapter(guessYouLikeAdapter);
                break;

            case 5:
                RecyclerView recyclerViewGoods = helper.getView(R.id.recycler_view);
                LinearLayoutManager linearLayoutManagerGoods = new LinearLayoutManager(mContext);

                BaseQuickAdapter<GoodsVO,BaseViewHolder> quickAdapter = new BaseQuickAdapter<GoodsVO, BaseViewHolder>(R.layout.item_common_goods,item.getGoodsVOList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, GoodsVO item) {
                        // The partition decides which price views show. "CASH+STORE" shows the
                        // price, the voucher and the voucher icon. "CASH" shows only the price.
                        // "STORE" shows the voucher and its icon and sets the price gone. Any
                        // other value leaves visibility as the recycled view had it.
                        if ("CASH+STORE".equals(item.getPartition())) {
                            // The price icon string is followed by a space and the formatted price
                            // range, or by "0.0" when the price range is null.
                            String price = String.format("%s %s",mContext.getString(R.string.common_price_icon),
                                    item.getPriceRange()!=null?Utils.double2String(item.getPriceRange()):"0.0");
                            String voucher = item.getStore()!=null?Utils.double2String(String.valueOf(item.getStore())):"0.0";
                            helper.setText(R.id.tv_goods_price, price)
                                    .setText(R.id.tv_goods_voucher, voucher)
                                    .setVisible(R.id.tv_goods_price,true)
                                    .setVisible(R.id.tv_goods_voucher,true)
                                    .setVisible(R.id.icon_tv_goods_voucher_icon,true);
                        } else if ("CASH".equals(item.getPartition())) {
                            String price = String.format("%s %s",mContext.getString(R.string.common_price_icon),
                                    item.getPriceRange()!=null?Utils.double2String(item.getPriceRange()):"0.0");
                            helper.setVisible(R.id.icon_tv_goods_voucher_icon,false)
                                    .setVisible(R.id.tv_goods_voucher,false)
                                    .setVisible(R.id.tv_goods_price,true)
                            .setText(R.id.tv_goods_price, price);
                        } else if ("STORE".equals(item.getPartition())) {
                            String voucher = item.getStore()!=null?Utils.double2String(String.valueOf(item.getStore())):"0.0";
                            helper.setText(R.id.tv_goods_voucher, voucher)
                                    .setGone(R.id.tv_goods_price, false)
                                    .setVisible(R.id.tv_goods_voucher,true)
                                    .setVisible(R.id.icon_tv_goods_voucher_icon,true);
                        }


                        helper.setText(R.id.tv_goods_title, item.getTitle())
                                .setText(R.id.tv_goods_sales, String.format("销量 %s",(item.getSales()!=null?item.getSales().intValue():0)))
                                .setText(R.id.tv_goods_good_eva,String.format(Locale.getDefault(),"好评 %d%%", item.getEvaluateOkRatio()==null?100:item.getEvaluateOkRatio().intValue()));

                        Utils.showImg(mContext,item.getImage(),(ImageView) helper.getView(R.id.iv_image));

                        TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.flow_layout_goods_label);
                        // With no labels, the flow layout is made INVISIBLE, so it keeps its
                        // space, and the method returns before building any tag adapter.
                        if (ObjectUtils.isEmpty(item.getLabelsGoods()) || StringUtils.isTrimEmpty(item.getLabelsGoods())) {
                            tagFlowLayout.setVisibility(View.INVISIBLE);
                            return;
                        } else{
                            tagFlowLayout.setVisibility(View.VISIBLE);
                        }
                        // Labels are comma separated, so "a,b" gives two tags. An empty middle
                        // segment, as in "a,,b", becomes an empty tag, while trailing empty
                        // segments are dropped by split.
                        final String[] labelsArr = item.getLabelsGoods().split(",");

                        tagFlowLayout.setAdapter(new TagAdapter<String>(labelsArr) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // The view is inflated with attachToRoot false because
                                // TagFlowLayout adds the returned view itself.
                                TextView tv = (TextView) LayoutInflater.from(mContext)
                                        .inflate(R.layout.text_view_for_flowlayout_good_label, tagFlowLayout, false);
                                tv.setText(s);
                                // One specific label gets orange text and an orange outline. Every
                                // other label gets red text and the app-colour outline.
                                if ("特价".equals(s)) {
                                    tv.setTextColor(Color.parseColor("#FFAF00"));
                                    tv.setBackgroundResource(R.drawable.shape_5_stroke_ffaf00);
                                }else{
                                    tv.setTextColor(Color.parseColor("#da2c30"));
                                    tv.setBackgroundResource(R.drawable.shape_5_stroke_app_color_width_1);
                                }
                                return tv;
                            }
                        });
                    }

                };

                recyclerViewGoods.setLayoutManager(linearLayoutManagerGoods);
                recyclerViewGoods.setAdapter(quickAdapter);
                quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // The goods entry is read from the adapter's data when the tap happens,
                        // using the tapped position.
                        GoodsVO data = (GoodsVO) adapter.getData().get(position);

                        Map<String,Object> goodInfo = new HashMap<>();
                        goodInfo.put("goodId",data.getId());
                        // The cast requires this adapter to have been created with an Activity as
                        // its context.
                        Utils.gotoActivity((Activity) mContext, GoodsDetailsActivity.class, false, "goodInfo",goodInfo);

                    }
                });
                break;

            case 6:
                RecyclerView rv_merchant_view = helper.getView(R.id.recycler_view);
                LinearLayoutManager lm_merchant_view = new LinearLayoutManager(mContext);

                BaseQuickAdapter<MerchantVO, BaseViewHolder> shopAdapter = new BaseQuickAdapter<MerchantVO, BaseViewHolder>(R.layout.item_common_shop, item.getMerchantVOList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, MerchantVO item) {
                        Utils.showImg(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_shop_logo));
                        helper.setText(R.id.tv_shop_goods_sales, "销量 " + item.getSales());
                        helper.setText(R.id.tv_eva_score,
                                "评分 " + Utils.double2String(item.getEvaluateServiceScore()));
                        helper.setText(R.id.item_tv_shop_name, item.getName());

                        helper.getView(R.id.tv_go_to_shop).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.gotoActivity((Activity) mContext, ShopHomeActivity.class, false,"merchantId", item.getId());
                            }
                        });

                        //动态获取商家热销商品图片宽度
                        int mw = ScreenUtils.getScreenWidth() - (ConvertUtils.dp2px(15) * 2) - 20;
                        int mw_3 = mw/3;
                        // These are the three slot images in order one, two and three. Each is
                        // resized to an mw_3 square before any product data is checked.
                        ImageView shop_goods_two_image = helper.getView(R.id.iv_shop_goods_one_image);
                        ImageView shop_goods_three_image = helper.getView(R.id.iv_shop_goods_two_image);
                        ImageView shop_goods_four_image = helper.getView(R.id.iv_shop_goods_three_image);
                        ViewGroup.LayoutParams linearParams1 = shop_goods_two_image.getLayoutParams();
                        ViewGroup.LayoutParams linearParams2 = shop_goods_three_image.getLayoutParams();
                        ViewGroup.LayoutParams linearParams3 = shop_goods_four_image.getLayoutParams();
                        linearParams1.width = mw_3;
                        linearParams1.height = mw_3;
                        linearParams2.width = mw_3;
                        linearParams2.height = mw_3;
                        linearParams3.width = mw_3;
                        linearParams3.height = mw_3;
                        shop_goods_two_image.setLayoutParams(linearParams1);
                        shop_goods_three_image.setLayoutParams(linearParams2);
                        shop_goods_four_image.setLayoutParams(linearParams3);

                        // With no products, only the sizing above applies. The three slot
                        // containers are hidden.
                        if (Utils.isListEmpty(item.getProducts())) {
                            helper.setVisible(R.id.iv_shop_goods_one_rl, false)
                                    .setVisible(R.id.iv_shop_goods_two_rl, false)
                                    .setVisible(R.id.iv_shop_goods_three_rl, false);
                            return;
                        }

                        // Slot i is shown only when the list has more than i entries and entry i
                        // is not null. Otherwise its container is hidden, so a recycled row does
                        // not keep an old product. With two products, slots one and two show and
                        // slot three is hidden.
                        if (item.getProducts().size() > 0 && item.getProducts().get(0) != null) {
                            helper.setText(R.id.tv_shop_goods_one_price, Utils.double2String(item.getProducts().get(0).getPrice()))
                                    .setText(R.id.tv_shop_goods_one_voucher, Utils.double2String(item.getProducts().get(0).getStore()));
                            Utils.showImg(mContext, item.getProducts().get(0).getSkuValue(), (ImageView) helper.getView(R.id.iv_shop_goods_one_image));
                            helper.setVisible(R.id.iv_shop_goods_one_rl, true);

                            helper.getView(R.id.iv_shop_goods_one_rl).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, Object> map = new HashMap<>();
                                    // The click reads the product list at tap time, so it uses
                                    // whatever list this merchant holds then.
                                    map.put("goodId", item.getProducts().get(0).getGoodsId());
                                    Utils.gotoActivity((Activity) mContext, GoodsDetailsActivity.class, false, "goodInfo", map);
                                }
                            });
                        } else {
                            helper.setVisible(R.id.iv_shop_goods_one_rl, false);
                        }

                        // Same rule for the second slot, which needs at least two products and a
                        // non-null entry at index 1.
                        if (item.getProducts().size() > 1 && item.getProducts().get(1) != null) {
                            helper.setText(R.id.tv_shop_goods_two_price, Utils.double2String(item.getProducts().get(1).getPrice()))
                                    .setText(R.id.tv_shop_goods_two_voucher, Utils.double2String(item.getProducts().get(1).getStore()));
                            Utils.showImg(mContext, item.getProducts().get(1).getSkuValue(), (ImageView) helper.getView(R.id.iv_shop_goods_two_image));
                            helper.setVisible(R.id.iv_shop_goods_two_rl, true);

                            helper.getView(R.id.iv_shop_goods_two_rl).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("goodId", item.getProducts().get(1).getGoodsId());
                                    Utils.gotoActivity((Activity) mContext, GoodsDetailsActivity.class, false, "goodInfo", map);
                                }
                            });
                        } else {
                            helper.setVisible(R.id.iv_shop_goods_two_rl, false);
                        }

                        // Same rule for the third slot, which needs at least three products and a
                        // non-null entry at index 2.
                        if (item.getProducts().size() > 2 && item.getProducts().get(2) != null) {
                            helper.setText(R.id.tv_shop_goods_three_price, Utils.double2String(item.getProducts().get(2).getPrice()))
                                    .setText(R.id.tv_shop_goods_three_voucher, Utils.double2String(item.getProducts().get(2).getStore()));
                            Utils.showImg(mContext, item.getProducts().get(2).getSkuValue(), (ImageView) helper.getView(R.id.iv_shop_goods_three_image));
                            helper.setVisible(R.id.iv_shop_goods_three_rl, true);

                            helper.getView(R.id.iv_shop_goods_three_rl).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("goodId", item.getProducts().get(2).getGoodsId());
                                    Utils.gotoActivity((Activity) mContext, GoodsDetailsActivity.class, false, "goodInfo", map);
                                }
                            });
                        } else {
                            helper.setVisible(R.id.iv_shop_goods_three_rl, false);
                        }
                    }
                };

                // A LinearLayoutManager defaults to a vertical orientation, so the merchants stack
                // top to bottom.
                rv_merchant_view.setLayoutManager(lm_merchant_view);
                rv_merchant_view.setAdapter(shopAdapter);

                break;
        }

    }
}
