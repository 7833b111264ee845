/*
 * Builds and immediately shows a full-screen bottom popup where the shopper picks up to three
 * product property values and a quantity, then hands the matching SKU and count to an
 * IProductListener. The constructor inflates the layout, fills one TagFlowLayout per property from
 * JSON value lists, and wires the tag, quantity and action listeners. Each tag change runs
 * selectProperty, which searches skusBeans for a SKU whose value string contains every chosen name
 * and refreshes price, stock and the prompt text. That SKU's stock becomes the quantity ceiling
 * that the plus and minus buttons and the number field's watcher enforce. Every close path
 * dismisses the popup and resets goodsNum to 0.
 */
package com.caltatro.tuanle.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.data.SkusVO;
import com.caltatro.tuanle.entity.GoodsDetailsVO;
import com.caltatro.tuanle.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * PopupWindow whose constructor does all the setup and shows itself; callers only construct it and
 * receive choices through IProductListener.
 */
public class ProductDetailsPop extends PopupWindow {

    /**
     * Used after construction by selectProperty to read string resources for price labels.
     */
    private Context mContext;

    /**
     * 商品详情
     */
    private GoodsDetailsVO goodsDetailsVO;
    /**
     * Destination code passed to the listener by the confirm button; read at click time, so a
     * later setFrom call changes what confirm sends.
     */
    private int from;

    /**
     * Shows the quantity; its text watcher keeps goodsNum and this text in step and clamps typed
     * values to the stock.
     */
    public EditText tvNumber;
    private ImageView ivReduce;
    private ImageView ivPlus;   //加减号
    /**
     * Target for sendMessage.
     */
    private Handler mHandler;
    private TextView tvPrice;
    private TextView tvVoucher;
    private IconFontTextView tvVoucherIcon;
    private TextView tvShowStock;
    private TextView btnSure;
    private TextView sku;

    /**
     * Name of the value currently chosen for the first property, or null when its tag is
     * deselected; the next two fields do the same for the second and third properties.
     */
    private String choosePropertyOne;
    private String choosePropertyTwo;
    private String choosePropertyThree;
    /**
     * SKU matched by the current choices, or null while any required property is unchosen or
     * nothing matches; every action button refuses to proceed while it is null.
     */
    private GoodsDetailsVO.ResultBean.SkusBean selectSku;
    /**
     * Sent by sendMessage under the key "selectMap".
     */
    private SkusVO selectVo;

    /**
     * Stock of the selected SKU and the only input to calMaxBuyCount; reset to 0 when no SKU
     * matches, so the plus button then has no effect.
     */
    private int mSKUStorageNum; // sku库存

    /**
     * Property definitions; only the first three entries get a label and a tag row.
     */
    private List<GoodsDetailsVO.ResultBean.PropertysBean> propertysBean;
    /**
     * Candidate SKUs that selectProperty searches in list order, stopping at the first match.
     */
    private List<GoodsDetailsVO.ResultBean.SkusBean> skusBeans;

    private int WHAT_ART1;

    private LinearLayout mLlHasStorage;
    private LinearLayout mLlSure;
    private TextView tvSkuOne;
    private TextView tvSkuTwo;
    private TextView tvSkuThree;

    /**
     * Chosen quantity; starts at 0, becomes 1 when a SKU is first matched, and is kept between 0
     * and the SKU stock by the buttons, the watcher and selectProperty.
     */
    public int goodsNum;
    private ImageView ivPhoto;
    private TextView tvColor;
    private TextView tvSize;

