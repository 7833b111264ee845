/*
 * Shows a flash-sale item as two swipeable pages, goods details and evaluations, with a tab bar
 * kept in step with the pager in both directions. Goods, merchant and promotion ids arrive in the
 * "goodInfo" intent map; the goods and promotion ids go to the details fragment, which later
 * supplies the GoodsDetailsVO the purchase popup reads. The buy button opens a ProductDetailsPop,
 * and choosing add-to-cart there sends a request through Bussniess with mHandler. A back press
 * dismisses an open popup before it leaves the screen. View fields are assigned by the generated
 * binding when ButterKnife.bind runs in onCreate.
 */
package com.caltatro.tuanle.snapup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.common.entity.TabEntity;
import com.caltatro.tuanle.entity.GoodsDetailsVO;
import com.caltatro.tuanle.goods.EvaFragment;
import com.caltatro.tuanle.goods.GoodsDetailsFragment;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.shopping.ShopCartActivity;
import com.caltatro.tuanle.universal.MainFragmentAdapter;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.ProductDetailsPop;
import com.caltatro.tuanle.xml.ShopCartNumXML;

import java.util.ArrayList;
import java.util.Map;

public class SnapUpDetailsActivity extends BaseActivity {
    /**
     * Package-private so the binding class in this package can assign them.
     */
    ImageView titleIvBack;
    CommonTabLayout tabLayout;
    TextView titleTvShopCart;
    TextView titleTvShopCartNumber;
    ViewPager viewPager;
    IconFontTextView iconBtnShop;
    TextView tvSnapUpImmediately;
    LinearLayout rootView;
    private MainFragmentAdapter mAdapter;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Filled from the intent map; they stay null when no map was passed, and a missing key also
     * gives null.
     */
    private String GoodId, mechantId, promotionId;
    private GoodsDetailsFragment goodsDetailsFragment;
    private ProductDetailsPop productDetailsPop;
    /**
     * Passed to the add-to-cart request so its reply is delivered on this handler.
     */
    private Handler mHandler;

    @Override
    public void setLayout() {
        hideTitleBar();
        setContentView(R.layout.activity_snap_up_details);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                }
            }
        };
    }

    @Override
    public void initMember() {
        // Unchecked cast: the extra has to be a Serializable Map of strings, keyed goodId,
        // merchantId and promotionId.
        Map<String, String> goodInfo = (Map<String, String>) getIntent().getSerializableExtra("goodInfo");
        if (goodInfo != null) {
            GoodId = goodInfo.get("goodId");
            mechantId = goodInfo.get("merchantId");
            promotionId = goodInfo.get("promotionId");
        }
        initViewPager();
        Utils.setALiIcon(this, titleTvShopCart, R.string.icon_title_shop_cart, "#101010", 27);
    }

    private void initViewPager() {
        // The cart badge is read once from the locally stored count while the screen is set up.
        titleTvShopCartNumber.setText(String.valueOf(ShopCartNumXML.getCartNum()));
        // Kept in a field because showPropertyPop reads the loaded goods details back from this
        // fragment.
        goodsDetailsFragment = new GoodsDetailsFragment(GoodId, 2, promotionId);
        mFragmentList.add(goodsDetailsFragment);
        // Page order matches the title order below, index 0 details and 1 evaluation, so a tab
        // position and a page position mean the same page.
        mFragmentList.add(new EvaFragment());
        mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);

        String[] titles = {getString(R.string.common_goods), getString(R.string.evaluation)};
        for (String title : titles) {
            mTabEntities.add(new TabEntity(title));
        }
        tabLayout.setTabData(mTabEntities);
    }

    @Override
    public void setListener() {
        titleTvShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoActivity(SnapUpDetailsActivity.this, ShopCartActivity.class, false, null, null);
            }
        });
        titleIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast("Hello");
                finish();
            }
        });
        // Tab selection moves the pager, and the page listener below moves the tab, so swiping and
        // tapping stay in sync.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields and hooks the three clickable views to onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * Public because the binding class calls it; each bound click lands here and is routed by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_shop_cart:
                goToShopCart();
                break;
            case R.id.icon_btn_shop:
                goToShop();
                break;
            case R.id.tv_snap_up_immediately:
                // 立即抢购
                showPropertyPop(2);
                break;
            default:
                break;
        }
    }

    /**
     * Returns silently while the details or their result are not loaded yet, so tapping buy too
     * early does nothing.
     */
    private void showPropertyPop(int popType) {
        GoodsDetailsVO goodsDetailsVO = goodsDetailsFragment.getGoodsDetailsVO();
        if (goodsDetailsVO == null) return;
        GoodsDetailsVO.ResultBean result = goodsDetailsVO.getResult();
        if (result == null) return;
        // The popup is kept in a field so onBackPressed can dismiss it.
        productDetailsPop = new ProductDetailsPop(this, rootView, popType, goodsDetailsVO, result.getPropertys(), result.getSkus(), 2, new ProductDetailsPop.IProductListener() {
            @Override
            public void buyAndAddCart(GoodsDetailsVO.ResultBean.SkusBean skuID, int buyNum, int type) {
                String accountID = Utils.getUserAccount();
                // The goods id sent to the cart comes from the loaded details, not from GoodId
                // taken from the intent.
                String goodID = goodsDetailsVO.getGoods().getId();
                String skuID1 = skuID.getId();
                String buyNum1 = String.valueOf(buyNum);
                // The value sent as the account id is the result of getUserAccount.

                String merchantId = goodsDetailsVO.getTbMerchant().getId();
                // Only type 1 starts a request: add-to-cart through Bussniess, with the reply
                // posted to mHandler.
                switch (type) {
                    case 0:

                        break;
                    case 1:
                        Bussniess.addShopCart(SnapUpDetailsActivity.this, mHandler, goodID, skuID1, buyNum1, accountID, merchantId);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open popup and clears the field; the next one leaves
        // the screen.
        if (productDetailsPop != null) {
            productDetailsPop.dismiss();
            productDetailsPop = null;
        } else {
            super.onBackPressed();
        }
    }

    private void goToShopCart() {
        Utils.gotoActivity(SnapUpDetailsActivity.this, ShopCartActivity.class, false, null, null);
    }

    private void goToShop() {

    }
}
