/*
 * Shows one goods item from the "goodInfo" extra as a goods page and a reviews page. Every
 * bottom-bar action works from the details the goods page has loaded, so collect, share and the
 * property popup do nothing before those details arrive. Requests are sent with mHandler, and
 * their replies come back as message codes that the handler routes to the do and set methods. Add
 * to cart refreshes the cart badge; buy now keeps the chosen sku and quantity until the order
 * preview returns, then opens ConfirmOrderActivity with a one-line order.
 */
package com.caltatro.tuanle.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.common.entity.TabEntity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CartInfoVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.ConfirmOrderVO;
import com.caltatro.tuanle.entity.GoodsDetailsVO;
import com.caltatro.tuanle.entity.ShopCartGoodsVO;
import com.caltatro.tuanle.entity.ShopCartVO;
import com.caltatro.tuanle.entity.ShopMerchantVO;
import com.caltatro.tuanle.entity.TProduct;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.http.SnapBussiness;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.shopping.ConfirmOrderActivity;
import com.caltatro.tuanle.shopping.ShopCartActivity;
import com.caltatro.tuanle.universal.MainFragmentAdapter;
import com.caltatro.tuanle.util.ShareUtils;
import com.caltatro.tuanle.util.ShareVO;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.ProductDetailsPop;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情: a goods page and its reviews as two tabs, with the cart count, customer service,
 * collect, share, add to cart and buy now.
 * The "goodInfo" extra is a map with "goodId" and optionally "promotionId", "type" ("2" flash
 * sale, "3" private purchase order) and "procurementId"; callers put ids of several types in it,
 * so every value is read through String.valueOf.
 */
public class GoodsDetailsActivity extends BaseActivity {
    TextView titleTvShopCart;
    ImageView titleIvBack;
    CommonTabLayout tabLayout;
    TextView titleTvShopCartNumber;
    ViewPager viewPager;
    IconFontTextView iconTvCustomService;
    IconFontTextView iconTvCollect;
    IconFontTextView iconTvShare;
    TextView addToCart;
    TextView purchaseImmediately;
    /**
     * The bottom bar; the property popup is shown against it.
     */
    LinearLayout rootView;

    /**
     * Receives the network replies for this page. It is created in setHandler and must exist
     * before initMember sends the browse record.
     */
    private Handler mHandler;
    /**
     * The goods id as text; it is sent with the requests on this page and appended to the share
     * link.
     */
    private String mGoodId;
    /**
     * Set only when the extra carries a promotion id, and then handed to the goods page.
     */
    private String promotionId;
    /**
     * Set only when the extra carries one; it is forwarded unchanged to order confirmation, and is
     * null otherwise.
     */
    private String procurementId;
    /**
     * 1 ordinary goods, 2 flash sale, 3 private purchase order.
     */
    private int type = 1;
    /**
     * Owns the loaded details, which the collect, share, popup and order steps all read through
     * getGoodsDetailsVO.
     */
    private GoodsDetailsFragment goodsDetailsFragment;
    /**
     * Fragment i and tab i must stay at the same index, because tab and page changes are mirrored
     * by position.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Null whenever no popup is open; dismissPop clears it so that onBackPressed can tell.
     */
    private ProductDetailsPop productDetailsPop;
    /**
     * Becomes true once the server reports the goods as collected or a collect request succeeds.
     * While it is false, onResume asks again and the collect button may send a request.
     */
    private boolean isCollect;
    /**
     * The sku and quantity of the buy-now request waiting for its reply.
     */
    private GoodsDetailsVO.ResultBean.SkusBean buySku;
    /**
     * The quantity that doOrderImmSuccess uses both for the order line and to split the preview
     * totals into unit prices.
     */
    private int buyNum;

