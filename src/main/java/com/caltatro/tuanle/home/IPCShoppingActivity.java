/*
 * Shows a shop-promotion home screen with a banner, a category grid and floor sections from a
 * template page, plus a list of nearby shops found from the user's position. initMember starts two
 * async flows, a template request and a location fix, and both report back through mHandler, whose
 * what code selects doGetTemplateSuccess or doSearchShopSuccess. The location callback, or an
 * address picked in UserLocationActivity, writes coordinate and calls search, which queries nearby
 * shops again. The title bar opens the voucher screen and a popup menu whose rows go home, start a
 * QR scan behind a camera permission check, or open messages.
 */
package com.caltatro.tuanle.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.data.DataServer;
import com.caltatro.tuanle.data.IPCMenu;
import com.caltatro.tuanle.entity.BannerVO;
import com.caltatro.tuanle.entity.CategoryVO;
import com.caltatro.tuanle.entity.FloorVO;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.HomePageVO;
import com.caltatro.tuanle.entity.IPCShopSearchVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.NavVO;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.http.TemplateBussniess;
import com.caltatro.tuanle.ipcshop.IPCShopHomeActivity;
import com.caltatro.tuanle.ipcshop.IPCShopListActivity;
import com.caltatro.tuanle.ipcshop.IPCShopListAdapter;
import com.caltatro.tuanle.ipcshop.UserLocationActivity;
import com.caltatro.tuanle.ipcshop.myvoucher.MyVoucherActivity;
import com.caltatro.tuanle.location.LocationBean;
import com.caltatro.tuanle.location.LocationUtils;
import com.caltatro.tuanle.message.MessageActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.util.AMapLocationHelper;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.CustomPopWindow;
import com.caltatro.tuanle.widget.MyGridView;
import com.caltatro.tuanle.zxing.android.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IPCShoppingActivity extends BaseActivity implements AMapLocationHelper.LocationResultListener {

    /**
     * Request codes passed to gotoActivityForResult; onActivityResult uses these values to tell a
     * scan result from an address pick.
     */
    public static final int REQUEST_CODE_SCAN = 1000;
    public static final int REQUEST_CODE_ADDRESS = 1001;
    /**
     * Intent extra from which onActivityResult reads the scan screen's result text.
     */
    private static final String DECODED_CONTENT_KEY = "codeContent";
    /**
     * These view fields are package-visible rather than private so IPCShoppingActivity_ViewBinding
     * can assign them during ButterKnife.bind; they stay null until that runs.
     */
    Banner activityCashVoucherIndexBanner;
    MyGridView activityCashVoucherIndexMyGv;
    RecyclerView activityCashVoucherIndexRcvLouceng;
    RecyclerView activityCashVoucherIndexRcvMerchant;
    RecyclerView activityCashVoucherIndexRcvRecommend;
    TextView tvLocationAddress;
    LinearLayout llAddressLayout;
    LinearLayout llMerhcant;
    LinearLayout llRecommend;
    /**
     * Read from the "nav" intent extra, and its url is the template address requested in
     * getHomePage, so the activity has to be started with that extra.
     */
    private NavVO mNavVo;
    private List<CategoryVO> categoryVOs;
    private List<String> bannerList;

    private AMapLocationHelper locationHelper;
    private Handler mHandler;
    private CashVoucherIndexTypeAdapter mTypeAdapter;
    private HomePageVO homePageVO;
    /**
     * Longitude and latitude joined as "lon,lat" and sent to the nearby-shop search; it stays
     * "0,0" until a location fix or a picked address replaces it.
     */
    private String coordinate = "0,0";
    /**
     * Set only when the address picker returns an address and never cleared, so from then on
     * location fixes no longer overwrite the address or coordinate.
     */
    private boolean addressPicked;
    IPCShopListAdapter ipcShopListAdapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_cash_voucher_index);
        mTvTitle.setText(R.string.IPCShopping);
        mTvTitle.setTextColor(Color.parseColor("#464B55"));
        mVgTitleBar.setBackgroundResource(R.drawable.shape_list_frame);
        mIbLeft.setImageResource(R.mipmap.icon_common_back);
        mIbRightLeft.setText(R.string.icon_card_coupons);
        mIbRightLeft.setTextColor(Color.parseColor("#464B55"));
        mIbRightLeft.setVisibility(View.VISIBLE);
        Utils.setALiIcon(this, mTvRight, R.string.icon_menu, "#464B55", 26);
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHandler() {
        // getHomePage and search hand this handler to the network helpers, which post their
        // replies as messages with the parsed response in msg.obj; codes not listed below are
        // ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // template page loaded
                    case 20000:
                        homePageVO = (HomePageVO) msg.obj;
                        doGetTemplateSuccess();
                        break;
                    // nearby shop search finished
                    case 10154:
                        IPCShopSearchVO searchVO = (IPCShopSearchVO) msg.obj;
                        doSearchShopSuccess(searchVO);
                        break;
                }
            }
        };
    }

    /**
     * The shop section is hidden first, so a non-zero code or a null or empty list leaves it
     * hidden; only a successful non-empty result shows it again through setMerchant.
     */
    private void doSearchShopSuccess(IPCShopSearchVO searchVO) {
        llMerhcant.setVisibility(View.GONE);
        if (searchVO.getCode() == 0) {
            List<MerchantVO> voList = searchVO.getData();
            if (Utils.isListEmpty(voList)) return;
            setMerchant(voList);
        }
    }

    /**
     * With a non-zero code nothing is rebuilt and the views keep whatever they showed before.
     */
    private void doGetTemplateSuccess() {
        if (homePageVO.getCode() == 0) {
            setLouCeng();
            initBanner();
            setCategory();
        }
    }

    @Override
    public void initMember() {
        initView();
        mNavVo = (NavVO) getIntent().getSerializableExtra("nav");
        // Replaces the title resource set in setLayout.
        mTvTitle.setText("异业联盟");
        llRecommend.setVisibility(View.GONE);
        // Location starts before the template request, and the two replies may arrive in either
        // order because they fill different views.
        initLocation();
        getHomePage();

    }


    /**
     * The banner takes the full screen width and half that as height; a 1080-pixel-wide screen
     * gives a 1080 by 540 banner.
     */
    public void initView() {
        ViewGroup.LayoutParams layoutParams = activityCashVoucherIndexBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = layoutParams.width / 2;
        activityCashVoucherIndexBanner.setLayoutParams(layoutParams);
    }

    public void getHomePage() {
        // The reply comes back on mHandler as the template message handled by
        // doGetTemplateSuccess.
        TemplateBussniess.getTemplatePage(this, mHandler, mNavVo.getUrl(), "2");
    }


    private void initLocation() {
        locationHelper = AMapLocationHelper.getInstance();
        locationHelper.setLocationResultListener(this);
        // Placeholder text until result() or a picked address writes the real one.
        tvLocationAddress.setText("定位中...");
        locationHelper.startLocation(IPCShoppingActivity.this);
    }

    /**
     * Runs when a permission request with code 9999 is granted and restarts location; the denied
     * handler below sends the user to Utils.AskForPermission instead.
     */
    @PermissionYes(9999)
    private void getLocationYes(List<String> grantedPermissions) {
        if (locationHelper != null) {
            locationHelper.startLocation(IPCShoppingActivity.this);
        }
    }

    @PermissionNo(9999)
    private void getLocationNo(List<String> deniedPermissions) {
        Utils.AskForPermission(IPCShoppingActivity.this);
    }


    private void setCategory() {
        List<NavVO> datas = homePageVO.getNav();
        // A new adapter is built on each template load, and a click reads the NavVO from that
        // adapter's own list, so the position refers to the list being shown.
        mTypeAdapter = new CashVoucherIndexTypeAdapter(this, datas);
        activityCashVoucherIndexMyGv.setAdapter(mTypeAdapter);
        mTypeAdapter.setiTypeListener(new CashVoucherIndexTypeAdapter.ITypeListener() {
            @Override
            public void typeClick(int position) {
                String code = ((NavVO) mTypeAdapter.getList().get(position)).getUrl();
                // The NavVO's url is passed on as the "categoryId" extra; String.valueOf turns a
                // null url into the text "null".
                Utils.gotoActivity(IPCShoppingActivity.this, IPCShopListActivity.class, false, "categoryId", String.valueOf(code));
            }
        });
    }

    private void initBanner() {
        List<BannerVO> datas = homePageVO.getBanner();
        // A null or empty banner list shows the default image and never starts autoplay.
        if (ObjectUtils.isEmpty(datas)) {
            activityCashVoucherIndexBanner.setBackgroundResource(R.mipmap.img_default);
            return;
        }
        activityCashVoucherIndexBanner.setImageLoader(new HomeBannerImageLoader());
        activityCashVoucherIndexBanner.setImages(datas);
        activityCashVoucherIndexBanner.isAutoPlay(true);
        activityCashVoucherIndexBanner.start();
    }


    private void setLouCeng() {
        List<FloorVO> louCengDate = homePageVO.getFloors();

        CashLouCengAdapter cashLouCengAdapter = new CashLouCengAdapter(this, louCengDate);
        // Returning false from canScrollVertically stops this RecyclerView from scrolling its own
        // items by swipe; the other two lists do the same.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityCashVoucherIndexRcvLouceng.setLayoutManager(layoutManager);
        activityCashVoucherIndexRcvLouceng.setAdapter(cashLouCengAdapter);
    }

    private void setMerchant(List<MerchantVO> datas) {
        llMerhcant.setVisibility(View.VISIBLE);
        // Each successful search builds a fresh adapter around the new list, replacing the
        // previous adapter together with its click listener.
        ipcShopListAdapter = new IPCShopListAdapter(R.layout.item_cashvoucher_merchant_recommend, datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityCashVoucherIndexRcvMerchant.setLayoutManager(layoutManager);
        activityCashVoucherIndexRcvMerchant.setAdapter(ipcShopListAdapter);
        ipcShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantVO vo = (MerchantVO) adapter.getData().get(position);
                // The tapped merchant's id is passed as the "merchantId" extra of the shop home
                // screen.
                Utils.gotoActivity(IPCShoppingActivity.this, IPCShopHomeActivity.class, false, "merchantId", vo.getId());
            }
        });
    }


    private void setGoods() {
        // Two-column grid of goods with self-scrolling turned off; its items come from
        // setDingxiangData.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        activityCashVoucherIndexRcvRecommend.setLayoutManager(layoutManager);
        SpaceDecoration decoration = new SpaceDecoration(12);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(true);
        decoration.setPaddingHeaderFooter(false);
        activityCashVoucherIndexRcvRecommend.addItemDecoration(decoration);
        List<GoodsVO> goodsVOS = setDingxiangData();
        IndexGoodsAdapter goodsAdapter = new IndexGoodsAdapter(this, goodsVOS);
        activityCashVoucherIndexRcvRecommend.setAdapter(goodsAdapter);
    }

    @Override
    public void setListener() {
        llAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address picker is opened for a result, and REQUEST_CODE_ADDRESS routes its
                // reply to the address branch of onActivityResult.
                Utils.gotoActivityForResult(IPCShoppingActivity.this, UserLocationActivity.class,
                        null, null, REQUEST_CODE_ADDRESS);
            }
        });

        mIbRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.gotoActivity(IPCShoppingActivity.this, MyVoucherActivity.class, false, null, null);
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(mTvRight, DataServer.getIPCMenu());
            }
        });
    }

    private void showMenu(View view, List<IPCMenu> ipcMenus) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_item_view_with_icon, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        handleMenu(popWindow, contentView, ipcMenus);
        // The x offset shifts the popup left so its right edge lands 20 pixels right of the icon's
        // centre: with a popup 300 wide and an icon 60 wide, x is -(300 - 30 - 20) = -250, so the
        // popup's right edge sits at 50, the icon centre 30 plus 20.
        popWindow.showAsDropDown(view, -(popWindow.getWidth() - view.getWidth() / 2 - 20), view.getTop());
    }

    /**
     * Each of the three rows starts its screen or the scan and then dismisses the popup; the
     * listeners capture popWindow, which is why it has to stay effectively final.
     */
    private void handleMenu(CustomPopWindow popWindow, View contentView, List<IPCMenu> ipcMenus) {
        LinearLayout llHome = (LinearLayout) contentView.findViewById(R.id.ll_layout_home);
        LinearLayout llScan = (LinearLayout) contentView.findViewById(R.id.ll_layout_scan);
        LinearLayout llMessage = (LinearLayout) contentView.findViewById(R.id.ll_layout_message);
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoActivity(IPCShoppingActivity.this, MainFragmentActivity.class, true, null, null);
                popWindow.dissmiss();
            }
        });

        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanQRCode();
                popWindow.dissmiss();
            }
        });

        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoActivity(IPCShoppingActivity.this, MessageActivity.class, false, null, null);
                popWindow.dissmiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields through IPCShoppingActivity_ViewBinding, so any
        // code reading those fields depends on it having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理返回结果
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    // The scanned text is only shown as a toast; an exception while reading it
                    // shows the cannot-identify message instead.
                    String content = data.getStringExtra(DECODED_CONTENT_KEY);
                    ToastUtils.showShort(content);
                } catch (Exception e) {
                    Toast(R.string.code_can_not_be_identified);
                }
            }
        } else if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {
                LocationBean bean = (LocationBean) data.getSerializableExtra("extra_data");
                // Setting addressPicked before search keeps later location callbacks from
                // overwriting this address.
                addressPicked = true;
                tvLocationAddress.setText(bean.getTitle());
                // Written longitude first, in the same "lon,lat" order result() uses, and then
                // search runs with it.
                coordinate = String.format("%s,%s", Utils.double6String(Double.valueOf(bean.getLon())), Utils.double6String(Double.valueOf(bean.getLat())));
                search();
            }
        }
    }

    private void scanQRCode() {
        // Without camera permission AndPermission asks for it with code REQUEST_CODE_IMAGE and
        // callback(this), so the answer reaches the methods annotated with that code below; with
        // permission the scanner opens directly.
        if (!Utils.isHavePermission(this, "android.permission.CAMERA")) {
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_IMAGE)
                    .permission("android.permission.CAMERA")
                    .callback(this)
                    .start();
        } else {
            Utils.gotoActivityForResult(IPCShoppingActivity.this, CaptureActivity.class, null, null, REQUEST_CODE_SCAN);
        }


    }

    @PermissionYes(REQUEST_CODE_IMAGE)
    private void getPermissionYes(List<String> grantedPermissions) {
        // On grant the scanner opens for a result exactly as in the granted branch of scanQRCode.
        Utils.gotoActivityForResult(IPCShoppingActivity.this, CaptureActivity.class, null, null, REQUEST_CODE_SCAN);
    }

    @PermissionNo(REQUEST_CODE_IMAGE)
    private void getPermissionNo(List<String> deniedPermissions) {
        Utils.AskForPermission(IPCShoppingActivity.this);
    }

    /**
     * Has to stay final with a literal value, since the permission annotations above use it and
     * annotation values must be compile-time constants.
     */
    final int REQUEST_CODE_IMAGE = 9993;


    /**
     * Builds six sample goods by appending the loop index to fixed digits: for i = 2 the price
     * range is "522", the store value 32 and the third price 612.
     */
    public List<GoodsVO> setDingxiangData() {
        List<GoodsVO> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            GoodsVO vo = new GoodsVO();
            vo.setTitle("商品");
            vo.setImage("http://img5.imgtn.bdimg.com/it/u=2062816722,137475371&fm=27&gp=0.jpg");
            vo.setPriceRange("52" + i);
            vo.setStore(new BigDecimal("3" + i));
            vo.setThirdPrice(new BigDecimal("61" + i));
            list.add(vo);
        }

        return list;
    }

    /**
     * Location callback. It is ignored once an address has been chosen in the picker; otherwise
     * it sets the coordinate and searches again.
     */
    @Override
    public void result(AMapLocation aMapLocation) {
        if (addressPicked) return;
        tvLocationAddress.setText(LocationUtils.currentAddress(aMapLocation));
        // Same "lon,lat" order that onActivityResult writes for a picked address.
        coordinate = String.format("%s,%s", Utils.double6String(aMapLocation.getLongitude()), Utils.double6String(aMapLocation.getLatitude()));
        search();
    }

    private void search() {
        // The reply comes back on mHandler as the nearby-shop message handled by
        // doSearchShopSuccess, and each result replaces the shop list rather than adding to it.
        IpcBussniess.getNearByIPCShop(this, mHandler, 1, "", coordinate);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped before it is destroyed; the null checks cover an activity closed
        // before initLocation or binding ran.
        if (locationHelper != null) {
            locationHelper.stopLocation();
            locationHelper.destroyLocation();
        }
        if (activityCashVoucherIndexBanner != null) {
            activityCashVoucherIndexBanner.stopAutoPlay();
        }
    }
}