    /**
     * Changes the code the confirm button sends, even after the popup is shown.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * flag 2 or 3 hides the add-to-cart button; view is only the anchor for showAtLocation.
     */
    public ProductDetailsPop(Context context, View view, int from, GoodsDetailsVO goodsDetailsVO, List<GoodsDetailsVO.ResultBean.PropertysBean> propertysBean, List<GoodsDetailsVO.ResultBean.SkusBean> skusBeans, final int flag, final IProductListener iProductListener) {
        super(context);
        // Any exception during setup is printed and swallowed, so the constructor returns with
        // whatever was wired before the failure, possibly with the popup already on screen.
        try {

            mContext = context;
            this.goodsDetailsVO = goodsDetailsVO;
            this.propertysBean = propertysBean;
            this.skusBeans = skusBeans;
            this.from = from;
            // Inflated without a parent; the popup's own width and height settings below size it.
            View popupView = View.inflate(context, R.layout.pop_select_goods_property, null);

            final RelativeLayout rl_popup_all = (RelativeLayout) popupView.findViewById(R.id.item_product_details_pop_rl_all);
            RelativeLayout ll_bottom_video = (RelativeLayout) popupView.findViewById(R.id.item_product_details_pop_rl_bottom);

            // MATCH_PARENT in both directions lets the transparent outer layout cover the screen,
            // so a tap outside the sheet lands on rl_popup_all and closes the popup.
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable is set so the outside-touch and back-key dismissal configured
            // below can take effect.
            ColorDrawable dw = new ColorDrawable();
            //设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            setContentView(popupView);
            // The popup is shown before the focus flags are set and before the views are filled;
            // the update call below applies the later focus settings to the window that is already
            // showing.
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
            setFocusable(true);
            // 触摸其他区域，窗口consume掉touch事件，返回按键时pop dismiss
            setOutsideTouchable(true);
            // 更新弹窗状态。否则默认的初始弹窗状态是未聚焦的
            update();

            /*******获取控件 begin******/
            RelativeLayout rlup = (RelativeLayout) popupView.findViewById(R.id.item_product_details_pop_rl_up);

            // 购买数量
            final LinearLayout ll_product_property_num = (LinearLayout) popupView.findViewById(R.id.item_product_details_pop_rl_property_Num);
            RelativeLayout ll_product_buy_num = (RelativeLayout) popupView.findViewById(R.id.item_product_details_pop_rl_buynum);
            ivPhoto = (ImageView) popupView.findViewById(R.id.item_product_details_pop_iv_showPhoto);

            tvPrice = (TextView) popupView.findViewById(R.id.item_product_details_pop_tv_price);
            tvVoucher = (TextView) popupView.findViewById(R.id.item_product_details_pop_tv_showPrice);
            tvVoucherIcon = (IconFontTextView) popupView.findViewById(R.id.icon_tv_voucher);
            tvShowStock = (TextView) popupView.findViewById(R.id.item_product_details_pop_tv_showStock);
            ImageButton ibCancel = (ImageButton) popupView.findViewById(R.id.item_product_details_pop_ib_cancel);
            //底部全部显示得
            popupView.findViewById(R.id.item_product_details_pop_view_line);
            tvNumber = (EditText) popupView.findViewById(R.id.item_product_details_pop_tv_number);
            ivReduce = (ImageView) popupView.findViewById(R.id.item_product_details_pop_iv_reduce);
            ivPlus = (ImageView) popupView.findViewById(R.id.item_product_details_pop_iv_add);
            Button btnAdd = (Button) popupView.findViewById(R.id.item_product_details_pop_btn_addCart);
            Button btnBuy = (Button) popupView.findViewById(R.id.item_product_details_pop_btn_buyNow);
            btnSure = (TextView) popupView.findViewById(R.id.item_product_details_pop_btn_sure);
            mLlHasStorage = (LinearLayout) popupView.findViewById(R.id.item_product_details_pop_footer_hasStorage);
            mLlSure = (LinearLayout) popupView.findViewById(R.id.item_product_details_pop_footer_hasStorage_sure);
            // Codes 2 and 3 leave only the buy and confirm paths usable.
            if(2==flag||3==flag){
                btnAdd.setVisibility(View.GONE);
            }

            //  被选择商品的属性
            sku = (TextView) popupView.findViewById(R.id.tv_sku);
            tvSkuOne = (TextView) popupView.findViewById(R.id.tv_sku_one);
            TagFlowLayout flSkuOne = (TagFlowLayout) popupView.findViewById(R.id.fl_sku_one);
            tvSkuTwo = (TextView) popupView.findViewById(R.id.tv_sku_two);
            TagFlowLayout flSkuTwo = (TagFlowLayout) popupView.findViewById(R.id.fl_sku_two);
            tvSkuThree = (TextView) popupView.findViewById(R.id.tv_sku_three);
            TagFlowLayout flSkuThree = (TagFlowLayout) popupView.findViewById(R.id.fl_sku_three);


            // Initial price display depends on the partition string: "CASH+STORE" shows both the
            // cash range and the store value, "CASH" hides the voucher text and icon, "STORE"
            // hides the cash price, and any other value leaves the layout defaults. A null amount
            // is shown as "0.0".
            GoodsDetailsVO.GoodsBean goods = goodsDetailsVO.getGoods();

            if ("CASH+STORE".equals(goods.getPartition())) {
                tvPrice.setText(String.format(context.getString(R.string.RMB), goods.getPriceRange() != null ? Utils.double2String(goods.getPriceRange()) : "0.0"));
                tvVoucher.setText(goods.getStore() != null ? Utils.double2String(goods.getStore()) : "0.0");
            } else if ("CASH".equals(goods.getPartition())) {
                tvPrice.setText(String.format(context.getString(R.string.RMB), goods.getPriceRange() != null ? Utils.double2String(goods.getPriceRange()) : "0.0"));
                tvVoucher.setVisibility(View.INVISIBLE);
                tvVoucherIcon.setVisibility(View.INVISIBLE);
            } else if ("STORE".equals(goods.getPartition())) {
                tvPrice.setVisibility(View.GONE);
                tvVoucher.setText(goods.getStore() != null ? Utils.double2String(goods.getStore()) : "0.0");
            }

            // goodsNum is still 0 here, so the minus button always starts disabled.
            if (goodsNum <= 1) {
                disableReduceButton();
            }

            // Builds the prompt from the property names, e.g. properties A and B give "请选择A、B".
            // The same text is shown as a toast when an action is tried with no SKU selected.
            if (this.propertysBean != null && this.propertysBean.size() > 0) {
                tvSkuOne.setText(this.propertysBean.get(0).getPropertyName());
                sku.setText(String.format("请选择%s", this.propertysBean.get(0).getPropertyName()));
                if (this.propertysBean.size() > 1) {
                    tvSkuTwo.setText(this.propertysBean.get(1).getPropertyName());
                    sku.setText(String.format("请选择%s、%s",
                            this.propertysBean.get(0).getPropertyName(), this.propertysBean.get(1).getPropertyName()));
                }

                if (this.propertysBean.size() > 2) {
                    tvSkuThree.setText(this.propertysBean.get(2).getPropertyName());
                    sku.setText(String.format("请选择%s、%s、%s",
                            this.propertysBean.get(0).getPropertyName(),
                            this.propertysBean.get(1).getPropertyName(),
                            this.propertysBean.get(2).getPropertyName()));
                }
            }

            // Shows the goods-level image; it is not changed when a SKU is selected.
            Utils.showImg(context, goodsDetailsVO.getGoods().getImage(), ivPhoto);

            /*******填充数据*****/
            if (this.propertysBean != null && this.propertysBean.size() > 0) {
                final List<GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean> valuesOne;
                // Each property's values come as a JSON array string parsed with fastjson into
                // ValuesBean objects; the resulting list backs both the tags and the index lookup
                // in the select listener.
                valuesOne = JSONObject.parseArray(this.propertysBean.get(0).getPropertyValue(), GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean.class);
                // 1）设置数据
                flSkuOne.setAdapter(new TagAdapter<GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean>(valuesOne) {
                    @Override
                    public View getView(FlowLayout parent, int position, GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean values) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.sku_flowlayout_item,
                                flSkuOne, false);
                        tv.setText(values.getName());
                        return tv;
                    }
                });

                // 2）设置点击事件
                flSkuOne.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    // Reads the first position in the selected set and stores that tag's name; an
                    // empty set means the tag was deselected, which clears the choice. Either way
                    // selectProperty re-runs the SKU search.
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        if (selectPosSet.iterator().hasNext()) {
                            LogUtils.e(valuesOne.get(selectPosSet.iterator().next()));

                            choosePropertyOne = valuesOne.get(selectPosSet.iterator().next()).getName();
                        } else {
                            choosePropertyOne = null;
                        }

                        selectProperty();
                    }
                });
            }

            if (this.propertysBean != null && this.propertysBean.size() > 1) {
                final List<GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean> valuesTwo;
                // Same pattern as the first row, for the second property, updating
                // choosePropertyTwo.
                valuesTwo = JSONObject.parseArray(this.propertysBean.get(1).getPropertyValue(), GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean.class);
                // 1）设置数据
                flSkuTwo.setAdapter(new TagAdapter<GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean>(valuesTwo) {

                    @Override
                    public View getView(FlowLayout parent, int position, GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean values) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.sku_flowlayout_item,
                                flSkuTwo, false);
                        tv.setText(values.getName());

                        return tv;
                    }
                });

                // 2）设置点击事件
                flSkuTwo.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        if (selectPosSet.iterator().hasNext()) {
                            LogUtils.e(valuesTwo.get(selectPosSet.iterator().next()));

                            choosePropertyTwo = valuesTwo.get(selectPosSet.iterator().next()).getName();
                        } else {
                            choosePropertyTwo = null;
                        }

                        selectProperty();
                    }
                });
            }

            if (this.propertysBean != null && this.propertysBean.size() > 2) {
                final List<GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean> valuesThree;
                // Same pattern for the third property, updating choosePropertyThree.
                valuesThree = JSONObject.parseArray(this.propertysBean.get(2).getPropertyValue(), GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean.class);
                // 1）设置数据
                flSkuThree.setAdapter(new TagAdapter<GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean>(valuesThree) {

                    @Override
                    public View getView(FlowLayout parent, int position, GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean values) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.sku_flowlayout_item,
                                flSkuThree, false);
                        tv.setText(values.getName());

                        return tv;
                    }
                });

                // 2）设置点击事件
                flSkuThree.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        if (selectPosSet.iterator().hasNext()) {
                            LogUtils.e(valuesThree.get(selectPosSet.iterator().next()));
                            choosePropertyThree = valuesThree.get(selectPosSet.iterator().next()).getName();
                        } else {
                            choosePropertyThree = null;
                        }

                        selectProperty();
                    }
                });
            }

            // 当展示的sku只有一条的时候默认选中
            if (this.propertysBean != null && this.propertysBean.size() == 1) {
                // With exactly one property that has exactly one value there is nothing to choose,
                // so the tag is marked selected and the choice and SKU search are done directly.
                List<GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean> values;
                values = JSONObject.parseArray(this.propertysBean.get(0).getPropertyValue(), GoodsDetailsVO.ResultBean.PropertysBean.ValuesBean.class);
                if (values != null && values.size() == 1) {
                    // Marks the tag as selected in the adapter; choosePropertyOne is set and
                    // selectProperty is called directly on the next lines.
                    flSkuOne.getAdapter().setSelectedList(0);
                    choosePropertyOne = values.get(0).getName();
                    selectProperty();
                }
            }

            // Tapping the dimmed area outside the sheet closes the popup and resets the quantity
            // to 0, so a later selection restarts from 1.
            rl_popup_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    goodsNum=0;
                }
            });

            // An empty click listener makes the sheet consume its own taps, so taps inside it do
            // not reach rl_popup_all and close the popup.
            ll_bottom_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Cancel takes the same close path as an outside tap.
            ibCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    goodsNum=0;
                }
            });

            //这句是为了，在弹出popupwindow后，点击屏幕或物理返回键，dismiss窗口
            popupView.setFocusable(true);
            popupView.setFocusableInTouchMode(true);
            // The back key closes the popup and resets the quantity; returning true stops the
            // event from reaching the host screen.
            popupView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        goodsNum=0;
                        return true;
                    }
                    return false;
                }
            });

            /*******加减法功能 begin******/
            ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ceiling is the selected SKU's stock, and 0 while no SKU is selected, so
                    // the plus button does nothing until a SKU is chosen.
                    int limitBuy = calMaxBuyCount();
                    if (limitBuy > 0 && goodsNum < limitBuy) {
                        goodsNum += 1;

                        // Example: stock 3, count 2, one tap gives 3 and disables plus; the
                        // watcher then sees 3, which is not above 3, and keeps it.
                        if (goodsNum >= limitBuy) {
                            disablePlusButton();
                        }
                        tvNumber.clearFocus();
                        // clearFocus runs before setText so the programmatic change is not treated
                        // as the user typing in the field.
                        tvNumber.setText(String.format(Locale.getDefault(), "%d", goodsNum));
                        enableReduceButton();
                    }
                }
            });

            ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count cannot go below 1 by tapping. For example, 2→1 disables reduce.
                    if (goodsNum <= 1) {
                        disableReduceButton();
                        return;
                    }
                    // Plus is re-enabled only while the new count is below the stock, e.g. stock
                    // 5, count 5 down to 4 enables it again.
                    goodsNum -= 1;

                    if (goodsNum <= 1) {
                        disableReduceButton();
                    }
                    tvNumber.clearFocus();
                    tvNumber.setText(String.format(Locale.getDefault(), "%d", goodsNum));
                    if (goodsNum < calMaxBuyCount()) {
                        enablePlusButton();
                    }
                }
            });

            // Keeps goodsNum in step with the text and clamps typed values; setText calls here and
            // elsewhere re-enter afterTextChanged, and a value within the limit then ends in the
            // else branch.
            tvNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank text sets the count to 0, which every action button rejects with
                    // "请选择数量".
                    if (!StringUtils.isTrimEmpty(String.valueOf(s.toString()))) {
                        // An over-limit value is not stored; goodsNum keeps its previous value,
                        // then is clamped and written back to the field.
                        if (Integer.parseInt(String.valueOf(s.toString())) > calMaxBuyCount()) {
                            // No stock or no SKU: the count drops to 0 and, without a SKU, the
                            // selection prompt is shown. Example: no SKU, typed "2" gives 0 and
                            // the field shows "0".
                            if (calMaxBuyCount() <= 0) {
                                goodsNum = 0;
                                if (null == selectSku) {
                                    ToastUtils.showShort(sku.getText());
                                }
                            }
                            // Example: stock 5, previous count 3, user types 8; the stock toast
                            // shows, goodsNum stays min(3, 5) = 3, and the field is reset to "3".
                            if (null != selectSku && goodsNum != 0) {
                                ToastUtils.showShort("库存不足");
                            }
                            goodsNum = Math.min(goodsNum, calMaxBuyCount());
                            tvNumber.setText(String.valueOf(goodsNum));
                        } else {
                            // A value within the limit, including 0, is taken as the new count.
                            goodsNum = Integer.parseInt(String.valueOf(s.toString()));
                        }
                    } else {
                        goodsNum = 0;
                    }
                }
            });

            // Checks run in order: a SKU must be selected, then the count must be at least 1; only
            // then is the listener called with the current from value.
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer layout's background becomes transparent and the upper area white
                    // before validation, so this happens even when the checks below stop the
                    // click.
                    rl_popup_all.setBackgroundResource(R.drawable.img_transparent);
                    rlup.setBackgroundColor(Color.WHITE);
                    if (null == selectSku) {
                        ToastUtils.showShort(sku.getText());
                        return;
                    }
                    if (goodsNum < 1) {
                        ToastUtils.showShort("请选择数量");
                        return;
                    }
                    // The popup stays open after the callback; closing it is left to the listener
                    // or the close paths.
                    iProductListener.buyAndAddCart(selectSku, goodsNum, ProductDetailsPop.this.from);


                }
            });

            // 加入购物车
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same checks as confirm; passes 1 as the destination code.
                    if (null == selectSku) {
                        ToastUtils.showShort(sku.getText());
                        return;
                    }
                    if (goodsNum < 1) {
                        ToastUtils.showShort("请选择数量");
                        return;
                    }
                    // Add-to-cart always reports code 1, whatever from holds.
                    iProductListener.buyAndAddCart(selectSku, goodsNum, 1);

                }
            });

            // 马上购买
            btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same checks; passes 0 as the destination code.
                    if (null == selectSku) {
                        ToastUtils.showShort(sku.getText());
                        return;
                    }
                    if (goodsNum < 1) {
                        ToastUtils.showShort("请选择数量");
                        return;
                    }
                    iProductListener.buyAndAddCart(selectSku, goodsNum, 0);
                }
            });
            /*******加法功能 end******/
            //测量布局高度，宽度
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // UNSPECIFIED specs measure each section at its natural size so getMeasuredHeight
            // returns the content height before the sheet is sized.
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // 测量后就会得到他们的高度，调用 getMeasuredHeight()
            ll_bottom_video.measure(width, height);
            ll_product_buy_num.measure(width, height);
            // rlup is measured but its height is not part of the sum below.
            rlup.measure(width, height);
            ll_product_property_num.measure(width, height);

            // Fixed allowance added to the measured sections.
            int inModelSelectPublicHeight = 50;
            //  高度之和不超过屏幕的四分之三时按实际高度显示，否则限制为屏幕的四分之三
            int htotal = ll_bottom_video.getMeasuredHeight() + ll_product_buy_num.getMeasuredHeight() + ll_product_property_num.getMeasuredHeight() + inModelSelectPublicHeight;
            ViewGroup.LayoutParams ll_bottom_videoLayParams = ll_bottom_video.getLayoutParams();
            // The cap is computed as screen height / 4 * 3 in integer arithmetic, e.g. 1920 gives
            // 480 * 3 = 1440; a larger total is capped there.
            if (htotal > ScreenUtils.getScreenHeight() / 4 * 3) {
                ll_bottom_videoLayParams.height = ScreenUtils.getScreenHeight() / 4 * 3;
            } else {
                // Example: sections 400 + 120 + 300 plus 50 give 870, under the cap, so the sheet
                // becomes 930 tall.
                htotal += 60;//该弹出框微调
                ll_bottom_videoLayParams.height = htotal;
            }
            ll_bottom_video.setLayoutParams(ll_bottom_videoLayParams);
        } catch (Exception e) {
            // Errors are only logged; the caller gets a popup in whatever state setup reached.
            e.printStackTrace();
        }
    }

    /**
     * 规格改变之后 价格更新，属性更新
     */
    private void selectProperty() {
        // Cleared first, so any path that finds no match ends in the reset branch below.
        selectSku = null;
        // The branch follows the number of properties: with three or more, all three choices must
        // be set; with two, two; with one, one. A missing choice leaves selectSku null.
        if (propertysBean != null && propertysBean.size() > 2) {
            if (!StringUtils.isEmpty(choosePropertyOne)
                    && !StringUtils.isEmpty(choosePropertyTwo)
                    && !StringUtils.isEmpty(choosePropertyThree)
                    ) {
                for (GoodsDetailsVO.ResultBean.SkusBean skusBean : skusBeans) {
                    // Matching is by substring on the SKU's value string: a SKU matches when its
                    // value contains every chosen name, and the first match in list order wins.
                    if (skusBean.getSkuValue().contains(choosePropertyOne)
                            && skusBean.getSkuValue().contains(choosePropertyTwo)
                            && skusBean.getSkuValue().contains(choosePropertyThree)) {
                        selectSku = skusBean;
                        break;
                    }
                }
            }
        } else if (propertysBean != null && propertysBean.size() > 1) {
            if (!StringUtils.isEmpty(choosePropertyOne)
                    && !StringUtils.isEmpty(choosePropertyTwo)) {
                for (GoodsDetailsVO.ResultBean.SkusBean skusBean : skusBeans) {
                    if (skusBean.getSkuValue().contains(choosePropertyOne)
                            && skusBean.getSkuValue().contains(choosePropertyTwo)) {
                        selectSku = skusBean;
                        break;
                    }
                }
            }
        } else if (propertysBean != null && propertysBean.size() > 0) {
            if (!StringUtils.isEmpty(choosePropertyOne)) {
                for (GoodsDetailsVO.ResultBean.SkusBean skusBean : skusBeans) {
                    if (skusBean.getSkuValue().contains(choosePropertyOne)) {
                        selectSku = skusBean;
                        break;
                    }
                }
            }
        }
        // On a match the cash price gets the common price icon prefix, and the store value and
        // stock come from the SKU.
        if (null != selectSku) {
            tvPrice.setText(String.format("%s%s", mContext.getString(R.string.common_price_icon),
                    Utils.double2String(selectSku.getPrice())));
            tvVoucher.setText(Utils.double2String(selectSku.getStore()));
            tvShowStock.setText(String.format("库存 %s", String.valueOf(selectSku.getStorage())));

            // This stock becomes the ceiling that calMaxBuyCount returns to the plus button and
            // the watcher.
            mSKUStorageNum = selectSku.getStorage();
            sku.setText(selectSku.getSkuValue());
            // 初始默认购买数量为1，库存根据sku重新设置
            if (0 == goodsNum) {
                // First match starts the count at 1; the setText triggers the watcher, which
                // accepts 1 only when the stock is at least 1.
                goodsNum = 1;
                tvNumber.setText(String.format("%d", 1));
            } else {
                // Switching to a SKU with less stock lowers the count, e.g. count 4 and new stock
                // 2 give 2.
                if (mSKUStorageNum < goodsNum) {
                    // 库存不足
                    goodsNum = mSKUStorageNum;
                    tvNumber.setText(String.format("%d", goodsNum));
                }
            }

        } else {
            // No match: the goods-level price display is restored with the same partition rules
            // the constructor uses.
            GoodsDetailsVO.GoodsBean goods = goodsDetailsVO.getGoods();

            if ("CASH+STORE".equals(goods.getPartition())) {
                tvPrice.setText(String.format(mContext.getString(R.string.RMB), goods.getPriceRange() != null ? Utils.double2String(goods.getPriceRange()) : "0.0"));
                tvVoucher.setText(goods.getStore() != null ? Utils.double2String(goods.getStore()) : "0.0");
            } else if ("CASH".equals(goods.getPartition())) {
                tvPrice.setText(String.format(mContext.getString(R.string.RMB), goods.getPriceRange() != null ? Utils.double2String(goods.getPriceRange()) : "0.0"));
                tvVoucher.setVisibility(View.INVISIBLE);
                tvVoucherIcon.setVisibility(View.INVISIBLE);
            } else if ("STORE".equals(goods.getPartition())) {
                tvPrice.setVisibility(View.GONE);
                tvVoucher.setText(goods.getStore() != null ? Utils.double2String(goods.getStore()) : "0.0");
            }

            // Stock text is cleared and the prompt rebuilt, so a deselected or unmatched choice
            // shows the selection prompt again.
            tvShowStock.setText("");
            if (propertysBean != null && propertysBean.size() > 0) {
                tvSkuOne.setText(propertysBean.get(0).getPropertyName());
                sku.setText(String.format("请选择%s", propertysBean.get(0).getPropertyName()));
                if (propertysBean.size() > 1) {
                    tvSkuTwo.setText(propertysBean.get(1).getPropertyName());
                    sku.setText(String.format("请选择%s、%s",
                            propertysBean.get(0).getPropertyName(), propertysBean.get(1).getPropertyName()));
                }

                if (propertysBean.size() > 2) {
                    tvSkuTwo.setText(propertysBean.get(1).getPropertyName());
                    sku.setText(String.format("请选择%s、%s、%s",
                            propertysBean.get(0).getPropertyName(), propertysBean.get(1).getPropertyName(),
                            propertysBean.get(2).getPropertyName()));
                }
            }

            // Zero stock makes calMaxBuyCount return 0, so plus stops working and the watcher
            // forces typed counts to 0.
            mSKUStorageNum = 0;
        }
    }

    /**
     * 通过Handler发送选中的规格和数量
     */
    public void sendMessage() {
        // Packs selectVo under "selectMap" and goodsNum under "goodsNum" into a map carried as
        // obj, with WHAT_ART1 in arg1, and posts it to mHandler.
        Message msg1 = new Message();
        msg1.arg1 = WHAT_ART1;
        Map<String, Object> map = new HashMap<>();
        map.put("selectMap", selectVo);
        map.put("goodsNum", goodsNum);
        msg1.obj = map;
        mHandler.sendMessage(msg1);
    }

    /**
     * 计算可购数量
     *
     * @return
     */
    private int calMaxBuyCount() {
        // Purchase limit equals the selected SKU's stock, or 0 while none is selected.
        return mSKUStorageNum;
    }


    /**
     * 禁用+号
     */
    private void disablePlusButton() {
        // The early return skips the image reset when plus is already disabled; the image always
        // changes together with the enabled state.
        if (!ivPlus.isEnabled())
            return;

        ivPlus.setEnabled(false);
        ivPlus.setImageResource(R.drawable.img_live_goodscar_plus_normal);
    }

    /**
     * 启用加号
     */
    private void enablePlusButton() {
        // The early return skips work when plus is already enabled; otherwise it enables plus and
        // switches it to the pressed image.
        if (ivPlus.isEnabled())
            return;

        ivPlus.setEnabled(true);
        ivPlus.setImageResource(R.drawable.img_live_goodscar_plus_press);
    }

    /**
     * 禁用减号
     */
    private void disableReduceButton() {
        // Same guard as for plus: minus is disabled and shown with its normal image only when
        // currently enabled.
        if (!ivReduce.isEnabled())
            return;

        ivReduce.setEnabled(false);
        ivReduce.setImageResource(R.drawable.img_live_goodscar_sub_normal);
    }

    /**
     * 启用减号
     */
    private void enableReduceButton() {
        // Re-enables minus with the pressed image; called after each successful plus tap.
        if (ivReduce.isEnabled())
            return;

        ivReduce.setEnabled(true);
        ivReduce.setImageResource(R.drawable.img_live_goodscar_sub_press);
    }

    // 忽略外部设置的关闭监听
    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
    }

    /**
     * Receives the matched SKU, a count of at least 1, and a destination code: 1 from add-to-cart,
     * 0 from buy-now, or the current from value from the confirm button.
     */
    public interface IProductListener {
        void buyAndAddCart(GoodsDetailsVO.ResultBean.SkusBean selectSku, int goodsNum, int from);
    }
}