    @Override
    public void setLayout() {
        hideTitleBar();
        setContentView(R.layout.activity_goods_details);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Codes 2051, 30001 and 141 carry a text message in obj, which is shown as it is.
                // The other handled codes carry the reply object their method expects.
                switch (msg.what) {
                    case 2040://购物车数据
                        setCartNum((ShopCartVO) msg.obj);
                        break;
                    case 2050://加入购物车成功
                        doAddCartSuccess((CommonResultStateVO) msg.obj);
                        break;
                    case 2051:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 30000://立即购买 生成确认订单信息
                        doOrderImmSuccess((ConfirmOrderVO) msg.obj);
                        break;
                    case 30001:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 140://收藏成功
                        doCollectSuccess((BaseVO) msg.obj);
                        break;
                    case 141:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 160://是否已收藏
                        CommonResultStateVO stateVO = (CommonResultStateVO) msg.obj;
                        // A failed check leaves the icon as it was.
                        if (stateVO.getCode() == 0) {
                            setCollectState(stateVO.isIfCollect());
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void initMember() {
        Map<String, Object> goodInfo = (Map<String, Object>) getIntent().getSerializableExtra("goodInfo");
        if (goodInfo != null) {
            // A missing goodId turns into the text "null" through String.valueOf.
            mGoodId = String.valueOf(goodInfo.get("goodId"));
            if (goodInfo.get("promotionId") != null) {
                promotionId = String.valueOf(goodInfo.get("promotionId"));
            }
            if (goodInfo.get("procurementId") != null) {
                procurementId = String.valueOf(goodInfo.get("procurementId"));
            }
            if (goodInfo.get("type") != null) {
                // A type value that is not a whole number makes parseInt throw.
                type = Integer.parseInt(String.valueOf(goodInfo.get("type")));
            }
        }
        // Flash-sale and purchase-order goods are bought at once, never through the cart.
        if (2 == type || 3 == type) {
            addToCart.setVisibility(View.GONE);
        }
        // setSnapState replaces this label once the goods page reports the sale state.
        if (2 == type) {
            purchaseImmediately.setText("立即抢购");
        }
        Utils.setALiIcon(this, titleTvShopCart, R.string.icon_title_shop_cart, "#101010", 27);
        initViewPager();
        // Browse records are kept only for a logged-in user.
        if (Utils.isLogin(this)) {
            // 浏览记录
            UserBussniess.addBrow(this, mHandler, mGoodId);
        }
    }

    private void initViewPager() {
        // The goods page receives the id, type and promotion through its constructor; the reviews
        // page receives the id as an argument.
        goodsDetailsFragment = new GoodsDetailsFragment(mGoodId, type, promotionId);
        EvaFragment evaFragment = new EvaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mGoodId);
        evaFragment.setArguments(bundle);
        mFragmentList.add(goodsDetailsFragment);
        mFragmentList.add(evaFragment);
        viewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList));

        // Tab i is page i.
        String[] titles = {getString(R.string.common_goods), getString(R.string.evaluation)};
        for (String title : titles) {
            mTabEntities.add(new TabEntity(title));
        }
        tabLayout.setTabData(mTabEntities);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the page, so the badge reflects cart changes made
        // elsewhere. The collect check stops once isCollect is true.
        if (Utils.isLogin(this)) {
            Bussniess.getShopCart(this, mHandler, Utils.getUserAccount());
            if (!isCollect) {
                UserBussniess.isCollect(this, mHandler, 1, mGoodId);
            }
        }
    }

    @Override
    public void setListener() {
        titleIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTvShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLogin(GoodsDetailsActivity.this)) {
                    Utils.gotoActivity(GoodsDetailsActivity.this, ShopCartActivity.class, false, null, null);
                } else {
                    Utils.goLogin(GoodsDetailsActivity.this);
                }
            }
        });
        // The tab listener and the page listener mirror each other by position, so either a tap or
        // a swipe moves both.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reached through GoodsDetailsActivity_ViewBinding for the five bottom-bar views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_tv_custom_service://联系客服
                TuanleUtils.conversationWithWeb(this, "YOUR_SITE_ID", "YOUR_APP_KEY");
                break;
            case R.id.icon_tv_collect://收藏
                // Collecting needs a logged-in user, and the tap does nothing until the goods page
                // has its details.
                if (!Utils.isLogin(this)) {
                    Utils.goLogin(this);
                    return;
                }
                GoodsDetailsVO vo = goodsDetailsFragment.getGoodsDetailsVO();
                // Only adding is possible here; collections are removed from the collection list.
                if (!isCollect && vo != null && vo.getGoods() != null) {
                    UserBussniess.addCollect(this, mHandler, 1, mGoodId, vo.getGoods().getTitle());
                }
                break;
            case R.id.icon_tv_share://分享
                share();
                break;
            case R.id.add_to_cart:
                showPropertyPop(1);
                break;
            case R.id.purchase_immediately:
                showPropertyPop(0);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the goods page with the sale state once the details are loaded: only a running
     * sale (2) can be bought; 1 has not started and 3 has ended.
     */
    public void setSnapState(int state) {
        purchaseImmediately.setEnabled(2 == state);
        purchaseImmediately.setBackgroundColor(Color.parseColor(2 == state ? "#DA2C30" : "#CCCCCC"));
        if (2 == state) {
            purchaseImmediately.setText("立即抢购");
        } else if (1 == state) {
            purchaseImmediately.setText("即将开始");
        } else {
            purchaseImmediately.setText("已结束");
        }
    }

    /**
     * Shows the goods page (0) or the reviews (1).
     */
    public void setViewPagerPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * from is 1 when opened by add-to-cart and 0 by buy-now; the popup reports it back from its
     * confirm button. Flag 2 or 3 (the page type) hides the popup's add-to-cart button.
     */
    private void showPropertyPop(int from) {
        // Both bottom buttons need a logged-in user.
        if (!Utils.isLogin(this)) {
            Utils.goLogin(this);
            return;
        }
        final GoodsDetailsVO goodsDetailsVO = goodsDetailsFragment.getGoodsDetailsVO();
        // Nothing to choose from until the details have loaded.
        if (goodsDetailsVO == null || goodsDetailsVO.getResult() == null) {
            return;
        }
        GoodsDetailsVO.ResultBean result = goodsDetailsVO.getResult();
        // A new popup is built on each tap, replacing the reference to any earlier one.
        productDetailsPop = new ProductDetailsPop(this, rootView, from, goodsDetailsVO, result.getPropertys(), result.getSkus(), type, new ProductDetailsPop.IProductListener() {
            @Override
            public void buyAndAddCart(GoodsDetailsVO.ResultBean.SkusBean selectSku, int goodsNum, int from) {
                // The goods and merchant come from the same details the popup was built from.
                GoodsDetailsVO.GoodsBean goods = goodsDetailsVO.getGoods();
                String merchantId = goodsDetailsVO.getTbMerchant().getId();
                if (1 == from) {
                    // The cart reply is handled by doAddCartSuccess, which also closes the popup.
                    Bussniess.addShopCart(GoodsDetailsActivity.this, mHandler, goods.getId(), selectSku.getId(),
                            String.valueOf(goodsNum), goods.getPartition(), merchantId);
                } else {
                    // These are stored before the request because doOrderImmSuccess builds the
                    // order line from them rather than from the reply.
                    buySku = selectSku;
                    buyNum = goodsNum;
                    // Flash-sale goods use the snap request, which also takes the merchant.
                    // Ordinary and purchase-order goods share the ordinary buy-now request.
                    if (2 == type) {
                        SnapBussiness.snapOrderImm(GoodsDetailsActivity.this, mHandler, selectSku.getId(), goodsNum, merchantId);
                    } else {
                        OrderBussniess.orderImm(GoodsDetailsActivity.this, mHandler, selectSku.getId(), String.valueOf(goodsNum));
                    }
                }
            }
        });
    }

    private void doAddCartSuccess(CommonResultStateVO vo) {
        // On success the popup closes and the cart is fetched again, which refreshes the badge
        // through setCartNum.
        if (vo.isIsSuccess()) {
            Toast("已加入购物车");
            dismissPop();
            Bussniess.getShopCart(this, mHandler, Utils.getUserAccount());
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * Opens order confirmation for the one chosen sku ("type" "1" = buy now), carrying the line,
     * its merchant and the details; sourceType is the page type (2 flash sale).
     */
    private void doOrderImmSuccess(ConfirmOrderVO vo) {
        // A non-zero code shows the server message, and the popup stays open.
        if (vo.getCode() != 0) {
            Toast(vo.getMsg());
            return;
        }
        GoodsDetailsVO goodsDetailsVO = goodsDetailsFragment.getGoodsDetailsVO();
        GoodsDetailsVO.GoodsBean goods = goodsDetailsVO.getGoods();

        TProduct product = new TProduct();
        product.setId(buySku.getId());
        product.setGoodsId(goods.getId());
        product.setSkuValue(buySku.getSkuValue());
        // The line shows the unit prices the order is charged at (list, flash-sale or quoted): the preview's totals.
        product.setPrice(vo.getTotalMoney().divide(new BigDecimal(buyNum), 2, RoundingMode.HALF_UP));
        product.setStore(vo.getTotalStore().divide(new BigDecimal(buyNum), 2, RoundingMode.HALF_UP));
        // The quantity goes into a cart record because the line takes the same TProduct shape as a
        // cart entry.
        CartInfoVO cart = new CartInfoVO();
        cart.setQuantity(buyNum);
        product.setCart(cart);
        ShopCartGoodsVO cartGoods = new ShopCartGoodsVO();
        cartGoods.setId(goods.getId());
        cartGoods.setTitle(goods.getTitle());
        cartGoods.setImage(goods.getImage());
        cartGoods.setPartition(goods.getPartition());
        product.setGoods(cartGoods);
        List<TProduct> productList = new ArrayList<>();
        productList.add(product);

        ShopMerchantVO merchant = new ShopMerchantVO();
        merchant.setId(goodsDetailsVO.getTbMerchant().getId());
        merchant.setName(goodsDetailsVO.getTbMerchant().getName());

        // ConfirmOrderActivity reads these keys. "procurementId" is null when the page was not
        // opened with one.
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", "1");
        param.put("product", productList);
        param.put("merchant", merchant);
        param.put("confirmOrder", vo);
        param.put("goodsDetailsVO", goodsDetailsVO);
        param.put("sourceType", String.valueOf(type));
        param.put("procurementId", procurementId);
        // The popup is closed before leaving, so it is not still open on return.
        dismissPop();
        Utils.gotoActivity(this, ConfirmOrderActivity.class, false, "param", param);
    }

    private void setCartNum(ShopCartVO vo) {
        // Adds the quantities across every merchant and line. For example, one merchant with lines
        // of 2 and 1 and another with 3 gives 6. A failed reply or an empty cart gives 0, which
        // hides the badge.
        int count = 0;
        if (vo.getCode() == 0 && vo.getCarts() != null) {
            for (ShopMerchantVO merchant : vo.getCarts()) {
                if (merchant.getProducts() == null) {
                    continue;
                }
                for (TProduct product : merchant.getProducts()) {
                    if (product.getCart() != null) {
                        count += product.getCart().getQuantity();
                    }
                }
            }
        }
        titleTvShopCartNumber.setText(String.valueOf(count));
        titleTvShopCartNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void doCollectSuccess(BaseVO vo) {
        // Only a zero code marks the goods as collected, and this page sends no request that would
        // undo it.
        if (vo.getCode() == 0) {
            setCollectState(true);
            Toast("收藏成功");
        } else {
            Toast(vo.getMsg());
        }
    }

    private void setCollectState(boolean collected) {
        // The collect tap and onResume also read this flag, to skip further requests.
        isCollect = collected;
        iconTvCollect.setText(collected ? R.string.icon_collected : R.string.icon_collect);
        iconTvCollect.setTextColor(Color.parseColor(collected ? "#da2c30" : "#8C9098"));
    }

    /**
     * Shares the goods page to a platform picked in the share sheet; a completed share is also
     * recorded in the user's share list.
     */
    private void share() {
        GoodsDetailsVO vo = goodsDetailsFragment.getGoodsDetailsVO();
        // Sharing needs the loaded details for its title and image.
        if (vo == null || vo.getGoods() == null) {
            return;
        }
        GoodsDetailsVO.GoodsBean goods = vo.getGoods();
        ShareVO shareVO = new ShareVO(1, "http://m.shop.example/app-share/views/goods_details.html?id=" + mGoodId,
                goods.getTitle(), goods.getTitle(), goods.getImage(), null);
        ShareUtils.onekeyShare(this, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast("分享成功");
                // The share record is sent only for a logged-in user.
                if (Utils.isLogin(GoodsDetailsActivity.this)) {
                    UserBussniess.shareAdd(GoodsDetailsActivity.this, mHandler, mGoodId);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast("分享取消");
            }
        }, shareVO, null, false);
    }

    private void dismissPop() {
        // The null check lets both reply handlers and the back handling call this when no popup is
        // open.
        if (productDetailsPop != null) {
            productDetailsPop.dismiss();
            productDetailsPop = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The goods video stops when the page is left.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open property popup, then a full-screen video.
        if (productDetailsPop != null && productDetailsPop.isShowing()) {
            dismissPop();
        } else if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
